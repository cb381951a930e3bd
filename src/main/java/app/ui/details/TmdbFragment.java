package app.ui.details;

import androidx.fragment.app.Fragment;

import network.HttpClientFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class TmdbFragment extends Fragment {

  /**
   * All three Retrofit instances share this one client and its settings.
   */
  OkHttpClient httpClient = HttpClientFactory.create(false);

  /**
   * Each base URL ends in '/', as Retrofit requires, so relative paths resolve under movie/, tv/
   * or search/.
   */
  Retrofit movieApi = new Retrofit.Builder()
      .baseUrl("https://api.themoviedb.org/3/movie/")
      .client(httpClient)
      .addConverterFactory(d5.a_2.f())
      .build();

  Retrofit tvApi = new Retrofit.Builder()
      .baseUrl("https://api.themoviedb.org/3/tv/")
      .client(httpClient)
      .addConverterFactory(d5.a_2.f())
      .build();

  Retrofit searchApi = new Retrofit.Builder()
  .baseUrl("https://api.themoviedb.org/3/search/")
  .client(httpClient)
  .addConverterFactory(d5.a_2.f())
  .build();

}
