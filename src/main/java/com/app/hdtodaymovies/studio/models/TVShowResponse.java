/*
 * Only results is mapped. This list is what TvShowCategoryAdapter hands to each row and to the
 * see-all screen.
 */
package com.app.hdtodaymovies.studio.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a TMDB TV list.
 */
public class TVShowResponse {
    @SerializedName("results")
    private ArrayList<TVShow> tvShows;

    public ArrayList<TVShow> getTvShows() {
        return tvShows;
    }

    public void setTvShows(ArrayList<TVShow> tvShows) {
        this.tvShows = tvShows;
    }
}
