/*
 * Fragment that lists a TV show's cast, or a decoded message when there is none: onCreateView
 * inflates the layout and keeps the views and context, and setUIArguements later fills them from a
 * Bundle.
 */
package app.ui.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.TvShowCastAdapter;

import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.models.Cast;

import java.util.ArrayList;

public class TvCastFragment extends TmdbFragment {

  RecyclerView castRecycler;

  TvShowCastAdapter castAdapter;

  ArrayList<Cast> castList;

  Context context;

  TextView noCastTextView;

  public static TvCastFragment newInstance() {
    return new TvCastFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    context = getActivity();
    View view = inflater.inflate(R.layout.fragment_cast_tvshow, container, false);

    castRecycler = view.findViewById(R.id.tvShowCastRecyclerView);
    noCastTextView = view.findViewById(R.id.noCastTextView);

    // Starts empty, but setUIArguements replaces it with whatever the Bundle holds.
    castList = new ArrayList<>();

    return view;
  }

  public void setUIArguements(Bundle bundle) {
    try {
      // getSerializable returns null for a missing key, so size() below throws and the catch
      // prints it, leaving both views unchanged; a call before onCreateView fails the same way at
      // the null views.
      castList = (ArrayList<Cast>) bundle.getSerializable(EncodedStrings.decrypt(-10240957678338L));

      // An empty list shows the text view instead of attaching an adapter.
      if (castList.size() == 0) {

        noCastTextView.setVisibility(View.VISIBLE);
        noCastTextView.setText(EncodedStrings.decrypt(-10296792253186L));
      } else {

        castAdapter = new TvShowCastAdapter(castList, context);
        castRecycler.setAdapter(castAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        castRecycler.setLayoutManager(manager);
      }
    } catch (Exception e) {

      e.printStackTrace();
    }
  }

}
