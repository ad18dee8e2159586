// Stand-in for Realm (its native build does not load here): a handle on a configuration's in-memory rows.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    public final RealmConfiguration configuration;
    final List<RealmObject> rows;
    List<RealmObject> pending;
    boolean closed;

    Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.rows = configuration.rows();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Returns a new handle on each call, without Realm's per-thread cache or reference count.
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    void checkIfValid() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    public void close() {
        if (pending != null) cancelTransaction();
        closed = true;
    }

    public void beginTransaction() {
        checkIfValid();
        if (pending != null) throw new IllegalStateException("Already in a write transaction");
        synchronized (rows) {
            // Copies the rows without a cross-thread write lock, unlike Realm's beginTransaction,
            // which waits for other writers.
            pending = new ArrayList<>(rows);
        }
    }

    public void commitTransaction() {
        List<RealmObject> done = inTransaction();
        synchronized (rows) {
            rows.clear();
            rows.addAll(done);
        }
        pending = null;
    }

    public void cancelTransaction() {
        inTransaction();
        pending = null;
    }

    public void insert(RealmObject object) {
        inTransaction().add(object);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        inTransaction().removeIf(clazz::isInstance);
    }

    final List<RealmObject> inTransaction() {
        checkIfValid();
        if (pending == null) throw new IllegalStateException("Not in a write transaction");
        return pending;
    }

    final List<RealmObject> snapshot() {
        checkIfValid();
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }
}
