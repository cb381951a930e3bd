// Stand-in for Firebase Cloud Firestore's DocumentReference, which can't be had here: only the
// id of a document added to the in-memory store.
package com.google.firebase.firestore;

public class DocumentReference {

    private final String id;

    DocumentReference(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
