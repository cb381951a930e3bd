package ui;

import android.view.View;

/**
 * A tap on an item of a sectioned list: the section's index, the item's position in it, and the
 * tapped view.
 */
public interface ItemClickListener {
    void onItemClick(int section, int position, View view);
}
