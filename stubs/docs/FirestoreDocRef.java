// Stand-in for Firebase's DocumentReference: a document's key and its database.
package docs;

import com.google.firebase.firestore.FirebaseFirestore;

public final class FirestoreDocRef {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public FirestoreDocRef(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
