// Stand-in for Firebase Cloud Firestore's Source, which can't be had here: the in-memory store
// has no cache or server, so every source reads the same data.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
