/*
 * Fragment showing a TV show's details: onCreateView inflates the layout and keeps its text views,
 * trailer RecyclerView and context, then setUIArguements copies description, air dates, creators,
 * type, status and trailers from a Bundle into them. Air dates pass through formatAirDate, which
 * reorders a ten-character date into month text, day and year joined by decoded separators.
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

import app.movies.adapters.TrailerAdapter;

import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.models.TVShowsCreaters;
import com.app.hdtodaymovies.studio.models.Trailer;

import java.util.ArrayList;

import utils.DimensionUtils;
import utils.SpacingItemDecoration;

public class TvShowInfoFragment extends TmdbFragment {

  RecyclerView trailersRecycler;
  TextView aboutText;
  TextView firstAirDate;
  TextView lastAirDate;
  TextView createdBy;
  TextView showType;
  TextView showStatus;
  TextView noTrailerText;

  ArrayList<Trailer> trailers;

  Context context;
  TrailerAdapter trailerAdapter;

  public static TvShowInfoFragment newInstance() {
    return new TvShowInfoFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_info_tvshow, container, false);

    context = getActivity();

    aboutText = view.findViewById(R.id.aboutTvShowTextView);
    firstAirDate = view.findViewById(R.id.firstAirDateTextView);
    lastAirDate = view.findViewById(R.id.lastAirDateTextView);
    createdBy = view.findViewById(R.id.createdByTextView);
    showStatus = view.findViewById(R.id.showStatusTextView);
    showType = view.findViewById(R.id.showTypeTextView);
    noTrailerText = view.findViewById(R.id.noTVTrailerTextView);

    trailersRecycler = view.findViewById(R.id.trailorsTvShowRecyclerView);

    return view;
  }

  /**
   * Call only after onCreateView; the views are null before it, and the first setText would throw.
   */
  public void setUIArguements(Bundle bundle) {
    try {
      // Steps run in order inside one try, so a malformed first air date, for example, skips the
      // last air date, creators, type, status and trailers.
      aboutText.setText(bundle.getString(EncodedStrings.decrypt(-10541605389058L)));

      String date = formatAirDate(bundle.getString(EncodedStrings.decrypt(-10580260094722L)));
      firstAirDate.setText(date);
      date = formatAirDate(bundle.getString(EncodedStrings.decrypt(-10644684604162L)));
      lastAirDate.setText(date);
      // Creator names are appended, not set, so createdBy is expected to start empty; a null list
      // leaves it untouched.
      ArrayList<TVShowsCreaters> creator = (ArrayList<TVShowsCreaters>) bundle.getSerializable(EncodedStrings.decrypt(-10704814146306L));

      if (creator != null) {
        for (int i = 0; i < creator.size(); i++) {
          // Every name but the last gets a decoded separator appended, so three creators yield
          // name, separator, name, separator, name.
          if (i < creator.size() - 1) {
            createdBy.append(creator.get(i).getName() + EncodedStrings.decrypt(-10743468851970L));
          } else {
            createdBy.append(creator.get(i).getName());
          }
        }
      }
      showType.setText(bundle.getString(EncodedStrings.decrypt(-10756353753858L)));
      showStatus.setText(bundle.getString(EncodedStrings.decrypt(-10799303426818L)));

      // A missing trailers key gives null, and size() then throws into the catch.
      trailers = (ArrayList<Trailer>) bundle.getSerializable(EncodedStrings.decrypt(-10829368197890L));

      if (trailers.size() == 0) {

        noTrailerText.setVisibility(View.VISIBLE);
        noTrailerText.setText(EncodedStrings.decrypt(-10910972576514L));
      } else {

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        trailersRecycler.setLayoutManager(manager);
        // addItemDecoration adds rather than replaces; the 16, 6 and 16 dp sizes are converted to
        // pixels for the current screen via DimensionUtils.
        trailersRecycler.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(context, 16), DimensionUtils.dpToPx(context, 6), DimensionUtils.dpToPx(context, 16)));

        trailerAdapter = new TrailerAdapter(trailers, context);
        trailersRecycler.setAdapter(trailerAdapter);
      }
    } catch (Exception e) {

      e.printStackTrace();
    }
  }

  /**
   * Expects at least ten characters: characters 0 to 3 become the year, 5 to 6 the month key and 8
   * to 9 the day. A shorter string throws StringIndexOutOfBoundsException up into the catch in
   * setUIArguements. Null or empty input returns a decoded fallback instead.
   */
  private String formatAirDate(String date) {
    if (date == null || date.isEmpty()) return EncodedStrings.decrypt(-11619642180354L);

    // Parse the date
    String monthStr = date.substring(5, 7);
    // monthStr is compared with twelve decoded strings in turn; the first match picks its paired
    // decoded replacement, and no match keeps this default.
    String monthFull = EncodedStrings.decrypt(-11069886366466L);
    if (monthStr.equals(EncodedStrings.decrypt(-11074181333762L))) {
      monthFull = EncodedStrings.decrypt(-11228800156418L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11087066235650L))) {
      monthFull = EncodedStrings.decrypt(-11263159894786L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11099951137538L))) {
      monthFull = EncodedStrings.decrypt(-11301814600450L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11112836039426L))) {
      monthFull = EncodedStrings.decrypt(-11327584404226L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11125720941314L))) {
      monthFull = EncodedStrings.decrypt(-11353354208002L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11138605843202L))) {
      monthFull = EncodedStrings.decrypt(-11370534077186L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11151490745090L))) {
      monthFull = EncodedStrings.decrypt(-11392008913666L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11164375646978L))) {
      monthFull = EncodedStrings.decrypt(-11413483750146L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11177260548866L))) {
      monthFull = EncodedStrings.decrypt(-11443548521218L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11190145450754L))) {
      monthFull = EncodedStrings.decrypt(-11486498194178L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11203030352642L))) {
      monthFull = EncodedStrings.decrypt(-11520857932546L);
    } else if (monthStr.equals(EncodedStrings.decrypt(-11215915254530L))) {
      monthFull = EncodedStrings.decrypt(-11559512638210L);
    }

    String day = date.substring(8, 10);
    String year = date.substring(0, 4);

    // Result is the chosen month text, a decoded separator, the day, another decoded separator and
    // the year.
    return monthFull + EncodedStrings.decrypt(-11598167343874L) + day + EncodedStrings.decrypt(-11606757278466L) + year;
  }

}
