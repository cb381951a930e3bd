/*
 * Declares the TMDB calls as Retrofit Call objects that callers enqueue. Paths are relative, so
 * the same path, such as popular or top_rated, reaches movies or shows depending on the base URL
 * of the Retrofit that builds the service. Every call sends the API key as a query parameter, and
 * list calls take a page number, with the first page being 1.
 */
package com.app.hdtodaymovies.studio.models;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * TMDB's endpoints, relative to the movie/, tv/ and search/ base URLs of the Retrofit instance
 * that creates the service.
 */
public interface ApiService {
    /**
     * Same path as getPopular below; only the base URL and the reply type tell the two apart.
     */
    @GET("popular")
    Call<MovieResponse> getPopularMovies(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("now_playing")
    Call<MovieResponse> getNowPlayingMovies(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("top_rated")
    Call<MovieResponse> getTopRatedMovies(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("upcoming")
    Call<MovieResponse> getUpcomingMovies(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("{id}/similar")
    Call<MovieResponse> getSimilarMovies(@Path("id") int id, @Query("api_key") String apiKey, @Query("page") int page);

    @GET("{id}/credits")
    Call<CreditResponse> getMovieCredits(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("{id}/reviews")
    Call<ReviewResponse> getMovieReviews(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("airing_today")
    Call<TVShowResponse> getAiringToday(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("on_the_air")
    Call<TVShowResponse> getOnAir(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("popular")
    Call<TVShowResponse> getPopular(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("top_rated")
    Call<TVShowResponse> getTopRated(@Query("api_key") String apiKey, @Query("page") int page);

    /**
     * appendToResponse names extra resources to fold into the same reply, such as the videos block
     * that AboutTVShowResponse reads.
     */
    @GET("{id}")
    Call<AboutTVShowResponse> getAboutTVShow(@Path("id") int id, @Query("api_key") String apiKey,
                                             @Query("append_to_response") String appendToResponse);

    @GET("{id}/images")
    Call<ImageResponse> getBannerImages(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("{id}/credits")
    Call<CreditResponse> getTvShowCredits(@Path("id") int id, @Query("api_key") String apiKey);

    /**
     * Resolved against the search base URL, this gives search/movie, and query carries the text
     * being searched.
     */
    @GET("movie")
    Call<MovieResponse> getSearchedMovies(@Query("api_key") String apiKey, @Query("query") String query, @Query("page") int page);

    @GET("tv")
    Call<TVShowResponse> getSearchedShows(@Query("api_key") String apiKey, @Query("query") String query, @Query("page") int page);

    @POST
    Call<ResponseBody> submitFeedback(@Url String url, @Body HashMap<String, Object> body);
}
