package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.hdtoday.tv.R;

/**
 * The search tabs: the movie results and the TV results fragments it is handed.
 */
public class SearchPagerAdapter extends FragmentAdapter {

    public SearchPagerAdapter(FragmentManager fm, Fragment movies, Fragment tvShows) {
        super(fm, new Fragment[]{movies, tvShows}, R.string.tab_movies, R.string.tab_tv_shows);
    }
}
