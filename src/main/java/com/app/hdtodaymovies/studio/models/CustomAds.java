/*
 * Text of a custom ad, nested twice in AdsModel and mapped by field name.
 */
package com.app.hdtodaymovies.studio.models;

public class CustomAds {
    public String title;
    public String body;
    public String buttonText;
}
