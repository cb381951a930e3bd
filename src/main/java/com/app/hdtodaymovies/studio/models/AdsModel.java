package com.app.hdtodaymovies.studio.models;

/**
 * The remote config document. Firestore maps it through its public fields, and the session keeps
 * it as JSON.
 */
public class AdsModel {
    public Construction construction;
    public boolean shouldBlock;
    public int blockVersion;
    public boolean isVidOnlyJugard;
    public UpdateModel updateModel;
    public String policy;
    public CustomAds customAdDialog;
    public boolean showPlayicon;
    public boolean adEnable;
    public CustomAds customAd;
    private int version;

    public int getVersion() {
        return version;
    }
}
