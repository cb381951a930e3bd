package slider;

import android.widget.ImageView;

/** One slide of an ImageSlider: a drawable, its title and an optional scale type. */
public class SliderItem {

    private final int imageRes;
    private final String title;
    private final ImageView.ScaleType scaleType;

    /** scaleType may be null to keep the ImageView's default. */
    public SliderItem(int imageRes, String title, ImageView.ScaleType scaleType) {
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
