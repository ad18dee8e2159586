// Stand-in for Realm's RealmConfiguration: names an in-memory store shared by the whole process.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RealmConfiguration {
    static final HashMap<String, List<RealmObject>> stores = new HashMap<>();
    public final String name;

    public RealmConfiguration(String name) {
        this.name = name;
    }

    final List<RealmObject> rows() {
        synchronized (stores) {
            // Rows live only in memory for the process, while Realm keeps them in a file.
            return stores.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }
}
