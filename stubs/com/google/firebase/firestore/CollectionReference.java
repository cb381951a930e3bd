// Stand-in for Firebase Cloud Firestore's CollectionReference, which can't be had here: a named
// collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection, -1);
    }

    /** Stores the object's public fields as a new document with a generated id. */
    public Task<DocumentReference> add(Object data) {
        String id = firestore.insert(collection, FirebaseFirestore.toMap(data));
        TaskCompletionSource<DocumentReference> result = new TaskCompletionSource<>();
        result.setResult(new DocumentReference(id));
        return result.getTask();
    }
}
