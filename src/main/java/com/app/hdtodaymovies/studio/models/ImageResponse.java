/*
 * A TMDB images reply in which only the backdrops array is read, into bannerImageLinks. Gson
 * ignores the reply's other arrays.
 */
package com.app.hdtodaymovies.studio.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageResponse {
    @SerializedName("backdrops")
    private ArrayList<BackdropImage> bannerImageLinks;

    public ArrayList<BackdropImage> getBannerImageLinks() {
        return bannerImageLinks;
    }
}
