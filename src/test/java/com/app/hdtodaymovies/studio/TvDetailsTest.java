package com.app.hdtodaymovies.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.hdtodaymovies.studio.app.App;
import com.app.hdtodaymovies.studio.models.Trailer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import app.hdtoday.tv.R;
import app.movies.adapters.BannerPagerAdapter;
import app.ui.details.TvShowInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class TvDetailsTest {
    /**
     * Prefix shared by every expected air-date text in these tests.
     */
    private static final String DAY = "-11069886366466-11598167343874";

    @Before
    public void setUp() {
        StandIns.startTmdb();
    }

    /**
     * The config is stored before the activity is built. The visibility checks made right after
     * open show that the screen applies the config during setup. Null means no config.
     */
    private static DetailsTVShowActivity open(String config, int id, String poster, String title) {
        App.getSessionManager().setAdsModel(config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsTVShowActivity.class)
                .putExtra("-37041553605378", id).putExtra("-37084503278338", poster)
                .putExtra("-37131747918594", title);
        // setup() runs create, start, resume and visible, so the views exist, but network answers
        // still need waitFor.
        return Robolectric.buildActivity(DetailsTVShowActivity.class, intent).setup().get();
    }

    /**
     * Gives -1 when the list has no adapter, so a list that was never filled can be told apart
     * from one with zero items.
     */
    private static int count(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int banners(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.tvShowpager)).getAdapter().getCount();
    }

    /**
     * Reads the drawable resource the shadow recorded for the dot's button, because a RadioButton
     * exposes no id for its icon. Only the checked icon counts as checked.
     */
    private static boolean dotChecked(RadioGroup dots, int i) {
        return shadowOf(((RadioButton) dots.getChildAt(i)).getButtonDrawable()).getCreatedFromResId()
                == R.drawable.ic_radio_button_checked;
    }

    @Test
    public void detailsFillBannerInfoAndCastTabs() throws Exception {
        DetailsTVShowActivity show = open(null, 2001, "/s2001.jpg", "Night Watchers");
        // Waits until both lists have adapters (a count of 0 or more) and the banner pager has
        // pages.
        StandIns.waitFor(() -> count(show, R.id.trailorsTvShowRecyclerView) >= 0
                && count(show, R.id.tvShowCastRecyclerView) >= 0 && banners(show) > 0);
        assertEquals("Night Watchers", text(show, R.id.tvShowNameTextView));
        assertEquals("Crime-13286089491202Drama-13286089491202Action & Adventure", text(show, R.id.tvShowgenreTextView));
        assertEquals("Old friends take a road trip that goes badly wrong.", text(show, R.id.aboutTvShowTextView));
        assertEquals(DAY + "27-116067572784662015", text(show, R.id.firstAirDateTextView));
        assertEquals(DAY + "14-116067572784662024", text(show, R.id.lastAirDateTextView));
        assertEquals("Zeno Ibsen", text(show, R.id.createdByTextView));
        assertEquals("Reality", text(show, R.id.showTypeTextView));
        assertEquals("Returning Series", text(show, R.id.showStatusTextView));
        assertEquals(2, count(show, R.id.trailorsTvShowRecyclerView));
        assertEquals(3, count(show, R.id.tvShowCastRecyclerView));

        RadioGroup dots = show.findViewById(R.id.radioGroupTvShow);
        // Show 2001 gives eight banners and one dot per banner.
        assertEquals(8, banners(show));
        assertEquals(8, dots.getChildCount());
        ViewPager pager = show.findViewById(R.id.tvShowpager);
        // The checked dot follows the pager's current page, and the dot of the previous page goes
        // back to unchecked.
        pager.setCurrentItem(3);
        assertTrue(dotChecked(dots, 3));
        assertFalse(dotChecked(dots, 0));
        pager.setCurrentItem(1);
        assertTrue(dotChecked(dots, 1));
        assertFalse(dotChecked(dots, 3));
    }

    @Test
    public void playIconOpensUpdateDialog() throws Exception {
        // Turns on the play icon and sets the manual update link, which the slide and the main
        // button are expected to open.
        DetailsTVShowActivity show = open("{showPlayicon:true,updateModel:{updateUrlManual:'https://example.org/update'}}",
                2001, "/s2001.jpg", "Night Watchers");
        show.findViewById(R.id.play_icon).performClick();
        // The click shows the dialog at once, so no wait is needed before reading it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("-39167562416898Night Watchers-39197627187970", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The first child of the dialog's appScreen container is a pager of three slides.
        ViewPager slides = (ViewPager) ((ViewGroup) dialog.findViewById(R.id.appScreen)).getChildAt(0);
        assertEquals(3, slides.getAdapter().getCount());

        // The pager adds slide views only when it lays out, so the test waits before clicking the
        // first slide.
        StandIns.waitFor(() -> slides.getChildCount() > 0);
        View[] links = {slides.getChildAt(0), dialog.findViewById(R.id.button),
                dialog.findViewById(R.id.needhelp), dialog.findViewById(R.id.reviews)};
        String[] urls = {"https://example.org/update", "https://example.org/update", "-40812534891266", "-40606376461058"};
        // Every link must start an ACTION_VIEW intent. The last two links open fixed values from
        // the app rather than the config link.
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            // getNextStartedActivity removes the intent, so each pass sees only the intent that
            // its own click started.
            Intent opened = shadowOf(show).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(urls[i], opened.getDataString());
        }
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void trailerTapPlaysItsKeyInYTActivity() throws Exception {
        DetailsTVShowActivity show = open(null, 2001, "/s2001.jpg", "Night Watchers");
        RecyclerView trailers = show.findViewById(R.id.trailorsTvShowRecyclerView);
        // Waiting for the holder at position 1 also makes sure the trailers have loaded and been
        // laid out.
        StandIns.waitFor(() -> trailers.findViewHolderForAdapterPosition(1) != null);
        trailers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.trailerCardView).performClick();
        Intent next = shadowOf(show).getNextStartedActivity();
        assertEquals("v2001b", next.getStringExtra("-14514450137858"));
        // The player is built from the intent the tap produced, which shows that the extra reaches
        // videoId.
        YTActivity player = Robolectric.buildActivity(YTActivity.class, next).setup().get();
        assertEquals("v2001b", player.videoId);
        assertEquals(View.VISIBLE, player.findViewById(R.id.loader).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.youtube_player_view).getVisibility());
    }

    @Test
    public void emptyDataShowsPosterBannersAndNoTrailersOrCastText() throws Exception {
        // One wait covers all three screens, because they share the main looper.
        DetailsTVShowActivity noBackdrops = open(null, 2004, "/s2004.jpg", "Northern Harbor");
        DetailsTVShowActivity noVideos = open(null, 2003, "/s2003.jpg", "Harbor Street");
        DetailsTVShowActivity noCast = open(null, 2005, "/s2005.jpg", "Star Academy");
        StandIns.waitFor(() -> banners(noBackdrops) > 0
                && noVideos.findViewById(R.id.noTVTrailerTextView).getVisibility() == View.VISIBLE
                && noCast.findViewById(R.id.noCastTextView).getVisibility() == View.VISIBLE);
        assertEquals(3, banners(noBackdrops));
        // Reads the adapter's private images list by reflection. Each of the three pages must hold
        // the same string built from the poster path.
        Field pages = BannerPagerAdapter.class.getDeclaredField("images");
        pages.setAccessible(true);
        assertEquals(Collections.nCopies(3, "-37346496283394/s2004.jpg"),
                pages.get(((ViewPager) noBackdrops.findViewById(R.id.tvShowpager)).getAdapter()));
        // Poster-only banners get no indicator dots.
        assertEquals(0, ((RadioGroup) noBackdrops.findViewById(R.id.radioGroupTvShow)).getChildCount());
        assertEquals("-10910972576514", text(noVideos, R.id.noTVTrailerTextView));
        // -1 means the trailer list never got an adapter, not merely an empty one.
        assertEquals(-1, count(noVideos, R.id.trailorsTvShowRecyclerView));
        assertEquals("-10296792253186", text(noCast, R.id.noCastTextView));
        assertEquals(-1, count(noCast, R.id.tvShowCastRecyclerView));

        // Every request gets this body, which has no video or cast block. The server is stopped
        // once the answer has been handled.
        HttpServer noVideoBlock = StandIns.answerAll(200, "{\"name\":\"Quiet Town\",\"overview\":\"No video block.\"}");
        DetailsTVShowActivity quiet = open(null, 2010, "/s2010.jpg", "Quiet Town");
        // Waits until OkHttp has no call running, then idles the looper once more so the callback
        // posted to the main thread runs before the assertion.
        StandIns.waitFor(() -> quiet.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        noVideoBlock.stop(0);
        assertEquals("No video block.", text(quiet, R.id.aboutTvShowTextView));
    }

    @Test
    public void infoTabFormatsAirDates() throws Exception {
        DetailsTVShowActivity show = open(null, 9999, "/x.jpg", "Unknown");
        // Lets the network answer land first, so a late answer can't overwrite the values set by
        // hand below.
        StandIns.waitFor(() -> show.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        TvShowInfoFragment info = (TvShowInfoFragment) show.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TvShowInfoFragment).findFirst().get();
        Bundle args = new Bundle();
        // The yyyy-MM-dd value under the first key becomes the first air date text. The empty
        // second value gives a fixed text in the last air date view.
        args.putString("-10580260094722", "2015-05-27");
        args.putString("-10644684604162", "");
        args.putString("-10756353753858", "Reality");
        args.putSerializable("-10829368197890", new ArrayList<Trailer>());
        info.setUIArguements(args);
        assertEquals(DAY + "27-116067572784662015", text(show, R.id.firstAirDateTextView));
        assertEquals("-11619642180354", text(show, R.id.lastAirDateTextView));
        assertEquals("Reality", text(show, R.id.showTypeTextView));

        // A date without a day is not applied, and the type set in the same bundle keeps its
        // earlier text too, so the whole update is skipped.
        args.putString("-10580260094722", "2015-05");
        args.putString("-10756353753858", "Scripted");
        info.setUIArguements(args);
        assertEquals(DAY + "27-116067572784662015", text(show, R.id.firstAirDateTextView));
        assertEquals("Reality", text(show, R.id.showTypeTextView));
    }

    @Test
    public void playIconAndCustomAdFollowConfig() throws Exception {
        String ad = "adEnable:true,customAd:{title:'Ad',body:'Body',buttonText:'Go'}";
        // With no config, the play icon and the custom ad stay hidden and no dialog appears.
        DetailsTVShowActivity plain = open(null, 9999, "/x.jpg", "x");
        assertEquals(View.GONE, plain.findViewById(R.id.play_icon).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.customAd).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // Installs a package under this name before the forced-update screen opens. Its play click
        // then starts an intent with no component and finishes the screen instead of showing a
        // dialog.
        PackageInfo other = new PackageInfo();
        other.packageName = "-39055893267202";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        DetailsTVShowActivity forced = open("{showPlayicon:true,updateModel:{forceLocalUpdate:true}}", 9999, "/x.jpg", "x");
        forced.findViewById(R.id.play_icon).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(forced).getNextStartedActivity().getComponent());
        assertTrue(forced.isFinishing());

        // One config string drives both the inline custom ad and the custom ad dialog shown on
        // open.
        DetailsTVShowActivity shown = open("{showPlayicon:true," + ad
                + ",customAdDialog:{title:'Try',body:'New app',buttonText:'Get'}}", 9999, "/x.jpg", "x");
        assertEquals(View.VISIBLE, shown.findViewById(R.id.play_icon).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.customAd).getVisibility());
        assertEquals("Ad", text(shown, R.id.title));
        assertEquals("Body", text(shown, R.id.body));
        assertEquals("Go", text(shown, R.id.button));
        Dialog custom = ShadowDialog.getLatestDialog();
        assertTrue(custom.isShowing());
        assertEquals("New app", ((TextView) custom.findViewById(android.R.id.message)).getText().toString());

        // With blockVersion 2 the play icon and the ad are both hidden. With blockVersion 1 below,
        // only the play icon is hidden.
        DetailsTVShowActivity blocked = open("{showPlayicon:true,shouldBlock:true,blockVersion:2," + ad + "}", 9999, "/x.jpg", "x");
        assertEquals(View.GONE, blocked.findViewById(R.id.play_icon).getVisibility());
        assertEquals(View.GONE, blocked.findViewById(R.id.customAd).getVisibility());

        DetailsTVShowActivity oldBlock = open("{showPlayicon:true,shouldBlock:true,blockVersion:1," + ad + "}", 9999, "/x.jpg", "x");
        assertEquals(View.GONE, oldBlock.findViewById(R.id.play_icon).getVisibility());
        assertEquals(View.VISIBLE, oldBlock.findViewById(R.id.customAd).getVisibility());
    }
}
