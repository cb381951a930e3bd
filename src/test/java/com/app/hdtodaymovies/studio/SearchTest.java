package com.app.hdtodaymovies.studio;

import static app.strings.EncodedStrings.decrypt;
import static com.app.hdtodaymovies.studio.StandIns.itemTitle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import app.hdtoday.tv.R;
import app.movies.adapters.SeeAllTvShowsAdapter;
import app.ui.details.MovieSearchFragment;
import app.ui.details.TmdbFragment;
import app.ui.details.TvShowSearchFragment;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        StandIns.startTmdb();
        StandIns.seedFirestore(null);
    }

    @After
    public void restore() {
        StandIns.startTmdb();
    }

    @Test
    public void aQueryFillsBothTabsAndATapOpensDetails() throws Exception {
        SearchTVShowsActivity search = openSearch();
        View movies = tab(search, MovieSearchFragment.class);
        View shows = tab(search, TvShowSearchFragment.class);
        submit(search, "star");
        // "star" matches 7 movies and 2 shows; each tab fills its list on its own.
        StandIns.waitFor(() -> count(movies) == 7 && count(shows) == 2);
        RecyclerView movieList = movies.findViewById(R.id.searchResultsRV);
        RecyclerView showList = shows.findViewById(R.id.searchResultsRV);
        // The show tab reuses SeeAllTvShowsAdapter for its results.
        assertEquals(SeeAllTvShowsAdapter.class, showList.getAdapter().getClass());
        assertEquals("Star Drifters", itemTitle(movieList, 6));
        assertEquals("Star Harbor", itemTitle(movieList, 0));
        assertEquals("Star Academy", itemTitle(showList, 1));

        movieList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardRoot).performClick();
        Intent movie = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), movie.getComponent().getClassName());
        // Extra keys are looked up through decrypt rather than as literal strings; the first movie
        // result is 1005 and the second show is 2005.
        assertEquals(1005, movie.getIntExtra(decrypt(-18616143905538L), 0));
        showList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardRoot).performClick();
        Intent show = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsTVShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(2005, show.getIntExtra(decrypt(-37041553605378L), 0));
    }

    @Test
    public void searchMovieAppendsTheNextPageOnScroll() throws Exception {
        SearchMovieActivity search = Robolectric.buildActivity(SearchMovieActivity.class).setup().get();
        RecyclerView grid = search.findViewById(R.id.searchResultsRV);
        // 36 titles hold an "a": a page of 20, then 16.
        submit(search, "a");
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("Moonlit Harbor", itemTitle(grid, 19));
        // Reading row 19 through itemTitle brought it on screen, which lets the scroll listener
        // ask for the second page: 20 + 16 = 36.
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 36);
        assertEquals("The Cartographer", itemTitle(grid, 20));
    }

    @Test
    public void aQueryMatchingNothingOrAnEditLeavesNoResults() throws Exception {
        SearchTVShowsActivity search = openSearch();
        View movies = tab(search, MovieSearchFragment.class);
        View shows = tab(search, TvShowSearchFragment.class);
        submit(search, "star");
        StandIns.waitFor(() -> count(movies) == 7 && count(shows) == 2);
        submit(search, "qqqq");
        // With no results there is no count change to wait for, so the wait is on both spinners
        // going away, and then both lists are checked to be empty.
        StandIns.waitFor(() -> movies.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && shows.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(0, count(movies));
        assertEquals(0, count(shows));

        SearchMovieActivity movieSearch = Robolectric.buildActivity(SearchMovieActivity.class).setup().get();
        View screen = movieSearch.findViewById(android.R.id.content);
        submit(movieSearch, "star");
        StandIns.waitFor(() -> count(screen) == 7);
        ((SearchView) movieSearch.findViewById(R.id.search_view)).setQuery("sta", false);
        assertEquals(0, count(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.searchResultsRV).getVisibility());
    }

    @Test
    public void onlyTheLatestSearchShowsAndAFailedOneEndsTheSpinner() throws Exception {
        SearchTVShowsActivity search = openSearch();
        View movies = tab(search, MovieSearchFragment.class);
        View shows = tab(search, TvShowSearchFragment.class);
        submit(search, "a");
        submit(search, "star");
        // Both queries were sent back to back; after settle only the later "star" counts show, so
        // the earlier answer does not overwrite them.
        settle(search);
        assertEquals(7, count(movies));
        assertEquals(2, count(shows));

        SearchMovieActivity movieSearch = Robolectric.buildActivity(SearchMovieActivity.class).setup().get();
        View screen = movieSearch.findViewById(android.R.id.content);
        submit(movieSearch, "star");
        submit(movieSearch, "a");
        settle(movieSearch);
        // Here "a" came last, so its first page of 20 is shown.
        assertEquals(20, count(screen));
        // The socket is bound but never accepts, so a request to it stays running and
        // runningCallsCount can count it.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("tmdb.host", "127.0.0.1:" + silent.getLocalPort());
            itemTitle(screen.findViewById(R.id.searchResultsRV), 19);
            assertEquals("only the latest query's scroll listener asks for a page",
                    1, movieSearch.okHttpClient.dispatcher().runningCallsCount());
            // Cancels the hanging call before the socket closes so it does not outlive this check.
            movieSearch.okHttpClient.dispatcher().cancelAll();
        }

        // Every request now gets a 500 with an error body; the spinner must still end.
        HttpServer failing = StandIns.answerAll(500, "{\"status_code\":11}");
        submit(movieSearch, "star");
        settle(movieSearch);
        failing.stop(0);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());

        // The socket is closed right after its port is read, so connections to that port are
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("tmdb.host", "127.0.0.1:" + closed.getLocalPort());
        }
        submit(movieSearch, "star");
        submit(search, "star");
        settle(movieSearch);
        settle(search);
        for (View spinner : new View[]{screen.findViewById(R.id.progressBar),
                movies.findViewById(R.id.progressBar), shows.findViewById(R.id.progressBar)}) {
            assertEquals(View.GONE, spinner.getVisibility());
        }
        // Both screens report the refused search with the same search_failed toast.
        assertEquals(search.getString(R.string.search_failed), ShadowToast.getTextOfLatestToast());
    }

    /** Lets the screen's requests, and its tabs' own, answer, then runs their callbacks. */
    private static void settle(BaseActivity screen) throws Exception {
        // client.get throws unless each fragment is a TmdbFragment, so this settle fits only
        // screens whose fragments all are.
        Field client = TmdbFragment.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        List<OkHttpClient> clients = new ArrayList<>(List.of(screen.okHttpClient));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            clients.add((OkHttpClient) client.get(f));
        }
        // Waits until no client has a running call, then runs the callbacks they posted.
        StandIns.waitFor(() -> clients.stream().allMatch(c -> c.dispatcher().runningCallsCount() == 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SearchTVShowsActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Goes through the menu so the search screen gets the intent MainActivity builds.
        shadowOf(main).clickMenuItem(R.id.search);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchTVShowsActivity.class, intent).setup().get();
    }

    /**
     * setQuery with true submits the query, as pressing search would.
     */
    private static void submit(BaseActivity search, String query) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(query, true);
    }

    /**
     * Returns the view of the first fragment of that type, or fails the test naming the missing
     * type.
     */
    private static View tab(SearchTVShowsActivity search, Class<? extends Fragment> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError(type);
    }

    private static int count(View screen) {
        // Unlike MovieDetailsTest's count, this expects the list to have an adapter already.
        return ((RecyclerView) screen.findViewById(R.id.searchResultsRV)).getAdapter().getItemCount();
    }
}
