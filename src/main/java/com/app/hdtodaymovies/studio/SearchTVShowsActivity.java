/*
 * Searches movies and TV shows together from a single search box, showing each kind in its own
 * tab. setupViewPager creates one fragment for each kind and gives both to the pager adapter, and
 * the activity keeps references to them. Every submitted query, and every query arriving in a
 * search intent, is then sent to both fragments as page 1 and the keyboard is hidden.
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
import android.widget.SearchView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.hdtoday.tv.R;

import adapters.SearchPagerAdapter;
import app.strings.EncodedStrings;

import com.google.android.material.tabs.TabLayout;

import app.ui.details.MovieSearchFragment;
import app.ui.details.TvShowSearchFragment;

import utils.UrlOpener;

public class SearchTVShowsActivity extends BaseActivity {

    SearchView searchView;
    ImageButton backButton;
    private ViewPager viewPager;
    /**
     * Both fragments are created in setupViewPager, which onCreate calls, so they exist before a
     * query can be submitted or onNewIntent can run.
     */
    private MovieSearchFragment movieFragment;
    private TvShowSearchFragment tvFragment;

    private void setupViewPager() {
        movieFragment = new MovieSearchFragment();
        tvFragment = new TvShowSearchFragment();

        // The adapter receives these same instances, so the search calls made on the fields go to
        // the fragments the pager was given.
        final SearchPagerAdapter fragmentAdapter = new SearchPagerAdapter(getSupportFragmentManager(), movieFragment, tvFragment);

        // Initializing the TabLayout
        TabLayout tabLayout = findViewById(R.id.mainTL);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // Initializing ViewPager
        viewPager = findViewById(R.id.containerVP);
        viewPager.setAdapter(fragmentAdapter);

        // Creating TabPager
        tabLayout.setupWithViewPager(viewPager);
        // Only onTabSelected acts: it moves the pager to the tapped tab's position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        final SearchManager searchManager = getSystemService(SearchManager.class);

        searchView = findViewById(R.id.search_view);
        searchView.setQueryHint(EncodedStrings.decrypt(-25642710401794L));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        searchView.setImeOptions(searchView.getImeOptions()
                | EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);

        backButton = findViewById(R.id.searchback);
        final GridLayoutManager gLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                TextUtils.isEmpty(newText);

                // Returning true marks the change as handled; typing by itself starts no search.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Both kinds are searched from page 1 at once, one call for each fragment.
                movieFragment.searchMovies(query, 1);
                tvFragment.searchShows(query, 1);
                UrlOpener.hideSearchKeyboard(searchView, SearchTVShowsActivity.this);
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

        // Runs last in onCreate; the fragments are first needed only when a query arrives, which
        // happens after onCreate has finished.
        setupViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The action and the query extra key are encoded constants; a null or empty query is
        // ignored.
        if (EncodedStrings.decrypt(-25694250009346L).equals(intent.getAction())) {
            final String query = intent.getStringExtra(EncodedStrings.decrypt(-25818804060930L));
            if (!TextUtils.isEmpty(query)) {
                searchView.setQuery(query, false);
                movieFragment.searchMovies(query, 1);
                tvFragment.searchShows(query, 1);
                UrlOpener.hideSearchKeyboard(searchView, this);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike SearchMovieActivity, the up arrow goes through onBackPressed instead of
            // calling finish directly.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
