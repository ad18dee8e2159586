// Stand-in for Realm's RealmResults iterator (obfuscated m_2).
package io.realm;

import io.realm.internal.p_2;

public class m_2 implements p_2 {
    final RealmResults results;
    int index;

    public m_2(RealmResults results) {
        this.results = results;
    }

    public boolean hasNext() {
        return index < results.size();
    }

    public Object next() {
        if (!hasNext()) throw new java.util.NoSuchElementException();
        return results.get(index++);
    }
}
