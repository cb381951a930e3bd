package com.app.hdtodaymovies.studio.models;

import java.io.Serializable;

/**
 * One video of a show; key is the YouTube video id.
 */
public class Trailer implements Serializable {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
