/*
 * Nested part of AdsModel, filled by Firestore through its public fields.
 */
package com.app.hdtodaymovies.studio.models;

public class Construction {
    public boolean isConstruction;
    public String msg;
    public String url;
}
