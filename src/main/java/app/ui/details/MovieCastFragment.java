/*
 * Fragment that lists a movie's cast: onCreateView inflates the layout and keeps the RecyclerView
 * and activity context, and a later setUIArguements call reads the cast list from a Bundle and
 * attaches an adapter with a vertical linear layout.
 */
package app.ui.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.MovieCastAdapter;

import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.models.Cast;

import java.util.ArrayList;

public class MovieCastFragment extends TmdbFragment {

  RecyclerView castRecycler;

  MovieCastAdapter castAdapter;

  ArrayList<Cast> castList;

  Context context;

  public static MovieCastFragment newInstance() {
    return new MovieCastFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    context = getActivity();
    View view = inflater.inflate(R.layout.fragment_cast_movie, container, false);

    castRecycler = view.findViewById(R.id.movieCastRecyclerview);

    return view;
  }

  /**
   * Must run after onCreateView, since castRecycler and context are set there; otherwise
   * setAdapter throws a NullPointerException that the catch only prints, leaving the RecyclerView
   * without an adapter.
   */
  public void setUIArguements(Bundle bundle) {
    try {
      castList = (ArrayList<Cast>) bundle.getSerializable(EncodedStrings.decrypt(-10494360748802L));

      castAdapter = new MovieCastAdapter(castList, context);
      castRecycler.setAdapter(castAdapter);
      LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
      castRecycler.setLayoutManager(manager);

    } catch (Exception e) {

      e.printStackTrace();
    }
  }


}
