package com.app.hdtodaymovies.studio;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.Consumer;

/**
 * Test helper: seeds the Firestore stand-in with one remote-config document (collection
 * -7745581679362), its fields as in stubs/firestore/firestore-seed.json, after a test's edits.
 */
final class ConfigSeed {
    static final String CONFIG_COLLECTION = "-7745581679362";

    /** The plain config: no construction, no block, no forced update, version 1. */
    private static final String DOCUMENT = """
            {
              "construction": {
                "isConstruction": false,
                "msg": "We are doing some maintenance. Please come back soon.",
                "url": "https://example.org/status"
              },
              "shouldBlock": false,
              "blockVersion": 0,
              "isVidOnlyJugard": false,
              "updateModel": {
                "forceLocalUpdate": false,
                "updateUrlManual": "https://example.org/update"
              },
              "policy": "https://example.org/policy",
              "customAdDialog": {"title": "Try our new app", "body": "A new version.", "buttonText": "Get it"},
              "showPlayicon": true,
              "adEnable": true,
              "customAd": {"title": "Something new", "body": "Have a look.", "buttonText": "Open"},
              "version": 1
            }
            """;

    /** Seeds the plain config after edit has changed it; the next getInstance() reads it. */
    static void seed(Consumer<JsonObject> edit) throws Exception {
        JsonObject document = JsonParser.parseString(DOCUMENT).getAsJsonObject();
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
