package com.app.hdtodaymovies.studio;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Test helper: seeds the Firestore stand-in with the remote-config document of the shipped
 * stubs/firestore/firestore-seed.json (collection -7745581679362), after a test's edits.
 */
final class ConfigSeed {
    static final String CONFIG_COLLECTION = "-7745581679362";

    /**
     * Seeds the shipped config (no construction, no block, no forced update, version 1) after
     * edit has changed it; the next getInstance() reads it.
     */
    static void seed(Consumer<JsonObject> edit) throws Exception {
        JsonObject document;
        try (Reader shipped = new InputStreamReader(
                ConfigSeed.class.getResourceAsStream("/firestore/firestore-seed.json"), StandardCharsets.UTF_8)) {
            document = JsonParser.parseReader(shipped).getAsJsonObject().getAsJsonObject("collections")
                    .getAsJsonArray(CONFIG_COLLECTION).get(0).getAsJsonObject();
        }
        edit.accept(document);
        JsonObject collection = new JsonObject();
        JsonArray documents = new JsonArray();
        documents.add(document);
        collection.add(CONFIG_COLLECTION, documents);
        JsonObject seed = new JsonObject();
        seed.add("collections", collection);
        StandIns.seedFirestore(seed.toString());
    }

    private ConfigSeed() {
    }
}
