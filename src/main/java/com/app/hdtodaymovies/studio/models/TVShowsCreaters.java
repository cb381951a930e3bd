package com.app.hdtodaymovies.studio.models;

import java.io.Serializable;

/**
 * One entry of a show's created_by list.
 */
public class TVShowsCreaters implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
