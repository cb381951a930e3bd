/*
 * Gson reads a credits reply's cast array here, and it is null if that key is absent.
 */
package com.app.hdtodaymovies.studio.models;

import java.util.ArrayList;

public class CreditResponse {
    private ArrayList<Cast> cast;

    public ArrayList<Cast> getCast() {
        return cast;
    }
}
