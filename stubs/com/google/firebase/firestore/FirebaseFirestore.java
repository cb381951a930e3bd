// Stand-in for Firebase Cloud Firestore, which can't be had here: an in-memory store seeded from
// firestore-seed.json (the file named by the system property "firestore.seed", else the
// class-path resource /firestore/firestore-seed.json).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() { }.getType();
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static FirebaseFirestore instance;

    /** Collection name to its documents, in insertion order. */
    private final Map<String, List<DocumentSnapshot>> collections = new HashMap<>();

    private FirebaseFirestore() {
        JsonObject seed = readSeed();
        if (seed == null || !seed.has("collections")) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry
                : seed.getAsJsonObject("collections").entrySet()) {
            JsonArray docs = entry.getValue().getAsJsonArray();
            for (JsonElement doc : docs) {
                Map<String, Object> data = GSON.fromJson(doc, MAP_TYPE);
                insert(entry.getKey(), data);
            }
        }
    }

    /**
     * Needs no FirebaseApp here, whereas Firestore's getInstance throws IllegalStateException when
     * the default FirebaseApp is not initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** Drops the shared instance; the next getInstance() re-reads the seed file. */
    public Task<Void> terminate() {
        synchronized (FirebaseFirestore.class) {
            if (instance == this) {
                instance = null;
            }
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }

    synchronized QuerySnapshot read(String collection, long limit) {
        List<DocumentSnapshot> docs = collections.get(collection);
        List<DocumentSnapshot> result = new ArrayList<>();
        if (docs != null) {
            // Documents come back in insertion order, whereas Firestore orders a query without
            // orderBy by document id. A negative limit reads everything, and a limit of zero reads
            // nothing, where Firestore's limit rejects any value that isn't positive.
            for (DocumentSnapshot doc : docs) {
                if (limit >= 0 && result.size() >= limit) {
                    break;
                }
                result.add(doc);
            }
        }
        return new QuerySnapshot(result);
    }

    synchronized String insert(String collection, Map<String, Object> data) {
        String id = newId();
        List<DocumentSnapshot> docs = collections.get(collection);
        if (docs == null) {
            docs = new ArrayList<>();
            collections.put(collection, docs);
        }
        // The generated id is not kept with the document, so read results carry no id, unlike
        // Firestore's snapshots.
        docs.add(new DocumentSnapshot(data));
        return id;
    }

    static Map<String, Object> toMap(Object pojo) {
        return GSON.fromJson(GSON.toJsonTree(pojo), MAP_TYPE);
    }

    private static String newId() {
        StringBuilder sb = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    private static JsonObject readSeed() {
        String path = System.getProperty("firestore.seed");
        try {
            InputStream in;
            if (path != null && !path.isEmpty()) {
                in = new FileInputStream(path);
            } else {
                in = FirebaseFirestore.class.getResourceAsStream("/firestore/firestore-seed.json");
                if (in == null) {
                    return null;
                }
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read Firestore seed " + path, e);
        }
    }
}
