/*
 * Robolectric tests of the home screen's movie and TV tabs and the see-all grids they lead to, run
 * against the TMDB server StandIns starts and a freshly seeded Firestore. setUp builds
 * MainActivity, and rows() polls until the first rows of a tab have laid out items. seeAll()
 * clicks a row's see-all link and takes the intent MainActivity started, which the later tests use
 * to build the see-all activity. Those tests then scroll that activity's grid to its end to check
 * paging, and check that failed, empty or unknown-category loads leave the grid unchanged.
 */
package com.app.hdtodaymovies.studio;

import static app.strings.EncodedStrings.decrypt;
import static com.app.hdtodaymovies.studio.StandIns.itemTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hdtodaymovies.studio.models.Movie;
import com.app.hdtodaymovies.studio.models.TVShow;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;

import app.hdtoday.tv.R;
import app.ui.details.MoviesFragment;
import app.ui.details.TvShowsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A 1280 by 2400 dp screen for tests that need four rows of a tab at once, because rows() gets
     * view holders only for sections that are laid out. Tests without it ask for one row.
     */
    private static final String TALL = "w1280dp-h2400dp";
    /**
     * Built fresh in setUp for each test; seeAll() and rows() read its started intents and its
     * fragments.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Start the server and seed Firestore before building MainActivity, so the loads it starts
        // during setup reach them.
        StandIns.startTmdb();
        StandIns.seedFirestore(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = TALL)
    public void movieRowsShowTheFourListsAndSeeAllHandsThemOn() throws Exception {
        // Parallel arrays, one entry per row: the encoded header title, the encoded category the
        // see-all intent carries, and the title of the first item the server returns for that row.
        long[] titles = {-18221006914306L, -18319791162114L, -18405690508034L, -18513064690434L};
        long[] categories = {-6435616654082L, -6500041163522L, -6551580771074L, -6624595215106L};
        String[] first = {"Star Harbor", "Star Drifters", "The Long Night", "Wolves of Kessel"};
        RecyclerView[] rows = rows(MoviesFragment.class, 4);
        ((RecyclerView) rows[0].getParent().getParent()).getAdapter().notifyDataSetChanged(); // as each answer does
        // The outer list was just rebound, and idling runs that rebind, so the checks below see
        // the rows as they are after a rebind.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) {
            assertEquals(decrypt(titles[i]), text(rows[i].getParent(), R.id.movieTypeTextView));
            assertEquals(20, rows[i].getAdapter().getItemCount());
            // Exactly one decoration, so the rebind above did not add a second one to the row.
            assertEquals(1, rows[i].getItemDecorationCount());
            assertEquals(first[i], itemTitle(rows[i], 0));
            // Each call clicks that row's see-all link and takes the started intent. The first
            // title of the passed list shows that the row's own items were handed on.
            Intent seeAll = seeAll(rows[i]);
            assertEquals(SeeAllMoviesActivity.class.getName(), seeAll.getComponent().getClassName());
            assertEquals(decrypt(categories[i]), seeAll.getStringExtra(decrypt(-6392666981122L)));
            ArrayList<Movie> list = (ArrayList<Movie>) seeAll.getSerializableExtra(decrypt(-6371192144642L));
            assertEquals(first[i], list.get(0).getTitle());
        }
    }

    @Test
    @Config(qualifiers = TALL)
    public void tvRowsShowTheFourListsAndSeeAllHandsThemOn() throws Exception {
        // The first two rows start with the same show, so the passed lists are told apart by the
        // id at index 2: 2006, 2032, 2013 and 2021.
        long[] categories = {-30264095212290L, -30319929787138L, -30349994558210L, -30410124100354L};
        String[] first = {"The Lantern Club", "The Lantern Club", "Iron Valley", "Kitchen Wars"};
        int[] third = {2006, 2032, 2013, 2021};
        RecyclerView[] rows = rows(TvShowsFragment.class, 4);
        for (int i = 0; i < 4; i++) {
            assertEquals(decrypt(categories[i]), text(rows[i].getParent(), R.id.movieTypeTextView));
            assertEquals(20, rows[i].getAdapter().getItemCount());
            assertEquals(first[i], itemTitle(rows[i], 0));
            // At least three cards fit across a row at this width. For example, 400-px cards in a
            // 1200-px row pass, because 400 × 3 = 1200 ≤ 1200.
            assertTrue(rows[i].getChildAt(0).getWidth() * 3 <= rows[i].getWidth());
            Intent seeAll = seeAll(rows[i]);
            assertEquals(SeeAllTVShowsActivity.class.getName(), seeAll.getComponent().getClassName());
            assertEquals(decrypt(categories[i]), seeAll.getStringExtra(decrypt(-30212555604738L)));
            ArrayList<TVShow> list = (ArrayList<TVShow>) seeAll.getSerializableExtra(decrypt(-30191080768258L));
            assertEquals(third[i], list.get(2).getId());
        }
    }

    @Test
    @Config(qualifiers = TALL)
    public void tappingAMovieOrAShowOpensItsDetails() throws Exception {
        // In the movie row the click goes to the item view itself. In the show row below, it goes
        // to the cardRoot view inside the item.
        rows(MoviesFragment.class, 4)[2].findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent movie = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), movie.getComponent().getClassName());
        // The extras are keyed by encoded names and carry the item's id, image path and title as
        // the server sent them.
        assertEquals(1009, movie.getIntExtra(decrypt(-18616143905538L), 0));
        assertEquals("/m1009.jpg", movie.getStringExtra(decrypt(-18654798611202L)));
        assertEquals("Night Shift", movie.getStringExtra(decrypt(-18702043251458L)));

        rows(TvShowsFragment.class, 4)[3].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardRoot).performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsTVShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(2007, show.getIntExtra(decrypt(-37041553605378L), 0));
        assertEquals("/s2007.jpg", show.getStringExtra(decrypt(-37084503278338L)));
        assertEquals("Kitchen Wars", show.getStringExtra(decrypt(-37131747918594L)));
    }

    @Test
    public void seeAllMoviesAppendsTheNextPageOnScroll() throws Exception {
        // Built from the first movie row's see-all intent, so the grid starts with that row's 20
        // items.
        SeeAllMoviesActivity popular = Robolectric.buildActivity(SeeAllMoviesActivity.class,
                seeAll(rows(MoviesFragment.class, 1)[0])).setup().get();
        RecyclerView grid = popular.findViewById(R.id.seeAllActivityRecyclerViewMovies);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(20, grid.getAdapter().getItemCount());
        // Reaching item 19, the last loaded one, starts the next page's load. waitFor then polls
        // until page 2's 20 items follow it: 20 + 20 = 40.
        assertEquals("The Kindling", itemTitle(grid, 19));
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 40);
        assertEquals("Wolves of Kessel", itemTitle(grid, 20));
        assertEquals("Paper Tigers", itemTitle(grid, 39));
    }

    @Test
    public void seeAllTvShowsAppendsTheNextPageOnScroll() throws Exception {
        SeeAllTVShowsActivity airing = Robolectric.buildActivity(SeeAllTVShowsActivity.class,
                seeAll(rows(TvShowsFragment.class, 1)[0])).setup().get();
        RecyclerView grid = airing.findViewById(R.id.seeAllActivityRecyclerViewTVShows);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("Copper Town", itemTitle(grid, 19));
        // The server has only 24 airing shows, so page 2 adds 4: 20 + 4 = 24.
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 24);
        assertEquals("The Night Desk", itemTitle(grid, 20));
        assertEquals("Cold Case Harbor", itemTitle(grid, 23));
    }

    @Test
    public void failedOrEmptyPagesAndUnknownCategoriesLeaveTheGridAsItWas() throws Exception {
        // Both intents are taken while the normal server answers, and are then reused for every
        // failing case below.
        Intent popular = seeAll(rows(MoviesFragment.class, 1)[0]);
        Intent airing = seeAll(rows(TvShowsFragment.class, 1)[0]);

        // Binding port 0 and closing the socket gives a local port nothing listens on, so every
        // request then fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("tmdb.host", "127.0.0.1:" + closed.getLocalPort());
        }
        pageLeavesGridAsItWas(Robolectric.buildActivity(SeeAllMoviesActivity.class, popular).setup().get());
        // From here every request gets HTTP 500 with an error body, for one movie grid and one TV
        // grid, until this server is stopped and the normal one is restarted.
        HttpServer failing = StandIns.answerAll(500, "{\"status_code\":11}");
        pageLeavesGridAsItWas(Robolectric.buildActivity(SeeAllMoviesActivity.class, popular).setup().get());
        pageLeavesGridAsItWas(Robolectric.buildActivity(SeeAllTVShowsActivity.class, airing).setup().get());
        failing.stop(0);
        StandIns.startTmdb();

        // 24 shows air today, so page 3 is empty.
        SeeAllTVShowsActivity tv = Robolectric.buildActivity(SeeAllTVShowsActivity.class, airing).setup().get();
        RecyclerView grid = tv.findViewById(R.id.seeAllActivityRecyclerViewTVShows);
        // Reaching item 19 loads page 2. Once its 4 shows are in, scrolling again asks for page 3,
        // which is empty.
        itemTitle(grid, 19);
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 24);
        pageLeavesGridAsItWas(tv);

        // An unknown category string in the same intents: scrolling must still add no items.
        popular.putExtra(decrypt(-6392666981122L), "unknown");
        pageLeavesGridAsItWas(Robolectric.buildActivity(SeeAllMoviesActivity.class, popular).setup().get());
        airing.putExtra(decrypt(-30212555604738L), "unknown");
        pageLeavesGridAsItWas(Robolectric.buildActivity(SeeAllTVShowsActivity.class, airing).setup().get());
    }

    /** Scrolls the see-all grid to its end and lets any request that starts finish. */
    private static void pageLeavesGridAsItWas(BaseActivity activity) throws Exception {
        // The grid id depends on the activity type. Only the two see-all activities are passed
        // here.
        RecyclerView grid = activity.findViewById(activity instanceof SeeAllMoviesActivity
                ? R.id.seeAllActivityRecyclerViewMovies : R.id.seeAllActivityRecyclerViewTVShows);
        int before = grid.getAdapter().getItemCount();
        itemTitle(grid, before - 1);
        // Waiting on the activity's OkHttp dispatcher instead of on the item count: when no change
        // is expected, a count check would pass before a late append could land.
        StandIns.waitFor(() -> activity.okHttpClient.dispatcher().runningCallsCount() == 0);
        // Idling the main looper delivers any response callback before the counts are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, grid.getAdapter().getItemCount());
    }

    /**
     * getNextStartedActivity also takes the intent off the queue, so each call returns only the
     * activity this click started.
     */
    private Intent seeAll(RecyclerView row) {
        ((View) row.getParent()).findViewById(R.id.seeAllTextView).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The first count rows of a home tab, once each shows its items. */
    private RecyclerView[] rows(Class<? extends Fragment> tab, int count) throws Exception {
        RecyclerView[] rows = new RecyclerView[count];
        // waitFor reruns the block until it returns true. The fragments are searched again each
        // time, because the tab's fragment and its sections appear only as the activity lays them
        // out.
        StandIns.waitFor(() -> {
            RecyclerView sections = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f)) {
                    sections = f.requireView().findViewById(R.id.activityMainVerticalRecyclerView);
                }
            }
            for (int i = 0; i < count; i++) {
                // A null holder means the section at that position is not laid out yet. A row with
                // no children has not shown its items yet.
                RecyclerView.ViewHolder section = sections.findViewHolderForAdapterPosition(i);
                rows[i] = section == null ? null : section.itemView.findViewById(R.id.activityMainRecyclerViewHorizontal);
                if (rows[i] == null || rows[i].getChildCount() == 0) {
                    return false;
                }
            }
            return true;
        });
        return rows;
    }

    /**
     * view is an Object because getParent returns a ViewParent. The cast expects the parent to be
     * a View.
     */
    private static String text(Object view, int id) {
        return ((TextView) ((View) view).findViewById(id)).getText().toString();
    }
}
