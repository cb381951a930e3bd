/*
 * Shows movie search results in a two-column grid and loads them one page at a time through a
 * Retrofit search call. onCreateView builds the grid, the adapter and the list that the adapter
 * reads. searchMovies then fills that same list asynchronously and tells the adapter to redraw.
 * Page 1 starts a new query by clearing the list, and later pages append to it. Only the call held
 * in searchCall may change the screen, so an answer to a superseded query is ignored.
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

import app.movies.adapters.SearchMoviesAdapter;

import utils.DimensionUtils;
import helpers.GridItemDecoration;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.Movie;
import com.app.hdtodaymovies.studio.models.MovieResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieSearchFragment extends TmdbFragment
{

    ImageButton backButton;
    SearchMoviesAdapter adapter;
    /**
     * Results in display order. The adapter is built over the instance assigned in onCreateView,
     * so additions only show after notifyDataSetChanged.
     */
    ArrayList<Movie> movies = new ArrayList<>();
    ProgressBar progressBar;
    RecyclerView resultsView;
    /**
     * The latest request. Answers to earlier ones belong to an older query and are dropped.
     */
    Call<MovieResponse> searchCall;

    /**
     * Requests one page for query: pageNo 1 resets the list and any other page appends, so page 2
     * lands after page 1's results. The view fields are null-checked here, but the response
     * handler still needs the adapter from onCreateView.
     */
    public void searchMovies(String query, int pageNo)
    {
        if(pageNo == 1)
        {
            movies.clear();
            if(progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }

        if(resultsView != null)
            resultsView.setVisibility(View.VISIBLE);

        ApiService apiService = searchClient.create(ApiService.class);
        // Assigned before enqueue, so this becomes the current call and callbacks of every earlier
        // call fail the identity checks below.
        searchCall = apiService.getSearchedMovies(URLConstants.API_KEY, query, pageNo);
        searchCall.enqueue(new Callback<MovieResponse>() {

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t)
            {
                // Reference comparison: a failure of an older query leaves the spinner and the
                // toast to the current search.
                if(call != searchCall)
                    return;
                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);
                // getContext is null while the fragment is detached, and the toast is then
                // skipped.
                if(getContext() != null)
                    Toast.makeText(getContext(), R.string.search_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response)
            {
                if(call != searchCall)
                    return;
                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if(resultsView != null)
                    resultsView.setVisibility(View.VISIBLE);
                // Retrofit gives a null body for a non-success status; the list then stays as it
                // was, with the spinner already hidden.
                if(response.body() == null)
                {
                    return;
                }

                ArrayList<Movie> searchedMovies = response.body().getMovies();

                if(searchedMovies == null)
                {
                    return;
                }

                // Appends after whatever earlier pages of the same query added.
                for(Movie movie:searchedMovies)
                {
                    movies.add(movie);
                }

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
        movies = new ArrayList<>();
        // Two columns with 16 dp spacing, converted to pixels for the item decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        resultsView.addItemDecoration(new GridItemDecoration(2, DimensionUtils.dpToPx(requireContext(), 16), true));
        resultsView.setLayoutManager(gridLayoutManager);
        adapter = new SearchMoviesAdapter(movies, requireContext());
        resultsView.setAdapter(adapter);
        return view;
    }
}
