/*
 * Builds a vertical list of four movie sections and fills each one from its own Retrofit request.
 * onCreateView creates the four-slot categories array and hands it to the adapter.
 * onActivityCreated, which runs after it, enqueues the popular, now playing, top rated and
 * upcoming requests. Each success wraps its movies in a fresh MovieResponse, stores it in its
 * fixed slot and redraws the adapter, so sections fill in whatever order answers arrive. A failed
 * request or an empty body leaves its slot null.
 */
package app.ui.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.HomeSectionsAdapter;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.Movie;
import com.app.hdtodaymovies.studio.models.MovieResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoviesFragment extends TmdbFragment
{

    /**
     * Indexed by section: 0 popular, 1 now playing, 2 top rated, 3 upcoming. The adapter is given
     * this same array, so callbacks only write a slot and redraw.
     */
    private MovieResponse[] categories;
    private HomeSectionsAdapter adapter;
    private RecyclerView recyclerView;

    public MoviesFragment()
    {

    }


    /**
     * Relies on onCreateView having run first, because every callback writes into categories and
     * notifies adapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ApiService apiService = movieClient.create(ApiService.class);

        // Each of the four requests asks only for page 1.
        Call<MovieResponse> popularMoviesCall = apiService.getPopularMovies(URLConstants.API_KEY,1);

        popularMoviesCall.enqueue(new Callback<MovieResponse>() {

            // Failures are ignored; the popular slot stays null and the user is not told.
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t)
            {

            }

            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response)
            {
                if(response.body() == null)
                {
                    return;
                }

                ArrayList<Movie> movies = response.body().getMovies();
                // A new wrapper holding just the movie list is stored, rather than the response
                // body itself.
                MovieResponse movieResponse = new MovieResponse();

                if(movies == null)
                {
                    return;
                }

                movieResponse.setMovies(movies);
                // Each callback writes only its own index, so responses may arrive in any order
                // without overwriting another section.
                categories[0] = movieResponse;
                adapter.notifyDataSetChanged();
            }

        });

        Call<MovieResponse> nowPlayingMoviesCall = apiService.getNowPlayingMovies(URLConstants.API_KEY,1);
        nowPlayingMoviesCall.enqueue(new Callback<MovieResponse>() {

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t)
            {

            }

            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response)
            {
                // Same checks as the other callbacks, written as nested conditions. The inner null
                // test on movies repeats the outer one and never triggers.
                if(response.body() != null)
                {
                    if(response.body().getMovies() != null)
                    {
                        ArrayList<Movie> movies = response.body().getMovies();
                        MovieResponse movieResponse = new MovieResponse();

                        if(movies == null)
                        {
                            return;
                        }

                        movieResponse.setMovies(movies);
                        // Slot 1 holds the now playing movies.
                        categories[1] = movieResponse;
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        });

        Call<MovieResponse> topRatedMoviesCall = apiService.getTopRatedMovies(URLConstants.API_KEY,1);
        topRatedMoviesCall.enqueue(new Callback<MovieResponse>() {

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t)
            {

            }

            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response)
            {

                if(response.body() == null)
                {
                    return;
                }

                ArrayList<Movie> movies = response.body().getMovies();
                MovieResponse movieResponse = new MovieResponse();

                if(movies == null)
                {
                    return;
                }

                movieResponse.setMovies(movies);
                // Slot 2 holds the top rated movies.
                categories[2] = movieResponse;
                adapter.notifyDataSetChanged();

            }

        });

        Call<MovieResponse> upcomingMoviesCall = apiService.getUpcomingMovies(URLConstants.API_KEY,1);
        upcomingMoviesCall.enqueue(new Callback<MovieResponse>() {

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t)
            {

            }

            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response)
            {

                // A null body, as for a non-success status, leaves the upcoming slot empty.
                if(response.body() == null)
                {
                    return;
                }

                ArrayList<Movie> movies = response.body().getMovies();
                MovieResponse movieResponse = new MovieResponse();

                if(movies == null)
                {
                    return;
                }

                movieResponse.setMovies(movies);
                // Slot 3 holds the upcoming movies.
                categories[3] = movieResponse;
                adapter.notifyDataSetChanged();
            }

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_movies, container, false);
        recyclerView = view.findViewById(R.id.activityMainVerticalRecyclerView);
        // Fixed size of four, one slot per request enqueued in onActivityCreated. A new array per
        // created view starts with every section empty.
        categories = new MovieResponse[4];
        adapter = new HomeSectionsAdapter(categories, getActivity());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);

        return view;
    }

}
