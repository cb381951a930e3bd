/*
 * Builds the home screen's two tabs by passing FragmentAdapter a new movies fragment and a new TV
 * shows fragment, each with its tab title.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.hdtoday.tv.R;
import app.ui.details.MoviesFragment;
import app.ui.details.TvShowsFragment;

/**
 * The home tabs: movies and TV shows.
 */
public class MainPagerAdapter extends FragmentAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, new Fragment[]{new MoviesFragment(), new TvShowsFragment()},
                R.string.tab_movies, R.string.tab_tv_shows);
    }
}
