/*
 * One entry of a reviews page, with author and content filled by name.
 */
package com.app.hdtodaymovies.studio.models;

public class Review {
    private String author;
    private String content;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }
}
