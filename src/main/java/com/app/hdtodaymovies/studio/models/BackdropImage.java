/*
 * One entry of TMDB's backdrops list, of which only the file path is read.
 */
package com.app.hdtodaymovies.studio.models;

import com.google.gson.annotations.SerializedName;

public class BackdropImage {
    @SerializedName("file_path")
    private String bannerImageLink;

    public String getBannerImageLink() {
        return bannerImageLink;
    }
}
