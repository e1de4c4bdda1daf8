/*
 * Sets the card icon on the UI thread from the cached image file; Drawable.createFromPath returns
 * null when the file cannot be decoded, which clears the icon.
 */
package com.dorrevik.widget;

import android.graphics.drawable.Drawable;

final class SetImageDrawableRunnable implements Runnable {

    final ImageLoadCallback callback;

    private final String path;
    SetImageDrawableRunnable(ImageLoadCallback callback, String path){
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void run() {
        callback.messageView.iconView.setImageDrawable(Drawable.createFromPath(path));
    }
}
