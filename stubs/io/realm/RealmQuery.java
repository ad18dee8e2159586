// Stand-in for Realm's RealmQuery: equality conditions on fields, run over a Realm's rows.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    public final Realm realm;
    /** The conditions, as field name / value pairs. */
    public final List<String[]> b = new ArrayList<>();

    public RealmQuery(Realm realm) {
        this.realm = realm;
    }

    public RealmQuery<E> b(String field, String value) {
        b.add(new String[]{field, value});
        return this;
    }

    /** Runs the conditions in b over the realm's rows. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> a(Object conditions, boolean all) {
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject row : realm.snapshot()) {
            boolean match = true;
            for (String[] c : (List<String[]>) conditions)
                match &= Objects.equals(String.valueOf(read(row, c[0])), c[1]);
            if (match) results.add((E) row);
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
