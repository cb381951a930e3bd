/*
 * Shows the full grid for one movie category, starting with the movies passed in the intent and
 * adding pages as the user scrolls. The category string from the intent sets the screen title and
 * also selects which ApiService list request loadMovies makes. A category that matches none of the
 * four encoded names loads no further pages. Each reply is appended to the same list the adapter
 * was created with.
 */
package com.app.hdtodaymovies.studio;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.SeeAllMoviesAdapter;
import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.Movie;
import com.app.hdtodaymovies.studio.models.MovieResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Call;

import utils.DimensionUtils;
import helpers.EndlessScrollListener;
import helpers.GridItemDecoration;
import utils.SpacingItemDecoration;

public class SeeAllMoviesActivity extends BaseActivity {

    /**
     * Taken from the intent and shared with the adapter; the caller must supply it, since
     * responses add to it in place.
     */
    ArrayList<Movie> movies;
    RecyclerView moviesView;
    /**
     * Must be non-null: loadMovies calls equals on it against four encoded category names.
     */
    String category;

    SeeAllMoviesAdapter adapter;
    private EndlessScrollListener scrollListener;


    /**
     * Chooses the request and its callback from the category, then sends one request for the given
     * page. The four callbacks differ only in which request they follow.
     */
    private void loadMovies(final int pageNo) {
        ApiService service = movieRetrofit.create(ApiService.class);
        // Both stay null unless a branch matches. The else-return ensures they are set before
        // call.enqueue runs.
        Call<MovieResponse> call = null;
        retrofit2.Callback<MovieResponse> callback = null;

        // The branches are tested in order and the first match wins, for example the first encoded
        // name leads to getPopularMovies for pageNo.
        if (category.equals(EncodedStrings.decrypt(-6435616654082L))) {
            call = service.getPopularMovies(URLConstants.API_KEY, pageNo);
            callback = new retrofit2.Callback<MovieResponse>() {
                @Override
                public void onFailure(Call<MovieResponse> call, Throwable e) {
                }

                @Override
                public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                    // Adds to the same list the adapter was built with. An error status (no body)
                    // or a null page leaves the grid unchanged.
                    ArrayList<Movie> newPage = response.body() == null ? null : response.body().getMovies();
                    if (newPage != null) {
                        for (Movie m : newPage) {
                            movies.add(m);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            };
        } else if (category.equals(EncodedStrings.decrypt(-6500041163522L))) {
            call = service.getNowPlayingMovies(URLConstants.API_KEY, pageNo);
            callback = new retrofit2.Callback<MovieResponse>() {
                @Override
                public void onFailure(Call<MovieResponse> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                    ArrayList<Movie> newPage = response.body() == null ? null : response.body().getMovies();
                    if (newPage != null) {
                        for (Movie m : newPage) {
                            movies.add(m);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            };
        } else if (category.equals(EncodedStrings.decrypt(-6551580771074L))) {
            call = service.getTopRatedMovies(URLConstants.API_KEY, pageNo);
            callback = new retrofit2.Callback<MovieResponse>() {
                @Override
                public void onFailure(Call<MovieResponse> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                    ArrayList<Movie> newPage = response.body() == null ? null : response.body().getMovies();
                    if (newPage != null) {
                        for (Movie m : newPage) {
                            SeeAllMoviesActivity.this.movies.add(m);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            };
        } else if (category.equals(EncodedStrings.decrypt(-6624595215106L))) {
            call = service.getUpcomingMovies(URLConstants.API_KEY, pageNo);
            callback = new retrofit2.Callback<MovieResponse>() {
                @Override
                public void onFailure(Call<MovieResponse> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                    ArrayList<Movie> newPage = response.body() == null ? null : response.body().getMovies();
                    if (newPage != null) {
                        for (Movie m : newPage) {
                            SeeAllMoviesActivity.this.movies.add(m);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            };
        } else {
            // An unknown category sends no request, so the grid shows only the movies passed in
            // the intent.
            return;
        }

        call.enqueue(callback);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_all_activity_movie);
        Toolbar seeAllActivityToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(seeAllActivityToolbar);

        // Slide-in animation when the activity opens
        Slide slide = new Slide(Gravity.BOTTOM);
        getWindow().setEnterTransition(slide);
        getWindow().setAllowEnterTransitionOverlap(true);

        // This enables the backbutton on the actionbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Data passed to this intent is initialized.
        Intent intent = getIntent();
        // Unchecked cast of the serializable extra; these movies are shown first without any
        // request from this screen.
        movies = (ArrayList<Movie>) intent.getSerializableExtra(EncodedStrings.decrypt(-6371192144642L));
        category = intent.getStringExtra(EncodedStrings.decrypt(-6392666981122L));
        setTitle(category);
        moviesView = findViewById(R.id.seeAllActivityRecyclerViewMovies);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        // Two item decorations are added to this grid: this fixed spacing from resources and a 16
        // dp two-column grid decoration below.
        moviesView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
        adapter = new SeeAllMoviesAdapter(movies, this);

        final GridLayoutManager gLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);

        moviesView.addItemDecoration(new GridItemDecoration(2, DimensionUtils.dpToPx(SeeAllMoviesActivity.this, 16), true));
        // Layout manager is set
        moviesView.setLayoutManager(gLayoutManager);
        // Adapter is set
        moviesView.setAdapter(adapter);

        // Setup OnScrollListener
        scrollListener = new EndlessScrollListener(gLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                loadMovies(page);
            }
        };
        // No page is requested in onCreate; the first loadMovies call comes from this listener
        // once the user scrolls.
        moviesView.addOnScrollListener(scrollListener);
    }
}
