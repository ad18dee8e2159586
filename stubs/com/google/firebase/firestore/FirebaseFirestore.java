// Stand-in for Firebase's FirebaseFirestore: the process-wide database with its client.
package com.google.firebase.firestore;

import common.TaskLock;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;
    public final TaskLock client = new TaskLock();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            // Needs no initialised FirebaseApp, which Firestore's getInstance requires.
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** The collection at this path. */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath, this);
    }
}
