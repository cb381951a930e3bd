package com.app.hdtodaymovies.studio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.hdtoday.tv.R;
import tmdb.TmdbServer;

/**
 * Test helper: runs the TMDB stand-in once and points the app at it, seeds the Firestore
 * stand-in, and waits for the app's network answers on the main looper.
 */
public final class StandIns {
    private static TmdbServer tmdb;

    public static synchronized void startTmdb() {
        if (tmdb == null) {
            tmdb = TmdbServer.start(0);
        }
        System.setProperty("tmdb.host", "127.0.0.1:" + tmdb.port());
    }

    /**
     * Points the app at a server that answers every request with this status and JSON body, in
     * place of the TMDB stand-in, until startTmdb is called again.
     */
    public static HttpServer answerAll(int status, String json) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("tmdb.host", "127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /**
     * The next FirebaseFirestore.getInstance() reads this seed; null goes back to the shipped
     * settings file.
     */
    public static void seedFirestore(String json) throws Exception {
        if (json == null) {
            System.clearProperty("firestore.seed");
        } else {
            File file = File.createTempFile("firestore-seed", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty("firestore.seed", file.getPath());
        }
        FirebaseFirestore.getInstance().terminate();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Scrolls the list to the item at this position and returns the title the item shows. */
    public static String itemTitle(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.itemTitle)).getText().toString();
    }

    private StandIns() {
    }
}
