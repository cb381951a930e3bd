/*
 * Shows a two-column grid of TV shows for one category, seeded with the list and category name
 * passed in the launching intent. As the user scrolls, EndlessScrollListener asks for further
 * pages, and loadPage fetches each one from the tv API. The category string picks the endpoint:
 * airing today, on air, popular or top rated. Each response is appended to the same tvShows list
 * that the adapter was built with, and the adapter is then told to redraw.
 */
package com.app.hdtodaymovies.studio;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.SeeAllTvShowsAdapter;
import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.TVShow;
import com.app.hdtodaymovies.studio.models.TVShowResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.DimensionUtils;
import helpers.EndlessScrollListener;
import helpers.GridItemDecoration;
import utils.SpacingItemDecoration;

public class SeeAllTVShowsActivity extends BaseActivity {
    SeeAllTvShowsAdapter adapter;
    /**
     * Filled from the intent extra in onCreate and grown by every page loaded afterwards.
     */
    ArrayList<TVShow> tvShows;
    /**
     * Also used as the screen title and compared in loadPage to pick the API endpoint.
     */
    String category;
    private EndlessScrollListener endlessScrollListener;
    RecyclerView recyclerView;

    /**
     * page comes from EndlessScrollListener.onLoadMore. A new ApiService is created from
     * tvRetrofit on each call.
     */
    private void loadPage(final int page) {
        ApiService apiService = tvRetrofit.create(ApiService.class);
        Call<TVShowResponse> call = null;
        Callback<TVShowResponse> callback = null;
        // Each of the four checks compares the category with its own decoded constant. If more
        // than one matched, the later call and callback would replace the earlier ones.
        if (category.equals(EncodedStrings.decrypt(-30264095212290L))) {
            call = apiService.getAiringToday(URLConstants.API_KEY, page);
            callback = new Callback<TVShowResponse>() {
                @Override
                public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response) {

                    ArrayList<TVShow> newPage = response.body() == null ? null : response.body().getTvShows();
                    // A response with no body (an error status) or no list is ignored, so the grid
                    // keeps what it already shows.
                    if (newPage == null) return;
                    for (TVShow tvShow : newPage) {
                        tvShows.add(tvShow);
                    }
                    // A full notifyDataSetChanged rebinds every cell, not just the new rows.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<TVShowResponse> call, Throwable th) {

                }
            };
        }
        // Same append-and-redraw callback as above, for the on-air endpoint.
        if (category.equals(EncodedStrings.decrypt(-30319929787138L))) {
            call = apiService.getOnAir(URLConstants.API_KEY, page);
            callback = new Callback<TVShowResponse>() {
                @Override
                public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response) {
                    ArrayList<TVShow> newPage = response.body() == null ? null : response.body().getTvShows();
                    if (newPage == null) return;
                    for (TVShow tvShow : newPage) {
                        tvShows.add(tvShow);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<TVShowResponse> call, Throwable th) {

                }
            };
        }
        // Same callback again, for the popular endpoint.
        if (category.equals(EncodedStrings.decrypt(-30349994558210L))) {
            call = apiService.getPopular(URLConstants.API_KEY, page);
            callback = new Callback<TVShowResponse>() {
                @Override
                public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response) {
                    ArrayList<TVShow> newPage = response.body() == null ? null : response.body().getTvShows();
                    if (newPage == null) return;
                    for (TVShow tvShow : newPage) {
                        tvShows.add(tvShow);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<TVShowResponse> call, Throwable th) {

                }
            };
        }
        // Same callback again, for the top-rated endpoint.
        if (category.equals(EncodedStrings.decrypt(-30410124100354L))) {
            call = apiService.getTopRated(URLConstants.API_KEY, page);
            callback = new Callback<TVShowResponse>() {
                @Override
                public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response) {
                    ArrayList<TVShow> newPage = response.body() == null ? null : response.body().getTvShows();
                    if (newPage == null) return;
                    for (TVShow tvShow : newPage) {
                        tvShows.add(tvShow);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<TVShowResponse> call, Throwable th) {

                }
            };
        }
        // Unknown category: nothing to load
        if (call == null) return;
        // enqueue runs the request off the main thread, and Retrofit delivers the callbacks on
        // Android's main thread, so touching the adapter there is allowed.
        call.enqueue(callback);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back key; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_all_activity_tvshows);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The enter transition slides the screen in from the bottom edge.
        Slide slide = new Slide(Gravity.BOTTOM);
        getWindow().setEnterTransition(slide);
        getWindow().setAllowEnterTransitionOverlap(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // The unchecked cast relies on the sender having put an ArrayList of TVShow under this
        // key.
        tvShows = (ArrayList<TVShow>) intent.getSerializableExtra(EncodedStrings.decrypt(-30191080768258L));
        category = intent.getStringExtra(EncodedStrings.decrypt(-30212555604738L));
        setTitle(category);
        recyclerView = findViewById(R.id.seeAllActivityRecyclerViewTVShows);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        // Two decorations are added: this one uses the spacing dimension, and GridItemDecoration
        // below adds 16dp gaps across the 2 spans.
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
        adapter = new SeeAllTvShowsAdapter(tvShows, this);
        int spanCount = 2;
        int orientation = GridLayoutManager.VERTICAL;
        boolean reverseLayout = false;
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount, orientation, reverseLayout);
        recyclerView.addItemDecoration(new GridItemDecoration(spanCount, DimensionUtils.dpToPx(this, 16), true));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // The listener tracks the layout manager's scroll position and calls onLoadMore with the
        // next page number, which is passed straight to loadPage.
        endlessScrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                loadPage(page);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

}
