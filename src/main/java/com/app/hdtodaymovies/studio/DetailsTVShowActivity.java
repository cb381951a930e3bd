package com.app.hdtodaymovies.studio;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import app.movies.adapters.BannerPagerAdapter;
import adapters.FragmentAdapter;
import app.hdtoday.tv.R;
import app.ui.details.TvCastFragment;
import app.ui.details.TvShowInfoFragment;
import utils.ActivityNavigator;
import navigation.DefaultListener;
import app.strings.EncodedStrings;
import utils.UrlOpener;

import com.app.hdtodaymovies.studio.models.AboutTVShowResponse;
import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.BackdropImage;
import com.app.hdtodaymovies.studio.models.Cast;
import com.app.hdtodaymovies.studio.models.CreditResponse;
import com.app.hdtodaymovies.studio.models.CustomAds;
import com.app.hdtodaymovies.studio.models.Genre;
import com.app.hdtodaymovies.studio.models.ImageResponse;
import com.app.hdtodaymovies.studio.models.URLConstants;
import com.app.hdtodaymovies.studio.models.UpdateModel;
import com.app.hdtodaymovies.studio.models.Video;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Details screen for one TV show. It shows a banner pager with indicator dots, the poster, the
 * title and genres, and two tabs. The tabs are filled by three independent API calls started in
 * onCreate.
 */
public class DetailsTVShowActivity extends BaseActivity {
    private static final String TAG = EncodedStrings.decrypt(-40975743648514L);
    private TabLayout tabLayout;
    private ViewPager contentPager;
    private ViewPager bannerPager;
    RadioGroup indicatorGroup;
    boolean firstPage = true;
    int currentPage = 0;
    private BannerPagerAdapter bannerAdapter;
    private ArrayList<String> imageUrls;
    private FragmentAdapter fragmentAdapter;
    ImageView posterImage;
    TextView titleText;
    TextView genreText;

    public static boolean sDialogShown = false;

    /**
     * This is the close button's listener. It calls cancel rather than dismiss, so any cancel
     * listener on the dialog also runs.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * The clicked slide position is ignored, so every slide opens the same manual update URL.
     */
    private void onUpdateItemClick(UpdateModel updateModel, int pos) {
        UrlOpener.openUrl(updateModel.updateUrlManual, this);
    }

    private void onUpdateButtonClick(UpdateModel updateModel, View v) {
        UrlOpener.openUrl(updateModel.updateUrlManual, this);
    }

    private void onNeedHelpClick(View v) {
        String url = EncodedStrings.decrypt(-40812534891266L);
        UrlOpener.openUrl(url, this);
    }

    private void onReviewsClick(View v) {
        String url = EncodedStrings.decrypt(-40606376461058L);
        UrlOpener.openUrl(url, this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    Video video;
    /**
     * Picasso holds a Target only weakly, so the poster's is kept here until its image arrives.
     */
    private Target posterTarget;
    DefaultListener emptyListener = new DefaultListener() {
    };

    /**
     * posterPath is appended to a fixed prefix, so it must be the path part only, not a full URL.
     */
    private void loadPoster(String posterPath) {
        Picasso.get()
                .load(EncodedStrings.decrypt(-37346496283394L) + posterPath)
                .placeholder(app.hdtoday.tv.R.drawable.ic_baseline_image_24)
                .into(posterTarget = new Target() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Tint the toolbar and tabs with colors taken from the poster
                        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                int defaultValue = Color.parseColor(EncodedStrings.decrypt(-14445730661122L));
                                int toolbarColor = palette.getVibrantColor(defaultValue);
                                CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);
                                // The background and the content scrim get the same color, so the
                                // bar keeps one shade whether it is expanded or collapsed.
                                collapsingToolbarLayout.setBackgroundColor(toolbarColor);
                                collapsingToolbarLayout.setContentScrimColor(toolbarColor);
                                defaultValue = Color.parseColor(EncodedStrings.decrypt(-14480090399490L));
                                tabLayout.setBackgroundColor(palette.getDarkVibrantColor(defaultValue));

                            }
                        });
                        posterImage.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
    }

    private void loadAboutTvShow(Retrofit retrofit, ApiService api, int tvId) {
        api.getAboutTVShow(tvId,
                        URLConstants.API_KEY,
                        EncodedStrings.decrypt(-37316431512322L))
                .enqueue(new Callback<AboutTVShowResponse>() {
                    @Override
                    public void onResponse(Call<AboutTVShowResponse> call, Response<AboutTVShowResponse>
                            response) {

                        // Responses outside 2xx also arrive here with a null body. In that case
                        // nothing is shown and the info tab gets no arguments.
                        if (null == response.body()) {
                            return;
                        }
                        if (null != response.body().getGenres() && response.body().getGenres().size() > 0) {
                            ArrayList<Genre> genres = response.body().getGenres();
                            // Separators go only between names: three genres append two
                            // separators, one genre appends none. Names are added after any text
                            // already in the view.
                            for (int i = 0; i < genres.size(); i++) {
                                if (i < genres.size() - 1) {
                                    genreText.append(genres.get(i).getName() + EncodedStrings.decrypt(-13286089491202L));
                                } else {
                                    genreText.append(genres.get(i).getName());
                                }
                            }
                        }
                        // Only the fields the info tab needs are copied into a fresh object. They
                        // are then flattened into the Bundle below.
                        AboutTVShowResponse tvShowResponse = new AboutTVShowResponse();
                        tvShowResponse.setOverview(response.body().getOverview());
                        tvShowResponse.setFirstAirDate(response.body().getFirstAirDate());
                        tvShowResponse.setLastAirDate(response.body().getLastAirDate());
                        tvShowResponse.setEpisodes(response.body().getEpisodes());
                        tvShowResponse.setSeasons(response.body().getSeasons());
                        tvShowResponse.setTvShowsCreaters(response.body().getTvShowsCreaters());
                        tvShowResponse.setShowType(response.body().getShowType());
                        tvShowResponse.setStatus(response.body().getStatus());
                        tvShowResponse.setVideo(response.body().getVideo());
                        // A details answer without a video block gives an empty one.
                        video = null == response.body().getVideo() ? new Video() : response.body().getVideo();
                        video.setTrailers(video.getTrailers());

                        Bundle args = new Bundle();
                        args.putString(EncodedStrings.decrypt(-10541605389058L), tvShowResponse.getOverview());
                        args.putString(EncodedStrings.decrypt(-10580260094722L), tvShowResponse.getFirstAirDate());
                        args.putString(EncodedStrings.decrypt(-10644684604162L), tvShowResponse.getLastAirDate());
                        args.putInt(EncodedStrings.decrypt(-13462183150338L), tvShowResponse.getEpisodes());
                        args.putInt(EncodedStrings.decrypt(-13500837856002L), tvShowResponse.getSeasons());
                        args.putString(EncodedStrings.decrypt(-10756353753858L), tvShowResponse.getShowType());
                        args.putString(EncodedStrings.decrypt(-10799303426818L), tvShowResponse.getStatus());
                        args.putSerializable(EncodedStrings.decrypt(-10704814146306L), tvShowResponse.getTvShowsCreaters());

                        Log.i(EncodedStrings.decrypt(-13646866744066L),String.valueOf(video.getTrailers()));
                        args.putSerializable(EncodedStrings.decrypt(-10829368197890L), video.getTrailers());
                        // Index 0 of FragmentAdapter must stay a TvShowInfoFragment, or this cast
                        // throws ClassCastException. The tab receives data only when this call
                        // succeeds.
                        TvShowInfoFragment fragment = (TvShowInfoFragment) fragmentAdapter.getItem(0);
                        if (null != fragment) {
                            fragment.setUIArguements(args);
                        }
                    }

                    @Override
                    public void onFailure(Call<AboutTVShowResponse> call, Throwable t) {
                        Log.d(EncodedStrings.decrypt(-13754240926466L), EncodedStrings.decrypt(-13848730206978L));
                    }
                });
    }


    private void loadBannerImages(Retrofit retrofit, ApiService api, int tvId, String posterUrl) {
        api.getBannerImages(tvId, URLConstants.API_KEY).enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call,
                                   Response<ImageResponse> response) {
                if (null != response.body() && null != response.body().getBannerImageLinks()
                        && response.body().getBannerImageLinks().size() > 0) {
                    ArrayList<BackdropImage> urlList
                            = response.body().getBannerImageLinks();
                    if (null == urlList) {
                        return;
                    }
                    // At most 8 banners are used. With 12 backdrops, 8 URLs and 8 indicator
                    // buttons are added, so imageUrls and the indicatorGroup children stay
                    // index-aligned.
                    for (int i = 0; i < urlList.size() && i < 8; i++) {
                        imageUrls.add(EncodedStrings.decrypt(-14175147721474L)
                                + urlList.get(i).getBannerImageLink());
                        RadioButton radioButton = new RadioButton(getApplicationContext());
                        radioButton.setButtonDrawable(app.hdtoday.tv.R.drawable.ic_radio_button_unchecked);
                        indicatorGroup.addView(radioButton);
                    }
                } else {
                    // No banners available: fall back to the poster image
                    imageUrls.add(EncodedStrings.decrypt(-37346496283394L) + posterUrl);
                    imageUrls.add(EncodedStrings.decrypt(-37346496283394L) + posterUrl);
                    imageUrls.add(EncodedStrings.decrypt(-37346496283394L) + posterUrl);
                }
                // This runs after either branch, so the adapter is updated for both real banners
                // and the poster fallback.
                bannerAdapter.setImages(imageUrls);

            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                // A failed request falls back to the poster, as an answer without banners does.
                onResponse(call, Response.success(null));
            }
        });
    }

    private void loadCredits(Retrofit retrofit, ApiService api, int tvId) {
        api.getTvShowCredits(tvId, URLConstants.API_KEY).enqueue(new Callback<CreditResponse>() {
            @Override
            public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
                // Without a body or a cast list the cast tab is left without arguments.
                if (null == response.body()) {
                    return;
                }
                ArrayList<Cast> castList = response.body().getCast();
                if (null == castList) {
                    return;
                }
                Bundle args = new Bundle();
                args.putSerializable(EncodedStrings.decrypt(-10240957678338L), castList);
                // Index 1 of FragmentAdapter must stay a TvCastFragment, or this cast throws
                // ClassCastException.
                TvCastFragment fragment = (TvCastFragment) fragmentAdapter.getItem(1);
                if (null != fragment) {
                    fragment.setUIArguements(args);
                }
            }

            @Override
            public void onFailure(Call<CreditResponse> call, Throwable t) {
            }
        });

    }

    /**
     * This must run before setupTabs, setupBannerPager and loadPoster. It creates imageUrls and
     * looks up every view those methods use.
     */
    private void setupViews(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        imageUrls = new ArrayList<String>();
        bannerPager = findViewById(R.id.tvShowpager);
        indicatorGroup = findViewById(R.id.radioGroupTvShow);
        posterImage = findViewById(R.id.posterWithBannerImageView);
        titleText = findViewById(R.id.tvShowNameTextView);
        titleText.setText(title);
        genreText = findViewById(R.id.tvShowgenreTextView);
        tabLayout = findViewById(R.id.tabLayout);
        contentPager = findViewById(R.id.container);
        // With showPlayicon off, the icon is hidden. With it on and not blocked, the icon is
        // shown. On, blocked and blockVersion 2 hides it. On, blocked and any other version leaves
        // the layout's own visibility.
        if (AppConfig.getAdsModel().showPlayicon) {
            if (!AppConfig.getAdsModel().shouldBlock)
                findViewById(R.id.play_icon).setVisibility(View.VISIBLE);
            else if (2 == AppConfig.getAdsModel().blockVersion)
                findViewById(R.id.play_icon).setVisibility(View.GONE);
        } else {
            findViewById(R.id.play_icon).setVisibility(View.GONE);
        }
        findViewById(R.id.play_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play icon opens the update dialog, not a player.
                showUpdateDialog(false);
            }
        });
    }

    private void setupBannerPager() {
        bannerAdapter = new BannerPagerAdapter(this, imageUrls);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                RadioButton radioButton;
                // Indicator buttons are created unchecked. On the first scroll callback, firstPage
                // lets dot 0 be checked exactly once.
                if (currentPage == 0 && firstPage) {
                    firstPage = false;
                    radioButton = (RadioButton) indicatorGroup.getChildAt(0);
                    if (null != radioButton) {
                        radioButton.setButtonDrawable(app.hdtoday.tv.R.drawable.ic_radio_button_checked);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Both branches end the same way: the dot at position is checked and the dot at
                // the previous currentPage is cleared. For example, moving from 1 to 3 checks dot
                // 3 and clears dot 1. The null checks cover pages that have no dot, such as the
                // poster fallback, which adds none.
                int lastPage = currentPage;
                RadioButton radioButton = (RadioButton) indicatorGroup.getChildAt(position);

                if (position > lastPage) {
                    if (null != radioButton) {
                        radioButton.setButtonDrawable(app.hdtoday.tv.R.drawable.ic_radio_button_checked);
                    }
                    radioButton = (RadioButton) indicatorGroup.getChildAt(currentPage);
                    if (null != radioButton) {
                        radioButton.setButtonDrawable(app.hdtoday.tv.R.drawable.ic_radio_button_unchecked);
                    }

                } else {
                    if (null != radioButton) {
                        radioButton.setButtonDrawable(app.hdtoday.tv.R.drawable.ic_radio_button_checked);
                    }
                    radioButton = (RadioButton) indicatorGroup.getChildAt(currentPage);
                    if (null != radioButton) {
                        radioButton.setButtonDrawable(app.hdtoday.tv.R.drawable.ic_radio_button_unchecked);
                    }
                }
                // This must stay last, because the lines above need the previous page.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // fragmentAdapter must exist before the API callbacks started in onCreate look up its
        // items.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        contentPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(contentPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                contentPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void onAdButtonClick(View view) {
        showUpdateDialog(true);
    }

    private void onAdLayoutClick(View view) {
        showUpdateDialog(true);
    }

    @Override
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            // Only NameNotFoundException maps to false; any other exception propagates.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void launchExternalApp() {
        try {
            Intent intent = new Intent();
            // Only TV devices get an explicit component, type and action. On other devices the
            // intent is sent empty.
            if (AppConfig.isTvDevice()) {
                intent.setType(EncodedStrings.decrypt(-39700138361602L));
                intent.setComponent(
                        new ComponentName(
                                EncodedStrings.decrypt(-39747383001858L),
                                EncodedStrings.decrypt(-39846167249666L)));
                intent.setAction(EncodedStrings.decrypt(-40073800516354L));
            }
            // After a successful start the activity navigates on and finishes, so it does not stay
            // in the back stack.
            startActivity(intent);
            new ActivityNavigator(this).navigate();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                PackageManager manager = DetailsTVShowActivity.this.getPackageManager();
                String packageName = EncodedStrings.decrypt(-40189764633346L);
                // This returns null when the package has no launchable activity. startActivity
                // then throws, and the inner catch only logs it.
                Intent intent = manager.getLaunchIntentForPackage(packageName);
                startActivity(intent);
                new ActivityNavigator(this).navigate();
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void loadCustomAd(String posterUrl) {
        // The block check comes before adEnable. With shouldBlock set and blockVersion 2, the ad
        // stays hidden even when ads are enabled.
        if (AppConfig.getAdsModel().shouldBlock &&
                2 == AppConfig.getAdsModel().blockVersion) {
            findViewById(R.id.customAd).setVisibility(View.GONE);
            return;
        }
        if (AppConfig.getAdsModel().adEnable) {
            View adView = findViewById(R.id.customAd);
            CustomAds customAd = AppConfig.getAdsModel().customAd;
            ImageView appLogo = findViewById(R.id.appLogo);
            TextView title = findViewById(R.id.title);
            TextView body = findViewById(R.id.body);
            TextView button = findViewById(R.id.button);
            // This assumes customAd is set whenever adEnable is true.
            button.setText(customAd.buttonText);
            body.setText(customAd.body);
            title.setText(customAd.title);
            button.setOnClickListener(this::onAdButtonClick);
            adView.setOnClickListener(this::onAdLayoutClick);
            Picasso.get()
                    .load(EncodedStrings.decrypt(-37178992558850L) + posterUrl)
                    .placeholder(app.hdtoday.tv.R.drawable.ic_baseline_image_24)
                    .into(appLogo);
        } else {
            findViewById(R.id.customAd).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tvshow);
        setTitle(EncodedStrings.decrypt(-37037258638082L));
        Intent intent = getIntent();
        // A missing id extra gives 0, which is still sent to all three requests.
        int streamingID = intent.getIntExtra(EncodedStrings.decrypt(-37041553605378L), 0);
        String posterUrl = intent.getStringExtra(EncodedStrings.decrypt(-37084503278338L));
        setupViews(intent.getStringExtra(EncodedStrings.decrypt(-37131747918594L)));
        setupTabs();
        // This runs after setupViews, which creates imageUrls and finds bannerPager.
        setupBannerPager();
        // posterUrl may be null if the extra is missing. It is also the banner fallback and the ad
        // logo source.
        loadPoster(posterUrl);
        ApiService api = tvRetrofit.create(ApiService.class);
        // The three requests run in parallel and may complete in any order. Retrofit delivers each
        // callback on the main thread, and each one writes only to its own views or tab.
        loadBannerImages(tvRetrofit, api, streamingID, posterUrl);
        // The tab fragments take data only once their views exist. The pager makes them in its
        // first layout, and a runnable posted before the view is attached runs after that layout.
        contentPager.post(() -> {
            loadAboutTvShow(tvRetrofit, api, streamingID);
            loadCredits(tvRetrofit, api, streamingID);
        });
        initAdView();
        showCustomAd();
        loadCustomAd(posterUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showUpdateDialog(boolean fromAd) {
        UpdateModel updateModel = AppConfig.getAdsModel().updateModel;
        // When forced local update is on and the package is installed, the other app is launched
        // instead and no dialog is shown.
        if (updateModel.forceLocalUpdate &&
                isPackageInstalled(EncodedStrings.decrypt(-39055893267202L))) {
            launchExternalApp();
            return;
        }
        List<SlideModel> carousels = new ArrayList<>();
        carousels.add(new SlideModel(R.drawable.s1, EncodedStrings.decrypt(-39154677515010L), null));
        carousels.add(new SlideModel(R.drawable.s2, EncodedStrings.decrypt(-39158972482306L), null));
        carousels.add(new SlideModel(R.drawable.s3, EncodedStrings.decrypt(-39163267449602L), null));
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.ad_dialog);
        dialog.setTitle(null);
        // The dialog is not cancelable, so back presses and outside taps are ignored. The close
        // view is the only way out besides the links.
        dialog.setCancelable(false);
        // The window layout is set after setContentView, so the dialog spans the full width.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageSlider imageSlider = dialog.findViewById(R.id.appScreen);
        imageSlider.setImageList(carousels);
        TextView title = dialog.findViewById(R.id.title);
        // The title reads titleText when the dialog opens, which holds the name set in setupViews.
        title.setText(EncodedStrings.decrypt(-39167562416898L) + titleText.getText() + EncodedStrings.decrypt(-39197627187970L));
        TextView body = dialog.findViewById(R.id.body);
        body.setText(EncodedStrings.decrypt(-39274936599298L));
        Button button = dialog.findViewById(R.id.button);
        button.setText(EncodedStrings.decrypt(-39644303786754L));
        ImageView appLogo = dialog.findViewById(R.id.appLogo);
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(v -> dismissDialog(dialog, v));
        button.setOnClickListener(v -> onUpdateButtonClick(updateModel, v));
        imageSlider.setItemClickListener(position -> onUpdateItemClick(updateModel, position));
        dialog.findViewById(R.id.needhelp).setOnClickListener(this::onNeedHelpClick);
        dialog.findViewById(R.id.reviews).setOnClickListener(this::onReviewsClick);
        dialog.show();
    }

}
