/*
 * Robolectric tests of MainActivity's feedback dialog, opened by back, and of its menu. A final
 * test covers a forced update that hands off to another app before any tab is built. Each test
 * points tmdb.host at its own HttpServer or at a closed port, and that choice decides whether the
 * feedback POST succeeds or falls back to Firestore. The helpers open the dialog through back,
 * fill its two fields and pause frame callbacks. They also check the finish that comes two seconds
 * after the final toast.
 */
package com.app.hdtodaymovies.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.hdtoday.tv.R;
import utils.UrlOpener;

/**
 * MainActivity's feedback on back and its menu, against the app's own Retrofit client and the
 * Firestore stand-in. The feedback endpoint is reached through tmdb.host, which each test points
 * where it needs and @After points back at the TMDB stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Compared exactly as written: the Firestore collection of saved feedback, then the user id
     * and the three JSON keys of the feedback body.
     */
    private static final String FEEDBACK_COLLECTION = "-6336832406274";
    /** The URL submitFeedback is given, relative to the TMDB tv/ base. */
    private static final String FEEDBACK_PATH = "/3/tv/-6190803518210";
    private static final String USER_ID = "-6027594760962";
    private static final String KEY_USER_ID = "-6104904172290";
    private static final String KEY_EMAIL = "-6130673976066";
    private static final String KEY_MESSAGE = "-6156443779842";

    /**
     * Exact texts of the dialog title and the four toasts, compared with the title view and with
     * ShadowToast.
     */
    private static final String DIALOG_TITLE = "-5945990382338";
    private static final String THANKS_TOAST = "-23370672702210";
    private static final String SAVED_TOAST = "-41422420247298";
    private static final String EMPTY_FIELD_TOAST = "-30057936782082";
    private static final String BAD_EMAIL_TOAST = "-29911907894018";

    @Before
    public void standIns() throws Exception {
        StandIns.startTmdb();
        StandIns.seedFirestore(null);
    }

    @After
    public void restore() throws Exception {
        StandIns.startTmdb();
        StandIns.seedFirestore(null);
    }

    @Test
    public void sendingFeedbackPostsItAndFinishesTwoSecondsAfterTheThanks() throws Exception {
        // The server's handler thread adds entries while the test thread reads them, hence a
        // thread-safe list.
        List<String[]> posts = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is read for every method, but only POSTs are recorded and answered with an
            // empty JSON object.
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("POST".equals(exchange.getRequestMethod())) {
                posts.add(new String[]{exchange.getRequestURI().getPath(),
                        new String(body, StandardCharsets.UTF_8)});
                byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            } else {
                exchange.sendResponseHeaders(404, -1); // the home rows' requests: not ours
            }
            exchange.close();
        });
        server.start();
        try {
            // From here every request the app addresses to TMDB, the feedback POST included, comes
            // to this server over plain HTTP.
            System.setProperty("tmdb.host", "127.0.0.1:" + server.getAddress().getPort());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

            Dialog feedback = openFeedback(main);
            fill(feedback, "The player stutters", "viewer@example.org");
            // Paused before the click, so the loader and the toast cannot move the clock before
            // the two-second check.
            stopFramesMovingTheClock();
            feedback.findViewById(R.id.sendReport).performClick();
            assertFalse("the feedback dialog closes", feedback.isShowing());
            Dialog loader = ShadowDialog.getLatestDialog();
            assertNotNull("the loader shows", loader.findViewById(R.id.loader));
            assertTrue(loader.isShowing());

            // The thanks toast is shown on a successful answer, so by then the POST has been
            // recorded.
            StandIns.waitFor(() -> THANKS_TOAST.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, posts.size());
            assertEquals(FEEDBACK_PATH, posts.get(0)[0]);
            // Parsed into a map so that key order and spacing don't matter. All three values are
            // JSON strings, so Gson yields Strings and equality with Map.of holds.
            Map<String, Object> body = new Gson().fromJson(posts.get(0)[1],
                    new TypeToken<Map<String, Object>>() { }.getType());
            assertEquals(Map.of(KEY_USER_ID, USER_ID, KEY_EMAIL, "viewer@example.org",
                    KEY_MESSAGE, "The player stutters"), body);
            assertFalse("the loader is dismissed", loader.isShowing());
            // After a successful POST the feedback collection stays empty. Only the failing case
            // in the next test writes to it.
            assertTrue("an answer stores nothing in Firestore", feedbackDocuments().isEmpty());

            assertFinishesTwoSecondsLater(main);
        } finally {
            // Stopped in finally, so a failed assertion still frees the port.
            server.stop(0);
        }
    }

    @Test
    public void feedbackNothingAnswersLandsInFirestore() throws Exception {
        // A loopback port that was bound and then released, so nothing listens on it and the POST
        // fails to connect.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("tmdb.host", "127.0.0.1:" + closedPort);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // before and after bracket the send. The yyyy-MM-dd HH:mm:ss format sorts as text in time
        // order, so compareTo can check that the saved date lies between them.
        String before = UrlOpener.getCurDateTime();

        Dialog feedback = openFeedback(main);
        fill(feedback, "Subtitles are missing", "viewer@example.org");
        stopFramesMovingTheClock();
        feedback.findViewById(R.id.sendReport).performClick();

        // The saved toast comes only after the failed POST has sent MainActivity to write the
        // feedback to Firestore.
        StandIns.waitFor(() -> SAVED_TOAST.equals(ShadowToast.getTextOfLatestToast()));
        String after = UrlOpener.getCurDateTime();
        List<DocumentSnapshot> documents = feedbackDocuments();
        assertEquals(1, documents.size());
        // toObject maps the stored document's fields onto MainActivity.Feedback's public fields.
        MainActivity.Feedback saved = documents.get(0).toObject(MainActivity.Feedback.class);
        assertEquals(USER_ID, saved.userId);
        assertEquals("viewer@example.org", saved.email);
        assertEquals("Subtitles are missing", saved.message);
        assertTrue("date " + saved.date + " is the time of sending",
                saved.date.compareTo(before) >= 0 && saved.date.compareTo(after) <= 0);
        assertFalse("the loader is dismissed", ShadowDialog.getLatestDialog().isShowing());

        assertFinishesTwoSecondsLater(main);
    }

    @Test
    public void menuOpensTheConfigsPolicyAndSearch() throws Exception {
        // MainActivity reads the policy from the config the splash stored.
        ConfigSeed.seed(config -> config.addProperty("policy", "https://example.org/our-policy"));
        // MainActivity is built from the intent the splash started, after the splash has read and
        // stored the config with the policy set.
        SplashActivity splash = SplashActivityTest.launch();
        StandIns.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        // The policy item starts an ACTION_VIEW intent for the url seeded above.
        shadowOf(main).clickMenuItem(R.id.policy);
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse("https://example.org/our-policy"), policy.getData());

        shadowOf(main).clickMenuItem(R.id.search);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchTVShowsActivity.class.getName(), search.getComponent().getClassName());
        // The search click started exactly one activity, and MainActivity stays open.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void incompleteOrInvalidFeedbackKeepsTheDialogOpenUntilClose() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog feedback = openFeedback(main);

        // Each row holds a message, an email and the expected toast. A blank or whitespace-only
        // message, or an empty email, gives the empty-field toast. An email without an @, or with
        // nothing after it, gives the bad-email toast.
        String[][] rejected = {
                {"", "viewer@example.org", EMPTY_FIELD_TOAST},
                {"   ", "viewer@example.org", EMPTY_FIELD_TOAST},
                {"The sound is gone", "", EMPTY_FIELD_TOAST},
                {"The sound is gone", "viewer.example.org", BAD_EMAIL_TOAST},
                {"The sound is gone", "viewer@", BAD_EMAIL_TOAST},
        };
        for (String[] report : rejected) {
            // The count is taken before each attempt, so each rejection must add exactly one
            // toast.
            int toasts = ShadowToast.shownToastCount();
            fill(feedback, report[0], report[1]);
            feedback.findViewById(R.id.sendReport).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String which = "message '" + report[0] + "', email '" + report[1] + "'";
            assertEquals(which, toasts + 1, ShadowToast.shownToastCount());
            assertEquals(which, report[2], ShadowToast.getTextOfLatestToast());
            assertTrue(which + ": the dialog stays", feedback.isShowing());
            // The dialog is still the latest one, so no loader dialog was opened over it.
            assertSame(which + ": no loader", feedback, ShadowDialog.getLatestDialog());
            assertFalse(which, main.isFinishing());
        }
        // No rejected report was written to Firestore.
        assertTrue(feedbackDocuments().isEmpty());

        // Close finishes at once.
        feedback.findViewById(R.id.close).performClick();
        assertFalse(feedback.isShowing());
        assertTrue(main.isFinishing());
    }

    // Feature A's check on MainActivity: a stored forceLocalUpdate with its package installed.
    @Test
    public void forcedUpdateWithThePackageInstalledHandsOffBeforeTheTabs() throws Exception {
        // Only updateModel.forceLocalUpdate changes from the seeded config.
        ConfigSeed.seed(config ->
                config.getAsJsonObject("updateModel").addProperty("forceLocalUpdate", true));
        SplashActivity splash = SplashActivityTest.launch();
        StandIns.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The package is installed only after the splash has handed over, so MainActivity's own
        // check is what finds it.
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        SplashActivityTest.installPackage("-5847206134530");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertTrue("ActivityNavigator moved the task to the back", shadowOf(main).isTaskMovedToBack());
        assertTrue(main.isFinishing());
        Intent handOff = shadowOf(main).getNextStartedActivity();
        assertNotNull("launchExternalApp started the hand-off", handOff);
        assertNull("not logged in: the hand-off intent names no component", handOff.getComponent());
        // No tabs and no pager adapter: the hand-off happens before the tabs and pager are set up.
        assertEquals("no tabs were set up", 0, ((TabLayout) main.findViewById(R.id.mainTL)).getTabCount());
        assertNull(((ViewPager) main.findViewById(R.id.containerVP)).getAdapter());
    }

    // --- helpers ---------------------------------------------------------------------------------

    /** Back opens the feedback dialog. */
    private static Dialog openFeedback(MainActivity main) {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(DIALOG_TITLE, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertFalse("back and outside touches can't dismiss it", shadowOf(dialog).isCancelable());
        assertFalse(main.isFinishing());
        return dialog;
    }

    /**
     * Each call overwrites both fields, so the rejection loop can reuse one dialog.
     */
    private static void fill(Dialog dialog, String message, String email) {
        ((EditText) dialog.findViewById(R.id.input)).setText(message);
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
    }

    /**
     * Robolectric's choreographer moves the fake clock a frame on at each vsync the loader and
     * toasts ask for; paused, the clock stands still from the answer's callback to the check.
     */
    private static void stopFramesMovingTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** The finish is posted with the toast: not there 1 ms before 2 s, there at 2 s. */
    private static void assertFinishesTwoSecondsLater(MainActivity main) {
        assertFalse(main.isFinishing());
        // idleFor runs only tasks that come due within the advanced time. A finish posted 2000 ms
        // after the toast is still pending at 1999 ms and runs at the extra 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse("not before 2 s", main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue("finished after 2 s", main.isFinishing());
    }

    private static List<DocumentSnapshot> feedbackDocuments() {
        // The result is checked at once, without waiting, so the read must already be complete and
        // successful when get returns.
        Task<QuerySnapshot> read = FirebaseFirestore.getInstance().collection(FEEDBACK_COLLECTION).get();
        assertTrue(read.isSuccessful());
        return read.getResult().getDocuments();
    }
}
