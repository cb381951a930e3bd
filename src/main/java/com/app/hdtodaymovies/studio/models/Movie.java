/*
 * Gson fills each field from the TMDB key named in @SerializedName, while id and title match their
 * keys as they stand.
 */
package com.app.hdtodaymovies.studio.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One movie of a TMDB list. Serializable, since whole lists travel in intent extras.
 */
public class Movie implements Serializable {
    private int id;
    private String title;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("release_date")
    private String date;
    @SerializedName("vote_average")
    private double rating;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getDate() {
        return date;
    }

    public double getRating() {
        return rating;
    }
}
