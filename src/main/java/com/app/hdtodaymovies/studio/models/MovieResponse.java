/*
 * Only results is mapped, so a page without a results key leaves movies null, which callers check
 * before use.
 */
package com.app.hdtodaymovies.studio.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a TMDB movie list.
 */
public class MovieResponse {
    @SerializedName("results")
    private ArrayList<Movie> movies;

    public ArrayList<Movie> getMovies() {
        return movies;
    }

    public void setMovies(ArrayList<Movie> movies) {
        this.movies = movies;
    }
}
