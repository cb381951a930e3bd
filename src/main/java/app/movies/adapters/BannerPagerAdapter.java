/*
 * Shows one centre-cropped image per URL in a ViewPager. Each page's ImageView is built when the
 * pager asks for it, and Picasso loads the image into it. The adapter keeps its own copy of the
 * URL list. setImages swaps in a new copy, and because every page reports POSITION_NONE, the pager
 * rebuilds all pages instead of keeping old ones.
 */
package app.movies.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.hdtoday.tv.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages of banner images, one URL a page.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Not final because setImages replaces the whole list instead of editing it.
     */
    private ArrayList<String> images;

    public BannerPagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = new ArrayList<>(images);
    }

    /**
     * Takes a copy, so later changes to the caller's list wait for the next call.
     */
    public void setImages(ArrayList<String> images) {
        this.images = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.get().load(images.get(position)).placeholder(R.drawable.ic_baseline_image_24).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as out of date, so after notifyDataSetChanged
        // the pager destroys and re-creates them all. Without it, pages already built would keep
        // their old images.
        return POSITION_NONE;
    }
}
