// Stand-in for the ImageSlider library's ImageSlider view, which can't be had here: a ViewPager
// that shows one SlideModel at a time (drawable with its title over it); no auto-scroll, no
// indicators.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds pages on demand: setImageList copies the given list into a fresh adapter, so later edits
 * to the caller's list never show, and instantiateItem adds each page's views while destroyItem
 * removes them. Taps read the listener field when they happen, so a listener set after
 * setImageList still gets them, and with no listener taps are ignored.
 */
public class ImageSlider extends FrameLayout {

    private final ViewPager viewPager;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> imageList) {
        viewPager.setAdapter(new SlideAdapter(new ArrayList<>(imageList)));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class SlideAdapter extends PagerAdapter {

        private final List<SlideModel> items;

        SlideAdapter(List<SlideModel> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            SlideModel item = items.get(position);
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);

            ImageView image = new ImageView(context);
            image.setImageResource(item.getImageRes());
            if (item.getScaleType() != null) {
                image.setScaleType(item.getScaleType());
            }
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            if (item.getTitle() != null && !item.getTitle().isEmpty()) {
                TextView title = new TextView(context);
                title.setText(item.getTitle());
                title.setTextColor(Color.WHITE);
                title.setBackgroundColor(0x80000000);
                int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
                title.setPadding(pad, pad, pad, pad);
                page.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            page.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
