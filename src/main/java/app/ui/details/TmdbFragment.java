/*
 * Base fragment whose field initializers give each instance one OkHttpClient and three Gson-backed
 * Retrofit instances aimed at The Movie Database's movie, TV and search API paths, all sharing
 * that client.
 */
package app.ui.details;

import androidx.fragment.app.Fragment;

import network.HttpClientFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TmdbFragment extends Fragment {

  OkHttpClient httpClient = HttpClientFactory.create(false);

  /**
   * Retrofit requires each base URL to end with a slash; relative endpoint paths resolve against
   * it.
   */
  Retrofit movieClient = new Retrofit.Builder()
      .baseUrl("https://api.themoviedb.org/3/movie/")
      .client(httpClient)
      .addConverterFactory(GsonConverterFactory.create())
      .build();

  Retrofit tvShowClient = new Retrofit.Builder()
      .baseUrl("https://api.themoviedb.org/3/tv/")
      .client(httpClient)
      .addConverterFactory(GsonConverterFactory.create())
      .build();

  Retrofit searchClient = new Retrofit.Builder()
  .baseUrl("https://api.themoviedb.org/3/search/")
  .client(httpClient)
  .addConverterFactory(GsonConverterFactory.create())
  .build();

}
