package utils;

import android.app.Activity;

/**
 * Used after the hand-off to the other app: moves this app's task to the back, out of its way.
 */
public class ActivityNavigator {
    private final Activity activity;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public void navigate() {
        activity.moveTaskToBack(true);
    }
}
