package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.hdtodaymovies.studio.models.AdsModel;
import com.google.gson.Gson;

/**
 * What the app keeps between runs, in SharedPreferences: the remote config as JSON, and the user's
 * login state and email.
 */
public class SessionManager {
    private static final String PREFS = "session";
    private static final String KEY_ADS_MODEL = "ads_model";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_EMAIL = "email";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setAdsModel(String json) {
        prefs.edit().putString(KEY_ADS_MODEL, json).apply();
    }

    /**
     * Never null: callers read its fields at once, so an empty model stands in until a config is
     * stored.
     */
    public AdsModel getAdsModel() {
        AdsModel model = new Gson().fromJson(prefs.getString(KEY_ADS_MODEL, null), AdsModel.class);
        return model != null ? model : new AdsModel();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(KEY_LOGGED_IN, false);
    }

    public String getEmail() {
        return prefs.getString(KEY_EMAIL, null);
    }
}
