/*
 * Builds the details screen for one movie from the id, poster path and title in the intent, then
 * fills it from three TMDB requests. onCreate sets up the toolbar, the header and the
 * similar-movies row, creates the cast and reviews tabs, and starts the similar-movies request at
 * once. The credit and review requests wait until the pager has laid out its fragments, because
 * each response goes straight into the tab fragment this activity keeps. A failed or empty
 * response leaves its section blank.
 */
package com.app.hdtodaymovies.studio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapters.FragmentAdapter;
import app.hdtoday.tv.R;
import app.movies.adapters.SimilarMoviesAdapter;
import app.strings.EncodedStrings;
import app.ui.details.MovieCastFragment;
import app.ui.details.ReviewsFragment;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.CreditResponse;
import com.app.hdtodaymovies.studio.models.MovieResponse;
import com.app.hdtodaymovies.studio.models.ReviewResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Details screen for one movie: title and poster from the intent, a cast tab and a reviews tab,
 * and a row of similar movies with a "see all" link.
 */
public class DetailsMovieActivity extends BaseActivity {
    private ViewPager contentPager;
    /**
     * Kept so the credits callback can hand its cast list to the same instance the pager shows.
     */
    private MovieCastFragment castFragment;
    private ReviewsFragment reviewsFragment;
    private RecyclerView similarRecycler;
    int movieId;
    String movieTitle;

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as the back key, and returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    private void setupTabs() {
        castFragment = MovieCastFragment.newInstance();
        reviewsFragment = ReviewsFragment.newInstance();
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        contentPager = findViewById(R.id.container);
        // The fragments are created here and passed in, not built by the adapter, so the objects
        // the load methods feed later are the ones on screen.
        contentPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),
                new Fragment[]{castFragment, reviewsFragment}, R.string.tab_cast, R.string.tab_reviews));
        tabLayout.setupWithViewPager(contentPager);
    }

    private void loadCredits(ApiService api) {
        api.getMovieCredits(movieId, URLConstants.API_KEY).enqueue(new Callback<CreditResponse>() {
            @Override
            public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
                // Without a body or a cast list the cast tab stays empty.
                if (null == response.body() || null == response.body().getCast()) {
                    return;
                }
                Bundle args = new Bundle();
                // The cast list travels in a Bundle as a Serializable, which Cast supports.
                args.putSerializable(EncodedStrings.decrypt(-10494360748802L), response.body().getCast());
                castFragment.setUIArguements(args);
            }

            @Override
            public void onFailure(Call<CreditResponse> call, Throwable t) {
            }
        });
    }

    private void loadReviews(ApiService api) {
        api.getMovieReviews(movieId, URLConstants.API_KEY).enqueue(new Callback<ReviewResponse>() {
            @Override
            public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                if (null == response.body() || null == response.body().getReviews()) {
                    return;
                }
                // Reviews go to the fragment as the list itself, while credits go in a Bundle.
                reviewsFragment.setUIArguements(response.body().getReviews());
            }

            @Override
            public void onFailure(Call<ReviewResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Only the first page; the see-all screen pages further.
     */
    private void loadSimilarMovies(ApiService api) {
        api.getSimilarMovies(movieId, URLConstants.API_KEY, 1).enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                if (null == response.body() || null == response.body().getMovies()) {
                    return;
                }
                // A new adapter is set for each response. The layout manager was set in onCreate,
                // so the row scrolls horizontally.
                similarRecycler.setAdapter(new SimilarMoviesAdapter(response.body().getMovies(), DetailsMovieActivity.this));
            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
            }
        });
    }

    private void onSeeAllSimilarClick(View view) {
        Intent intent = new Intent(this, SeeAllSimilarMoviesActivity.class);
        // The extra keys must match the ones SeeAllSimilarMoviesActivity reads.
        intent.putExtra(EncodedStrings.decrypt(-29774468940546L), movieId);
        intent.putExtra(EncodedStrings.decrypt(-29813123646210L), movieTitle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_movie);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, or getSupportActionBar returns null and these calls
        // throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // These keys must match the ones the launching screen used. A missing id falls back to 0,
        // which then becomes the path id of every request.
        movieId = intent.getIntExtra(EncodedStrings.decrypt(-18616143905538L), 0);
        String posterPath = intent.getStringExtra(EncodedStrings.decrypt(-18654798611202L));
        movieTitle = intent.getStringExtra(EncodedStrings.decrypt(-18702043251458L));
        setTitle(movieTitle);
        ((TextView) findViewById(R.id.movieNameTextView)).setText(movieTitle);
        // The poster URL is a fixed prefix followed by the intent's path. If the path extra is
        // missing, Java appends the text null to the prefix.
        Picasso.get()
                .load(EncodedStrings.decrypt(-37346496283394L) + posterPath)
                .placeholder(R.drawable.ic_baseline_image_24)
                .into((ImageView) findViewById(R.id.moviePosterImageView));

        similarRecycler = findViewById(R.id.similarMoviesRecyclerView);
        // Set before any data arrives, so loadSimilarMovies only has to attach an adapter.
        similarRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        findViewById(R.id.seeAllSimilarTextView).setOnClickListener(this::onSeeAllSimilarClick);
        // setupTabs must run before the loads, because their callbacks use the fragment fields it
        // fills and the post below needs contentPager.
        setupTabs();

        // One service serves all three calls. movieRetrofit comes from BaseActivity, and its base
        // URL decides which resource the relative paths reach.
        ApiService api = movieRetrofit.create(ApiService.class);
        // Started at once, because the similar row is a plain RecyclerView here, not a fragment,
        // so it has nothing to wait for.
        loadSimilarMovies(api);
        // The tab fragments take data only once their views exist. The pager makes them in its
        // first layout, and a runnable posted before the view is attached runs after that layout.
        contentPager.post(() -> {
            loadCredits(api);
            loadReviews(api);
        });
    }
}
