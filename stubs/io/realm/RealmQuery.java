// Stand-in for Realm's RealmQuery: equality conditions on fields, run over a Realm's rows.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    final Realm realm;
    final Class<E> clazz;
    /** The conditions, as field name / value pairs. */
    final List<String[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(new String[]{field, value});
        return this;
    }

    /** The rows of the query's class that meet every condition. */
    public RealmResults<E> findAll() {
        // A fixed copy taken now, unlike Realm's results, which update live.
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject row : realm.snapshot()) {
            if (!clazz.isInstance(row)) continue;
            boolean match = true;
            for (String[] c : conditions)
                match &= Objects.equals(String.valueOf(read(row, c[0])), c[1]);
            if (match) results.add(clazz.cast(row));
        }
        return results;
    }

    static Object read(Object row, String name) {
        try {
            String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            return row.getClass().getMethod(getter).invoke(row);
        } catch (ReflectiveOperationException e) {
            for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(row);
                } catch (ReflectiveOperationException ignored) {
                }
            }
            throw new IllegalArgumentException("No field " + name + " in " + row.getClass().getName());
        }
    }
}
