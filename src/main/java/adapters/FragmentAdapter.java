package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.hdtoday.tv.R;
import app.ui.details.TvCastFragment;
import app.ui.details.TvShowInfoFragment;

import com.app.hdtodaymovies.studio.app.App;

/**
 * A pager over fixed fragments, each titled by a string resource. getItem hands back the very
 * fragments the pager shows, so data given to them later lands on screen.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final Fragment[] pages;
    private final int[] titles;

    /**
     * The TV details tabs: 0 info, 1 cast.
     */
    public FragmentAdapter(FragmentManager fm) {
        this(fm, new Fragment[]{TvShowInfoFragment.newInstance(), TvCastFragment.newInstance()},
                R.string.tab_info, R.string.tab_cast);
    }

    public FragmentAdapter(FragmentManager fm, Fragment[] pages, int... titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return App.getInstance().getString(titles[position]);
    }
}
