// Stand-in for the ImageSlider library's ItemClickListener, which can't be had here: called with
// the position of the tapped slide.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}
