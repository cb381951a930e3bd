/*
 * One genre of a show's details; only the name is kept from each entry.
 */
package com.app.hdtodaymovies.studio.models;

public class Genre {
    private String name;

    public String getName() {
        return name;
    }
}
