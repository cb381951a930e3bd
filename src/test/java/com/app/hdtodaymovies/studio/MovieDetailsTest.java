package com.app.hdtodaymovies.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hdtoday.tv.R;
import app.ui.details.MovieCastFragment;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest {

    @Before
    public void setUp() {
        StandIns.startTmdb();
    }

    /** The extras the four movie adapters send. */
    private static DetailsMovieActivity open(int id, String poster, String title) {
        // The id goes in as an int extra and the poster and title as strings; setup() drives the
        // activity to resumed, which starts its requests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsMovieActivity.class)
                .putExtra("-18616143905538", id).putExtra("-18654798611202", poster)
                .putExtra("-18702043251458", title);
        return Robolectric.buildActivity(DetailsMovieActivity.class, intent).setup().get();
    }

    private static int count(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        // An attached but empty adapter gives 0, so -1 is the only value meaning the screen has
        // not set the list up.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Lets every request of the screen answer, then runs the callbacks. */
    private static void settle(BaseActivity activity) throws Exception {
        // The order matters: idling before the calls finish would run no callbacks, and waiting
        // without idling would leave the responses unapplied.
        StandIns.waitFor(() -> activity.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailsShowCastReviewsAndSimilarMoviesThatOpenTheirDetails() throws Exception {
        DetailsMovieActivity movie = open(1001, "/m1001.jpg", "Star Drifters");
        StandIns.waitFor(() -> count(movie, R.id.movieCastRecyclerview) >= 0
                && count(movie, R.id.reviewsRecyclerView) >= 0 && count(movie, R.id.similarMoviesRecyclerView) >= 0);
        assertEquals("Star Drifters", ((TextView) movie.findViewById(R.id.movieNameTextView)).getText().toString());
        assertEquals(3, count(movie, R.id.movieCastRecyclerview));
        assertEquals(3, count(movie, R.id.reviewsRecyclerView));
        assertEquals(20, count(movie, R.id.similarMoviesRecyclerView));

        RecyclerView similar = movie.findViewById(R.id.similarMoviesRecyclerView);
        // A view holder exists only after the list has laid out, so clicking before this wait
        // would fail on null.
        StandIns.waitFor(() -> similar.findViewHolderForAdapterPosition(0) != null);
        similar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.similarMoviesCardView).performClick();
        // getNextStartedActivity consumes the intent; the first similar movie of 1001 is 1026,
        // which the next screen shows as "Tidewater" with 2 cast members.
        Intent next = shadowOf(movie).getNextStartedActivity();
        assertEquals(1026, next.getIntExtra("-18616143905538", 0));
        assertEquals("/m1026.jpg", next.getStringExtra("-18654798611202"));
        DetailsMovieActivity tapped = Robolectric.buildActivity(DetailsMovieActivity.class, next).setup().get();
        StandIns.waitFor(() -> count(tapped, R.id.movieCastRecyclerview) >= 0);
        assertEquals("Tidewater", ((TextView) tapped.findViewById(R.id.movieNameTextView)).getText().toString());
        assertEquals(2, count(tapped, R.id.movieCastRecyclerview));
    }

    @Test
    public void seeAllSimilarPagesOnScroll() throws Exception {
        DetailsMovieActivity movie = open(1021, "/m1021.jpg", "The Clockmaker's Son");
        movie.findViewById(R.id.seeAllSimilarTextView).performClick();
        Intent next = shadowOf(movie).getNextStartedActivity();
        SeeAllSimilarMoviesActivity seeAll = Robolectric.buildActivity(SeeAllSimilarMoviesActivity.class, next).setup().get();
        // The title is the fixed string prefix joined directly to the movie title from the intent.
        assertEquals("-29860368286466The Clockmaker's Son", seeAll.getTitle().toString());
        RecyclerView grid = seeAll.findViewById(R.id.seeAllActivityRecyclerViewMovies);
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, seeAll.findViewById(R.id.progressBarSeeAllActivity).getVisibility());
        // Scrolling to the last of the 20 rows makes the grid ask for the next page, which adds 3
        // more for 23.
        grid.scrollToPosition(19);
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 23);
    }

    @Test
    public void reviewsTabShowsNoReviewsTextAndUnknownIdsLeaveListsEmpty() throws Exception {
        DetailsMovieActivity none = open(1002, "/m1002.jpg", "The Last Star");
        TextView noReviews = none.findViewById(R.id.noReviewsTextView);
        StandIns.waitFor(() -> noReviews.getVisibility() == View.VISIBLE);
        assertEquals("-12908132369154", noReviews.getText().toString());
        // A movie with no reviews shows the text view and leaves the reviews list without an
        // adapter.
        assertNull(((RecyclerView) none.findViewById(R.id.reviewsRecyclerView)).getAdapter());

        DetailsMovieActivity unknown = open(9999, "/x.jpg", "Unknown");
        // An unknown id changes nothing visible, so settle is needed instead of a wait.
        settle(unknown);
        assertNull(((RecyclerView) unknown.findViewById(R.id.movieCastRecyclerview)).getAdapter());
        assertNull(((RecyclerView) unknown.findViewById(R.id.reviewsRecyclerView)).getAdapter());
        assertNull(((RecyclerView) unknown.findViewById(R.id.similarMoviesRecyclerView)).getAdapter());
        assertEquals(View.GONE, unknown.findViewById(R.id.noReviewsTextView).getVisibility());
        MovieCastFragment cast = (MovieCastFragment) unknown.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MovieCastFragment).findFirst().get();
        // An empty Bundle still gives the cast list an adapter, with 0 items, once the looper has
        // run.
        cast.setUIArguements(new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(unknown, R.id.movieCastRecyclerview));

        // Without an id the similar request is refused with 404.
        SeeAllSimilarMoviesActivity noId = Robolectric.buildActivity(SeeAllSimilarMoviesActivity.class).setup().get();
        settle(noId);
        assertEquals(View.GONE, noId.findViewById(R.id.progressBarSeeAllActivity).getVisibility());
        assertEquals(0, count(noId, R.id.seeAllActivityRecyclerViewMovies));
    }
}
