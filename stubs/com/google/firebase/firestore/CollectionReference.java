// Stand-in for Firebase's CollectionReference: document(id) is the document with that id.
package com.google.firebase.firestore;

import docs.DocumentKey;
import docs.FirestoreDocRef;

public final class CollectionReference {
    public final String path;
    public final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public FirestoreDocRef document(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("Document id must not be empty");
        }
        // An id with slashes is joined as is, without Firestore's check that the path names a
        // document.
        return new FirestoreDocRef(new DocumentKey(path + "/" + id), firestore);
    }
}
