/*
 * Shows TV show search results in a two-column grid, loaded one page at a time through Retrofit.
 * onCreateView creates the shows list and the adapter that reads it. searchShows clears the list
 * for page 1, appends later pages and redraws. searchCall marks the only request whose answer is
 * used, so results of a superseded query never mix into the list. searchShows must come after
 * onCreateView, since it uses the list, spinner and grid without null checks.
 */
package app.ui.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.SeeAllTvShowsAdapter;

import utils.DimensionUtils;
import helpers.GridItemDecoration;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.TVShow;
import com.app.hdtodaymovies.studio.models.TVShowResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvShowSearchFragment extends TmdbFragment
{

    ImageButton backButton;
    SeeAllTvShowsAdapter adapter;
    /**
     * Null until onCreateView. The adapter is built over this same list.
     */
    ArrayList<TVShow> shows;
    ProgressBar progressBar;
    RecyclerView resultsView;
    /**
     * The latest request. Answers to earlier ones belong to an older query and are dropped.
     */
    Call<TVShowResponse> searchCall;

    /**
     * pageNo 1 starts a fresh query. For example, pages 1, 2 and 3 build one list of three pages,
     * and a new page 1 wipes it again.
     */
    public void searchShows(String query, int pageNo)
    {
        if(pageNo == 1)
        {
            shows.clear();
            progressBar.setVisibility(View.VISIBLE);
        }

        // Shown before the request returns, so the grid stays visible while the spinner runs.
        resultsView.setVisibility(View.VISIBLE);

        ApiService apiService = searchClient.create(ApiService.class);
        // Stored before enqueue so the callbacks below can tell this call apart from older ones.
        searchCall = apiService.getSearchedShows(URLConstants.API_KEY, query,pageNo);
        searchCall.enqueue(new Callback<TVShowResponse>() {
            @Override
            public void onFailure(Call<TVShowResponse> call, Throwable t)
            {
                // A failure of an older query must neither hide the spinner nor toast over the
                // current search.
                if(call != searchCall)
                {
                    return;
                }
                if(progressBar != null)
                {
                    progressBar.setVisibility(View.GONE);
                }
                // Skips the toast when the fragment has no context, as after detachment.
                if(getContext() != null)
                    Toast.makeText(getContext(), R.string.search_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response)
            {
                // Drops answers to superseded calls, for example a slow page for "ab" arriving
                // after the search for "abc" has started.
                if(call != searchCall)
                {
                    return;
                }

                if(progressBar != null)
                {
                    progressBar.setVisibility(View.GONE);
                }

                if(resultsView != null)
                {
                    resultsView.setVisibility(View.VISIBLE);
                }

                // A null body, as for a non-success status, ends here with the spinner hidden and
                // the list unchanged.
                if(response.body() == null)
                {
                    return;
                }

                ArrayList<TVShow> searchedShows = response.body().getTvShows();

                if(searchedShows == null)
                {
                    return;
                }

                for(TVShow show: searchedShows)
                {
                    shows.add(show);
                }

                // One full redraw after every show of the page has been appended.
                adapter.notifyDataSetChanged();

            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_search_fragment, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        resultsView = view.findViewById(R.id.searchResultsRV);
        backButton = view.findViewById(R.id.searchback);
        shows = new ArrayList<>();
        // Two columns with 16 dp spacing, converted to pixels for the item decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        resultsView.addItemDecoration(new GridItemDecoration(2, DimensionUtils.dpToPx(requireContext(), 16), true));
        resultsView.setLayoutManager(gridLayoutManager);
        adapter = new SeeAllTvShowsAdapter(shows, requireContext());
        resultsView.setAdapter(adapter);

        return view;
    }


}
