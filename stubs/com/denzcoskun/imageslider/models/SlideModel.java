// Stand-in for the ImageSlider library's SlideModel, which can't be had here.
package com.denzcoskun.imageslider.models;

import android.widget.ImageView;

/** One slide of an ImageSlider: a drawable, its title and an optional scale type. */
public class SlideModel {

    private final int imageRes;
    private final String title;
    private final ImageView.ScaleType scaleType;

    /** scaleType may be null to keep the ImageView's default. */
    public SlideModel(int imageRes, String title, ImageView.ScaleType scaleType) {
        this.imageRes = imageRes;
        this.title = title;
        this.scaleType = scaleType;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }
}
