// Stand-in for Firebase Cloud Firestore's Query, which can't be had here: reads the first
// documents of a collection in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class Query {

    final FirebaseFirestore firestore;
    final String collection;
    private final long limit;

    Query(FirebaseFirestore firestore, String collection, long limit) {
        this.firestore = firestore;
        this.collection = collection;
        this.limit = limit;
    }

    public Query limit(long limit) {
        return new Query(firestore, collection, limit);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<QuerySnapshot> get(Source source) {
        TaskCompletionSource<QuerySnapshot> result = new TaskCompletionSource<>();
        result.setResult(firestore.read(collection, limit));
        return result.getTask();
    }
}
