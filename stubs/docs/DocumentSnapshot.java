// Stand-in for Firebase's DocumentSnapshot: a document's fields as read, or none when it does not exist.
package docs;

import java.util.Map;

public final class DocumentSnapshot {
    public final FirestoreDocRef ref;
    private final Map<String, Object> data;

    public DocumentSnapshot(FirestoreDocRef ref, Map<String, Object> data) {
        this.ref = ref;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        // A non-string value throws ClassCastException, where Firestore throws RuntimeException
        // naming the field.
        return (String) get(field);
    }
}
