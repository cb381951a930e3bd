/*
 * Builds a vertical list of four TV show sections and fills each one from its own Retrofit
 * request, all started in onCreateView right after the adapter is attached. Airing today, on air,
 * popular and top rated each fetch page 1. On success the shows are wrapped in a new
 * TVShowResponse, stored at a fixed index of the categories array the adapter reads, and the list
 * is redrawn. Answers may arrive in any order, and a failure or empty body leaves its slot null.
 */
package app.ui.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.TvShowCategoryAdapter;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.TVShow;
import com.app.hdtodaymovies.studio.models.TVShowResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvShowsFragment extends TmdbFragment
{

    /**
     * Index 0 airing today, 1 on air, 2 popular, 3 top rated. The adapter reads this same array.
     */
    TVShowResponse[] categories;
    RecyclerView recyclerView;
    TvShowCategoryAdapter adapter;

    public TvShowsFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_tvshows, container, false);
        recyclerView = view.findViewById(R.id.activityMainVerticalRecyclerView);
        // Created before any request, so every callback has a slot to write into.
        categories = new TVShowResponse[4];
        // Attached while all four slots are still null; sections appear as responses fill them.
        adapter = new TvShowCategoryAdapter(categories, getActivity());
        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // One service instance serves all four requests.
        ApiService apis = tvShowClient.create(ApiService.class);

        Call<TVShowResponse> airingTodayCategory = apis.getAiringToday(URLConstants.API_KEY,1);
        airingTodayCategory.enqueue(new Callback<TVShowResponse>() {
            // Failures are ignored; slot 0 stays null and the user is not told.
            @Override
            public void onFailure(Call<TVShowResponse> call, Throwable t)
            {

            }

            @Override
            public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response)
            {

                if(response.body() == null)
                {
                    return;
                }

                ArrayList<TVShow> shows = response.body().getTvShows();
                // A new wrapper holding just the show list is stored, rather than the response
                // body itself.
                TVShowResponse tvShowResponse = new TVShowResponse();

                if(shows == null)
                {
                    return;
                }

                tvShowResponse.setTvShows(shows);
                // Each callback writes only its own index, so a late answer never overwrites
                // another section.
                categories[0] = tvShowResponse;
                adapter.notifyDataSetChanged();
            }
        });

        Call<TVShowResponse> onAirCategory = apis.getOnAir(URLConstants.API_KEY,1);
        onAirCategory.enqueue(new Callback<TVShowResponse>() {
            @Override
            public void onFailure(Call<TVShowResponse> call, Throwable t)
            {

            }

            @Override
            public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response)
            {
                if(response.body() == null)
                {
                    return;
                }

                ArrayList<TVShow> shows = response.body().getTvShows();
                TVShowResponse tvShowResponse = new TVShowResponse();

                if(shows == null)
                {
                    return;
                }

                tvShowResponse.setTvShows(shows);
                // Slot 1 holds the on air shows.
                categories[1] = tvShowResponse;
                adapter.notifyDataSetChanged();
            }
        });

        Call<TVShowResponse> popularCategory = apis.getPopular(URLConstants.API_KEY,1);
        popularCategory.enqueue(new Callback<TVShowResponse>() {
            @Override
            public void onFailure(Call<TVShowResponse> call, Throwable t)
            {

            }

            @Override
            public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response)
            {
                // A null body, as for a non-success status, leaves the popular slot empty.
                if(response.body() == null)
                {
                    return;
                }

                ArrayList<TVShow> shows = response.body().getTvShows();
                TVShowResponse tvShowResponse = new TVShowResponse();

                if(shows == null)
                {
                    return;
                }

                tvShowResponse.setTvShows(shows);
                // Slot 2 holds the popular shows.
                categories[2] = tvShowResponse;
                adapter.notifyDataSetChanged();
            }
        });

        Call<TVShowResponse> topRatedCategory = apis.getTopRated(URLConstants.API_KEY,1);
        topRatedCategory.enqueue(new Callback<TVShowResponse>() {
            @Override
            public void onFailure(Call<TVShowResponse> call, Throwable t)
            {

            }

            @Override
            public void onResponse(Call<TVShowResponse> call, Response<TVShowResponse> response)
            {
                if(response.body() == null)
                {
                    return;
                }

                ArrayList<TVShow> shows = response.body().getTvShows();
                TVShowResponse tvShowResponse = new TVShowResponse();

                if(shows == null)
                {
                    return;
                }

                tvShowResponse.setTvShows(shows);
                // Slot 3 holds the top rated shows.
                categories[3] = tvShowResponse;
                adapter.notifyDataSetChanged();
            }
        });

        // Returned before any request has answered; the sections fill in later through the
        // callbacks.
        return view;
    }

}
