/*
 * Holds what Gson reads from one show's details reply. @SerializedName ties each TMDB snake_case
 * key to a Java name, and fields without it must match their JSON key exactly.
 */
package com.app.hdtodaymovies.studio.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * TMDB's details of one show, with its videos appended.
 */
public class AboutTVShowResponse {
    private ArrayList<Genre> genres;
    private String overview;
    @SerializedName("first_air_date")
    private String firstAirDate;
    @SerializedName("last_air_date")
    private String lastAirDate;
    @SerializedName("number_of_episodes")
    private int episodes;
    @SerializedName("number_of_seasons")
    private int seasons;
    @SerializedName("created_by")
    private ArrayList<TVShowsCreaters> tvShowsCreaters;
    @SerializedName("type")
    private String showType;
    private String status;
    @SerializedName("videos")
    private Video video;

    /**
     * Unlike most fields here, genres has no setter and comes only from Gson.
     */
    public ArrayList<Genre> getGenres() {
        return genres;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public void setFirstAirDate(String firstAirDate) {
        this.firstAirDate = firstAirDate;
    }

    public String getLastAirDate() {
        return lastAirDate;
    }

    public void setLastAirDate(String lastAirDate) {
        this.lastAirDate = lastAirDate;
    }

    public int getEpisodes() {
        return episodes;
    }

    public void setEpisodes(int episodes) {
        this.episodes = episodes;
    }

    public int getSeasons() {
        return seasons;
    }

    public void setSeasons(int seasons) {
        this.seasons = seasons;
    }

    public ArrayList<TVShowsCreaters> getTvShowsCreaters() {
        return tvShowsCreaters;
    }

    public void setTvShowsCreaters(ArrayList<TVShowsCreaters> tvShowsCreaters) {
        this.tvShowsCreaters = tvShowsCreaters;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
