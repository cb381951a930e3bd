package com.app.hdtodaymovies.studio.app;

import android.app.Application;

import com.squareup.picasso.Picasso;

import session.SessionManager;

/**
 * The application: it owns the one SessionManager that every screen reads.
 */
public class App extends Application {
    private static App instance;
    private static SessionManager sessionManager;

    public static App getInstance() {
        return instance;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sessionManager = new SessionManager(this);
        // Picasso.get() finds its context through a content provider; setting the singleton here
        // does not depend on when that provider starts.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
        }
    }
}
