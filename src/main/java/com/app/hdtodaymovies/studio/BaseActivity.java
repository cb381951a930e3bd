/*
 * Base activity that the app's screens extend, giving each one a shared session, three Retrofit
 * clients for the movie, tv and search paths of one API host, and a lazily built loading dialog.
 * When another app's package is installed, its lifecycle hooks hand control to ActivityNavigator
 * on every resume and stop. launchExternalApp tries an explicit intent into that app and falls
 * back to the app's launch intent.
 */
package com.app.hdtodaymovies.studio;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.hdtoday.tv.R;

import com.app.hdtodaymovies.studio.app.App;

import retrofit2.converter.gson.GsonConverterFactory;
import utils.UrlOpener;
import network.HttpClientFactory;
import session.SessionManager;
import utils.ActivityNavigator;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class BaseActivity extends AppCompatActivity {
    SessionManager sessionManager = App.getSessionManager();
    Dialog loadingDialog;
    /**
     * One HTTP client backs all three Retrofit instances below, so they share its settings and
     * connection pool.
     */
    OkHttpClient okHttpClient = HttpClientFactory.create(false);
    /**
     * Retrofit needs each base URL to end in "/" so that relative endpoint paths resolve under
     * movie/, tv/ or search/.
     */
    Retrofit movieRetrofit = new Retrofit.Builder().baseUrl("https://api.themoviedb.org/3/movie/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    Retrofit tvRetrofit = new Retrofit.Builder().baseUrl("https://api.themoviedb.org/3/tv/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    Retrofit searchRetrofit = new Retrofit.Builder().baseUrl("https://api.themoviedb.org/3/search/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();


    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so the result is
     * true only when the lookup returns.
     */
    public boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public void dismissLoader() {
        // The dialog exists only after showLoader has run once, so calling this before then does
        // nothing.
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

    /**
     * When logged in, the intent becomes a text/plain SEND aimed at an explicit activity in the
     * other package; otherwise it carries no target. Either way, this activity navigates and
     * finishes only after startActivity returns.
     */
    public void launchExternalApp() {
        try {
            Intent in = new Intent();
            if (sessionManager.isLoggedIn()) {
                in.setType("text/plain");
                in.setComponent(new ComponentName("app.yesmovies.original", "com.app.hdmovies.freemovies.activities.LoginActivity"));
                in.setAction("android.intent.action.SEND");
            }
            startActivity(in);
            new ActivityNavigator(this).navigate();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the other app's launch intent
            try {
                // getLaunchIntentForPackage returns null when the package has no launcher entry;
                // any exception here is only printed, and the activity stays open.
                startActivity(getPackageManager().getLaunchIntentForPackage("app.yesmovies.original"));
                new ActivityNavigator(this).navigate();
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void initAdView() {
        final LinearLayout adView = findViewById(R.id.adView);
        runOnUiThread(() -> {


        });


    }

    public void showCustomAd() {
        // The custom ad dialog data comes from the ads model stored in the session.
        UrlOpener.showCustomAdDialog(this, sessionManager.getAdsModel().customAdDialog);
    }

    public void showLoader() {
        // One dialog per activity is built once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.loader_layout);
        }
        // Repeated calls while the dialog is visible return here, so show() is never stacked.
        if (loadingDialog.isShowing()) {
            return;
        }
        // Non-cancelable, so the back key cannot close it; only dismissLoader does.
        loadingDialog.setCancelable(false);
        loadingDialog.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        // A transparent window background leaves only the loader layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to any subclass screen re-checks the package and
        // navigates again.
        if (isPackageInstalled("app.yesmovies.original")) {
            try {
                new ActivityNavigator(this).navigate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same check also runs when the activity stops, so leaving the screen can trigger
        // navigation too.
        if (isPackageInstalled("app.yesmovies.original")) {
            try {
                new ActivityNavigator(this).navigate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
