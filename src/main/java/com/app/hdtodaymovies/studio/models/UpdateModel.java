/*
 * Nested in AdsModel and filled by field name from the remote config.
 */
package com.app.hdtodaymovies.studio.models;

public class UpdateModel {
    public boolean forceLocalUpdate;
    public String updateUrlManual;
}
