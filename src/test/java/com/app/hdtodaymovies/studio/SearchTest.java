package com.app.hdtodaymovies.studio;

import static app.strings.EncodedStrings.decrypt;
import static com.app.hdtodaymovies.studio.StandIns.itemTitle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.hdtoday.tv.R;
import app.movies.adapters.SeeAllTvShowsAdapter;
import app.ui.details.MovieSearchFragment;
import app.ui.details.TvShowSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        StandIns.startTmdb();
        StandIns.seedFirestore(null);
    }

    @Test
    public void aQueryFillsBothTabsAndATapOpensDetails() throws Exception {
        SearchTVShowsActivity search = openSearch();
        View movies = tab(search, MovieSearchFragment.class);
        View shows = tab(search, TvShowSearchFragment.class);
        submit(search, "star");
        StandIns.waitFor(() -> count(movies) == 7 && count(shows) == 2);
        RecyclerView movieList = movies.findViewById(R.id.searchResultsRV);
        RecyclerView showList = shows.findViewById(R.id.searchResultsRV);
        assertEquals(SeeAllTvShowsAdapter.class, showList.getAdapter().getClass());
        assertEquals("Star Drifters", itemTitle(movieList, 6));
        assertEquals("Star Harbor", itemTitle(movieList, 0));
        assertEquals("Star Academy", itemTitle(showList, 1));

        movieList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardRoot).performClick();
        Intent movie = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), movie.getComponent().getClassName());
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

    private static SearchTVShowsActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.search);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchTVShowsActivity.class, intent).setup().get();
    }

    private static void submit(BaseActivity search, String query) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(query, true);
    }

    private static View tab(SearchTVShowsActivity search, Class<? extends Fragment> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError(type);
    }

    private static int count(View screen) {
        return ((RecyclerView) screen.findViewById(R.id.searchResultsRV)).getAdapter().getItemCount();
    }
}
