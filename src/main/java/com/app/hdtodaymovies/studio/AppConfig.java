package com.app.hdtodaymovies.studio;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.app.hdtodaymovies.studio.app.App;
import com.app.hdtodaymovies.studio.models.AdsModel;

public class AppConfig {

    /**
     * The remote config the session stored last; an empty model when none is stored.
     */
    public static AdsModel getAdsModel() {
        return App.getSessionManager().getAdsModel();
    }

    public static boolean isTvDevice() {
        UiModeManager uiModeManager = (UiModeManager) App.getInstance().getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
