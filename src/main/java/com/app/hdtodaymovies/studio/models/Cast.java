package com.app.hdtodaymovies.studio.models;

import java.io.Serializable;

/**
 * One cast member of a movie or show; the field names are TMDB's.
 */
public class Cast implements Serializable {
    private String name;
    private String character;
    private String profile_path;

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfile_path() {
        return profile_path;
    }
}
