/*
 * Searches movies by text and shows the results in a two-column grid, loading further pages as the
 * user scrolls. Submitting a query requests page 1 and replaces the scroll listener with one bound
 * to that query, and that listener requests later pages through the same searchMovies method. Each
 * reply is appended to the movies list the adapter was built with. searchCall holds the latest
 * request so callbacks from older calls are ignored, and onNewIntent runs searches that arrive as
 * intents.
 */
package com.app.hdtodaymovies.studio;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.SearchMoviesAdapter;
import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.Movie;
import com.app.hdtodaymovies.studio.models.MovieResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;

import java.util.ArrayList;

import utils.UrlOpener;

import retrofit2.Response;
import retrofit2.Call;

import utils.DimensionUtils;
import helpers.EndlessScrollListener;
import helpers.GridItemDecoration;

public class SearchMovieActivity extends BaseActivity {
    SearchView searchView;
    ProgressBar progressBar;
    RecyclerView resultsView;
    /**
     * The list handed to the adapter; it is cleared and appended to in place and never replaced,
     * so the adapter keeps showing this same object.
     */
    ArrayList<Movie> movies;
    SearchMoviesAdapter adapter;
    ImageButton backButton;
    /**
     * Rebuilt for every submitted query so paging always uses the current query string.
     */
    private EndlessScrollListener scrollListener;
    /**
     * The latest request. Answers to earlier ones belong to an older query and are dropped.
     */
    private Call<MovieResponse> searchCall;

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Only page 1 shows the progress bar; later pages load without it while the grid stays
     * visible.
     */
    private void searchMovies(String query, final int pageNo) {

        if (pageNo == 1)
            progressBar.setVisibility(View.VISIBLE);
        resultsView.setVisibility(View.VISIBLE);
        searchView.clearFocus();
        // searchCall is set before enqueue, so the callbacks below can compare the call they
        // receive with the newest one.
        searchCall = searchRetrofit.create(ApiService.class).getSearchedMovies(URLConstants.API_KEY, query, pageNo);
        searchCall.enqueue(new retrofit2.Callback<MovieResponse>() {
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable e) {
                // Example: submitting "star" and then "star wars" makes the first call stale; if
                // its reply arrives late it returns here without touching the bar or the list.
                if (call != searchCall)
                    return;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SearchMovieActivity.this, R.string.search_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                if (call != searchCall)
                    return;
                progressBar.setVisibility(View.GONE);
                resultsView.setVisibility(View.VISIBLE);
                // Pages are appended in the order their responses arrive. An error status (no
                // body) or a null list leaves the shown results unchanged.
                if (response.body() == null)
                    return;
                ArrayList<Movie> movies = response.body().getMovies();
                if (movies == null)
                    return;

                for (Movie m : movies) {
                    SearchMovieActivity.this.movies.add(m);
                }

                // The whole data set is refreshed because the new items are appended without
                // tracking their positions.
                adapter.notifyDataSetChanged();
            }
        });

        backButton.setOnClickListener(v -> goBack(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        final SearchManager searchManager = getSystemService(SearchManager.class);

        searchView = findViewById(R.id.search_view);
        searchView.setQueryHint(EncodedStrings.decrypt(-13964694323970L));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // The search action and flags are added to the view's existing IME options; the
        // NO_EXTRACT_UI and NO_FULLSCREEN flags keep the field inline instead of opening a
        // full-screen editor.
        searchView.setImeOptions(searchView.getImeOptions()
                | EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);

        progressBar = findViewById(R.id.progressBar);
        resultsView = findViewById(R.id.searchResultsRV);
        backButton = findViewById(R.id.searchback);
        movies = new ArrayList<>();
        // Two columns, matching the span count of 2 passed to GridItemDecoration below.
        final GridLayoutManager gLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);


        // The 16 dp gap is converted to pixels for the current screen density.
        resultsView.addItemDecoration(new GridItemDecoration(2, DimensionUtils.dpToPx(SearchMovieActivity.this, 16), true));
        resultsView.setLayoutManager(gLayoutManager);
        adapter = new SearchMoviesAdapter(movies, SearchMovieActivity.this);
        resultsView.setAdapter(adapter);


        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // Any edit of the text hides the grid and the spinner and empties the list; no
                // request is made until the query is submitted.
                resultsView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                movies.clear();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                // searchMovies makes the list visible, then the next lines hide and empty it. It
                // stays hidden until the onResponse callback fills it and shows it again.
                searchMovies(query, 1);
                resultsView.setVisibility(View.GONE);
                movies.clear();

                // Setup OnScrollListener, in place of the one of the previous query
                resultsView.removeOnScrollListener(scrollListener);
                scrollListener = new EndlessScrollListener(gLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                        // The page number is supplied by EndlessScrollListener as the user nears
                        // the end of the grid.
                        searchMovies(query, page);
                    }
                };
                // Adds the scroll listener to RecyclerView
                resultsView.addOnScrollListener(scrollListener);

                return true;
            }
        });

        UrlOpener.setupSearchView(searchView, this);

        findViewById(R.id.searchback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initAdView();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only intents whose action matches an encoded constant are handled, and a null or empty
        // query extra is ignored.
        if (EncodedStrings.decrypt(-14024823866114L).equals(intent.getAction())) {
            final String query = intent.getStringExtra(EncodedStrings.decrypt(-14149377917698L));
            if (!TextUtils.isEmpty(query)) {
                searchView.setQuery(query, false);
                // This path calls searchMovies directly and does not clear the list or replace the
                // scroll listener the way a submit does.
                searchMovies(query, 1);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes the activity directly.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
