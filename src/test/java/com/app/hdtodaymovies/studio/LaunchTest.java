/*
 * Checks that opening the app from its launcher intent runs SplashActivity, which then starts
 * MainActivity. Firestore is seeded before each test.
 */
package com.app.hdtodaymovies.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void seed() throws Exception {
        StandIns.seedFirestore(null);
    }

    @Test
    public void launcherIntentEndsOnMainActivity() throws Exception {
        // Resolves the launch intent the package manager gives for the app's package, as a home
        // screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("app.hdtoday.tv");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash starts MainActivity later, so this polls for it. peek leaves the intent
        // queued for the get below.
        StandIns.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
