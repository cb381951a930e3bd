/*
 * Lists movies similar to one given movie in a two-column grid, fetching page 1 when opened and
 * later pages as the user scrolls. The movie id and title come from the intent; the id chooses
 * what getSimilarMovies asks for, and the title follows an encoded prefix in the toolbar title.
 * Each reply is appended to the list the adapter shares, and either callback hides the progress
 * bar.
 */
package com.app.hdtodaymovies.studio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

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

public class SeeAllSimilarMoviesActivity extends BaseActivity {

    ArrayList<Movie> movies;
    RecyclerView recyclerView;
    SeeAllMoviesAdapter adapter;
    ProgressBar progressBar;
    /**
     * Defaults to 0 when the intent has no id extra, and that 0 is still sent in every request.
     */
    int movieId;
    String movieTitle;
    private EndlessScrollListener scrollListener;

    private void loadSimilarMovies(int pageNo) {
        ApiService movieService = movieRetrofit.create(ApiService.class);
        movieService.getSimilarMovies(movieId, URLConstants.API_KEY, pageNo).enqueue(new retrofit2.Callback<MovieResponse>() {
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable e) {
                // On failure only the bar is hidden; the grid keeps its items and nothing is shown
                // to the user.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                progressBar.setVisibility(View.GONE);
                // An error status (no body) or a null list leaves the grid unchanged.
                ArrayList<Movie> newPage = response.body() == null ? null : response.body().getMovies();
                // Appends the page to the list the adapter was built with, then refreshes the
                // whole data set.
                if (newPage != null) {
                    for (Movie m : newPage) {
                        movies.add(m);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });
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
        progressBar = findViewById(R.id.progressBarSeeAllActivity);
        Toolbar seeAllActivityToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(seeAllActivityToolbar);

        // This enables the backbutton on the actionbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // Stays visible until the first reply or failure of loadSimilarMovies(1) hides it; later
        // pages hide it again with no visible change.
        progressBar.setVisibility(View.VISIBLE);

        movieId = intent.getIntExtra(EncodedStrings.decrypt(-29774468940546L), 0);
        movieTitle = intent.getStringExtra(EncodedStrings.decrypt(-29813123646210L));
        // String concatenation turns a missing title into the text "null" after the prefix.
        setTitle(EncodedStrings.decrypt(-29860368286466L) + movieTitle);


        movies = new ArrayList<>();
        recyclerView = findViewById(R.id.seeAllActivityRecyclerViewMovies);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
        adapter = new SeeAllMoviesAdapter(movies, this);
        final GridLayoutManager gLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);

        recyclerView.addItemDecoration(new GridItemDecoration(2, DimensionUtils.dpToPx(SeeAllSimilarMoviesActivity.this, 16), true));
        recyclerView.setLayoutManager(gLayoutManager);
        recyclerView.setAdapter(adapter);

        // Page 1 is requested straight away, unlike SeeAllMoviesActivity; the scroll listener
        // added next asks for the later pages.
        loadSimilarMovies(1);

        // Setup OnScrollListener
        scrollListener = new EndlessScrollListener(gLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                loadSimilarMovies(page);
            }
        };
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(scrollListener);
    }
}
