package utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear list: left before the first item, right after the last, and other before
 * each of the rest.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int other;

    public SpacingItemDecoration(int spacing) {
        this(spacing, spacing, spacing);
    }

    public SpacingItemDecoration(int left, int right, int other) {
        this.left = left;
        this.right = right;
        this.other = other;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? left : other;
        outRect.right = position == state.getItemCount() - 1 ? right : 0;
    }
}
