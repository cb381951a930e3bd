package com.app.hdtodaymovies.studio.models;

public class URLConstants {
    /**
     * Sent with every TMDB request. The real key is not in these files; this placeholder is what
     * the TMDB stand-in of stubs/ accepts.
     */
    public static final String API_KEY = "stand-in-key";
}
