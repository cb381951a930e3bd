package ui;

import app.hdtoday.tv.R;

/**
 * The views of the item layouts that the Kotlin adapters look up.
 */
public class ViewIds {
    public static final int itemTitle = R.id.itemTitle;
    public static final int moviePoster = R.id.moviePoster;
    public static final int releaseYear = R.id.releaseYear;
    public static final int ratingText = R.id.ratingText;
    public static final int cardRoot = R.id.cardRoot;
    public static final int castProfileImage = R.id.castProfileImage;
    public static final int castImage = R.id.castImage;
    public static final int castName = R.id.castName;
    public static final int castCharacter = R.id.castCharacter;
}
