/*
 * Receives an icon load result for one FloatingButton slot, tallies it and passes it on with the
 * slot index.
 */
package com.dorrevik.widget;

import android.graphics.Bitmap;

import com.dorrevik.util.image.AsyncImageLoader;

final class FloatingIconCallback implements AsyncImageLoader.ImageCallback {

    final FloatingButton floatingButton;
    private final boolean countLoads;
    private final int index;

    FloatingIconCallback(FloatingButton floatingButton, boolean countLoads, int index){
        this.floatingButton = floatingButton;
        this.countLoads = countLoads;
        this.index = index;
    }

    @Override
    public final void onLoaded(Bitmap bitmap, String imageUrl) {
        // With countLoads false the result is ignored entirely; otherwise a null bitmap counts as
        // a failure in FloatingButton's shared static counters.
        if (countLoads) {
            if (bitmap != null) {
                FloatingButton.loadedCount++;
            } else {
                FloatingButton.failedCount++;
            }
            floatingButton.onIconLoaded(index, bitmap, imageUrl);
        }
    }
}
