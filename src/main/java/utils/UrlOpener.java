package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;

import com.app.hdtodaymovies.studio.models.CustomAds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers the screens share: opening links, the network state, the keyboard and the search
 * box.
 */
public class UrlOpener {

    /**
     * Opens the url in whatever app handles it; a missing url or handler is only printed.
     */
    public static void openUrl(String url, Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This app's page in the store app, or on the store's web site when no store app is there.
     */
    public static void openPlayStore(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (Exception e) {
            openUrl("https://play.google.com/store/apps/details?id=" + id, context);
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * An active network that connectivity is possible on. A blocked network counts: Android
     * reports it disconnected but available, and isNetworkBlocked tells it apart.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkBlocked(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.getDetailedState() == NetworkInfo.DetailedState.BLOCKED;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSearchKeyboard(SearchView searchView, Context context) {
        searchView.clearFocus();
        hideKeyboard(searchView, context);
    }

    /**
     * Opens the search box for typing: expanded, focused, with the keyboard up.
     */
    public static void setupSearchView(SearchView searchView, Activity activity) {
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        showKeyboard(searchView.findFocus() != null ? searchView.findFocus() : searchView, activity);
    }

    public static String getCurDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Shows the config's custom ad; nothing when the config has none.
     */
    public static void showCustomAdDialog(Activity activity, CustomAds ad) {
        if (ad == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(ad.title)
                .setMessage(ad.body)
                .setPositiveButton(ad.buttonText, null)
                .show();
    }
}
