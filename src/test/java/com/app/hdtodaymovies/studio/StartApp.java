package com.app.hdtodaymovies.studio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.hdtoday.tv.R;

/**
 * Starts the app the way its users do: SplashActivity from the launcher intent, against the TMDB
 * stand-in and the Firestore stand-in's settings file, and prints what each screen it reaches
 * shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2400dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns.startTmdb();
        // Null drops any earlier seed file and resets the shared store, so this run reads the seed
        // resource on the class path.
        StandIns.seedFirestore(null);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("app.hdtoday.tv");
        Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        while (true) {
            // Copied to a local because the lambda can only capture an effectively final variable,
            // and screen is reassigned at the end of each pass.
            Activity current = screen;
            // Any of these ends the wait: another activity was started, the screen is closing, a
            // dialog exists, or the screen is the filled home screen. Otherwise waitFor fails
            // after ten seconds.
            StandIns.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null
                    || current.isFinishing() || ShadowDialog.getLatestDialog() != null || homeFilled(current));
            print(screen);
            // Unlike the peek above, this takes the intent off the queue. A missing intent, or one
            // that names no component, ends the walk.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return;
            }
            // Loads the named class and builds it with the same intent, so its extras reach the
            // new screen.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    /** The home screen is shown once each of its eight rows has its items. */
    private static boolean homeFilled(Activity activity) {
        // Exactly eight rows must be attached, and a row counts once it has an adapter, even one
        // with no items.
        return activity instanceof MainActivity && rows(activity).size() == 8
                && rows(activity).stream().allMatch(row -> row.getAdapter() != null);
    }

    private static List<RecyclerView> rows(Activity activity) {
        List<RecyclerView> rows = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.activityMainRecyclerViewHorizontal, rows);
        return rows;
    }

    /**
     * Depth-first walk that adds the view itself and any descendant with this id. The cast to T is
     * unchecked, so a wrong type only fails where the caller uses the item.
     */
    private static <T extends View> void collect(View view, int id, List<T> found) {
        if (view.getId() == id) {
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("   dialog: " + ShadowDialog.getLatestDialog());
        }
        List<TabLayout> tabs = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.mainTL, tabs);
        for (TabLayout tabLayout : tabs) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                System.out.println("   tab: " + tabLayout.getTabAt(i).getText());
            }
        }
        for (RecyclerView row : rows(activity)) {
            // The row's parent is the section that holds its heading text.
            View section = (View) row.getParent();
            List<TextView> titles = new ArrayList<>();
            // Only item views the row has laid out are found, so at most three laid-out titles
            // print, while the item count comes from the adapter.
            collect(row, R.id.itemTitle, titles);
            StringBuilder first = new StringBuilder();
            for (int i = 0; i < Math.min(3, titles.size()); i++) {
                first.append(i == 0 ? "" : ", ").append(titles.get(i).getText());
            }
            System.out.println("   row " + ((TextView) section.findViewById(R.id.movieTypeTextView)).getText()
                    + ": " + row.getAdapter().getItemCount() + " items: " + first);
        }
    }
}
