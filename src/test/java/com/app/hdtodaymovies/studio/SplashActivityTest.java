package com.app.hdtodaymovies.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.hdtodaymovies.studio.app.App;
import com.app.hdtodaymovies.studio.models.AdsModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

/**
 * Where SplashActivity sends the app, branch by branch. The plain launch (seeded config ends on
 * MainActivity) is LaunchTest's. Each launch here goes through App, SessionManager, UrlOpener,
 * AppConfig, ActivityNavigator and the Firestore stand-in as written; only the network state and
 * the installed packages are set through Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** The package whose presence makes the splash hand off (placeholder of its hidden name). */
    private static final String HAND_OFF_PACKAGE = "-6693314691842";
    private static final String MAIN_HAND_OFF_PACKAGE = "-5847206134530";

    private static final String RETRY_MESSAGE = "-7187235930882";
    private static final String EXIT_MESSAGE = "-6856523449090";
    private static final String CONSTRUCTION_TITLE = "-7646797431554";
    private static final String BLOCK_TOAST = "-9910245196546";

    @Before
    public void shippedSeed() throws Exception {
        StandIns.seedFirestore(null);
    }

    @After
    public void restoreSeed() throws Exception {
        StandIns.seedFirestore(null);
    }

    // --- network state: checked before any fetch --------------------------------------------

    @Test
    public void noNetworkShowsRetryDialogWhoseButtonsOpenTheStoreOrFinish() throws Exception {
        ConfigSeed.seed(config -> { });
        setActiveNetwork(null);

        // Positive: the store page for this app, then finish.
        SplashActivity splash = launch();
        AlertDialog retry = latestAlert();
        assertEquals(RETRY_MESSAGE, text(retry, android.R.id.message));
        assertFalse("the retry dialog can't be dismissed", shadowOf(retry).isCancelable());
        click(retry, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=app.hdtoday.tv"), store.getData());
        assertTrue(splash.isFinishing());
        assertNoFetch();

        // Negative: finish, nothing opened.
        splash = launch();
        retry = latestAlert();
        click(retry, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(retry.isShowing());

        // An active network that connectivity isn't possible on is no network either.
        setActiveNetwork(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        splash = launch();
        assertEquals(RETRY_MESSAGE, text(latestAlert(), android.R.id.message));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNoFetch();
    }

    @Test
    public void blockedNetworkShowsExitDialogWithOnlyAFinishButton() throws Exception {
        ConfigSeed.seed(config -> { });
        // As Android reports a blocked network: available, but disconnected.
        setActiveNetwork(ShadowNetworkInfo.newInstance(DetailedState.BLOCKED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        SplashActivity splash = launch();
        AlertDialog exit = latestAlert();
        assertEquals(EXIT_MESSAGE, text(exit, android.R.id.message));
        assertFalse("the exit dialog can't be dismissed", shadowOf(exit).isCancelable());
        assertEquals("no way on but out", View.GONE,
                exit.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertNoFetch();
        assertNull(shadowOf(splash).getNextStartedActivity());

        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    // --- the fetched config --------------------------------------------------------------------

    @Test
    public void constructionModeShowsItsDialogInsteadOfMainActivity() throws Exception {
        ConfigSeed.seed(config -> {
            JsonObject construction = config.getAsJsonObject("construction");
            construction.addProperty("isConstruction", true);
            construction.addProperty("msg", "Down for maintenance");
            construction.addProperty("url", "https://example.org/maintenance");
        });

        // Positive opens the given url and leaves the splash up, so coming back lands here again.
        SplashActivity splash = launch();
        AlertDialog construction = latestAlert();
        assertEquals(CONSTRUCTION_TITLE, text(construction, androidx.appcompat.R.id.alertTitle));
        assertEquals("Down for maintenance", text(construction, android.R.id.message));
        assertFalse(shadowOf(construction).isCancelable());
        assertTrue("the config is stored before construction mode is handled",
                AppConfig.getAdsModel().construction.isConstruction);
        assertNull("construction mode wins over version 1", shadowOf(splash).peekNextStartedActivity());

        click(construction, DialogInterface.BUTTON_POSITIVE);
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/maintenance"), opened.getData());
        assertFalse(splash.isFinishing());

        // Negative finishes.
        splash = launch();
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void blockVersionTwoShowsTheBlockToastAndGoesNowhere() throws Exception {
        ConfigSeed.seed(config -> {
            config.addProperty("shouldBlock", true);
            config.addProperty("blockVersion", 2);
            // Even construction mode is not reached once blocked.
            config.getAsJsonObject("construction").addProperty("isConstruction", true);
        });
        SplashActivity splash = launch();
        awaitStored(model -> model.shouldBlock && model.blockVersion == 2);
        assertEquals(BLOCK_TOAST, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Only exactly 2 blocks: shouldBlock with another blockVersion, or blockVersion 2
        // without shouldBlock, goes on to MainActivity.
        ShadowToast.reset();
        ConfigSeed.seed(config -> {
            config.addProperty("shouldBlock", true);
            config.addProperty("blockVersion", 3);
        });
        assertOpensMainActivity(launch());
        ConfigSeed.seed(config -> config.addProperty("blockVersion", 2));
        assertOpensMainActivity(launch());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionAboveTwoStaysOnTheSplash() throws Exception {
        ConfigSeed.seed(config -> config.addProperty("version", 3));
        SplashActivity splash = launch();
        awaitStored(model -> model.getVersion() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // 2 is the last version that opens MainActivity.
        ConfigSeed.seed(config -> config.addProperty("version", 2));
        assertOpensMainActivity(launch());
        assertEquals(2, AppConfig.getAdsModel().getVersion());
    }

    // --- the forced hand-off, decided by the config stored in an earlier run ------------------

    @Test
    public void forcedUpdateWithThePackageInstalledHandsOffBeforeAnyNetworkCheck() throws Exception {
        // First run: nothing stored yet, so the config is fetched, stored and MainActivity opens.
        ConfigSeed.seed(config ->
                config.getAsJsonObject("updateModel").addProperty("forceLocalUpdate", true));
        assertOpensMainActivity(launch());
        assertTrue(AppConfig.getAdsModel().updateModel.forceLocalUpdate);

        // Later runs start a new App, whose session has only what SharedPreferences kept; they
        // have no network, so a network check would show the retry dialog.
        startNextRun();
        setActiveNetwork(null);

        // Without the package (or with only MainActivity's), the splash goes on to the network check.
        installPackage(MAIN_HAND_OFF_PACKAGE);
        SplashActivity splash = launch();
        assertEquals(RETRY_MESSAGE, text(latestAlert(), android.R.id.message));
        assertFalse(shadowOf(splash).isTaskMovedToBack());
        ShadowDialog.reset();

        // With it, launchExternalApp hands off and ActivityNavigator moves the task back.
        installPackage(HAND_OFF_PACKAGE);
        startNextRun();
        splash = launch();
        assertTrue("ActivityNavigator moved the task to the back", shadowOf(splash).isTaskMovedToBack());
        assertTrue(splash.isFinishing());
        Intent handOff = shadowOf(splash).getNextStartedActivity();
        assertNotNull("launchExternalApp started the hand-off", handOff);
        assertNull("not logged in: the hand-off intent names no component", handOff.getComponent());
        assertNull("nothing else was started", shadowOf(splash).getNextStartedActivity());
        assertNull("no network check ran", ShadowDialog.getLatestDialog());

        // A stored config without forceLocalUpdate (fetched while the package was away): the
        // package alone hands nothing off.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(HAND_OFF_PACKAGE);
        setActiveNetwork(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ConfigSeed.seed(config -> { });
        assertOpensMainActivity(launch());
        assertFalse(AppConfig.getAdsModel().updateModel.forceLocalUpdate);
        installPackage(HAND_OFF_PACKAGE);
        startNextRun();
        splash = launch();
        assertFalse(shadowOf(splash).isTaskMovedToBack());
        assertOpensMainActivity(splash);
    }

    // --- helpers ---------------------------------------------------------------------------------

    /** Starts SplashActivity from the launcher intent and runs what it posted to the main looper. */
    static SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("app.hdtoday.tv");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * The app's next run: its App builds a new SessionManager, which knows only what the
     * previous run's SharedPreferences kept.
     */
    private static void startNextRun() {
        ((App) RuntimeEnvironment.getApplication()).onCreate();
    }

    static void assertOpensMainActivity(SplashActivity splash) throws InterruptedException {
        StandIns.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    static void installPackage(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void setActiveNetwork(NetworkInfo info) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(info);
    }

    /** Waits until the session holds a config that the condition accepts. */
    private static void awaitStored(Predicate<AdsModel> condition)
            throws InterruptedException {
        StandIns.waitFor(() -> condition.test(AppConfig.getAdsModel()));
    }

    /** Nothing was fetched: the session still gives its empty stand-in model. */
    private static void assertNoFetch() {
        AdsModel stored = AppConfig.getAdsModel();
        assertNotNull(stored);
        assertNull(stored.policy);
        assertNull(stored.updateModel);
        assertEquals(0, stored.getVersion());
    }

    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /** Clicks a dialog button; AlertDialog delivers the click through the main looper. */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view.getText().toString();
    }
}
