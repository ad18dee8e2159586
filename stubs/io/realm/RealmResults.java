// Stand-in for Realm's RealmResults: the rows a query matched.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
