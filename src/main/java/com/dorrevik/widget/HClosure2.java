package com.dorrevik.widget;

import android.graphics.Bitmap;

import com.dorrevik.util.image.AsyncImageLoader;

final class HClosure2 implements AsyncImageLoader.ImageCallback {

    final FloatingButton floatingButton;
    private final boolean countLoads;
    private final int index;

    HClosure2(FloatingButton floatingButton, boolean countLoads, int index){
        this.floatingButton = floatingButton;
        this.countLoads = countLoads;
        this.index = index;
    }

    @Override
    public final void onLoaded(Bitmap bitmap, String imageUrl) {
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
