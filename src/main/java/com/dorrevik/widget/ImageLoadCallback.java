/*
 * Handles the result of the async icon load for a CenterMessageView.
 */
package com.dorrevik.widget;

import android.graphics.Bitmap;

import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.image.AsyncImageLoader;

final class ImageLoadCallback implements AsyncImageLoader.ImageCallback {

    final CenterMessageView messageView;

    private final AsyncImageLoader imageLoader;
    ImageLoadCallback(CenterMessageView messageView, AsyncImageLoader imageLoader){
        this.messageView = messageView;
        this.imageLoader = imageLoader;
    }

    @Override
    public final void onLoaded(Bitmap bitmap, String imageUrl) {
        if (bitmap != null) {
            // The cache path is derived from the message's icon URL, not the imageUrl argument,
            // and the drawable is set through the view's main-looper handler; a null bitmap falls
            // back to the default icon.
            String path = AsyncImageLoader.getCachePath(messageView.message.getIconUrl());
            messageView.handler.post(new SetImageDrawableRunnable(this, path));
        } else {
            messageView.iconView.setImageResource(ResourceIds.DrawableRes.message_icon_default);
        }
    }
}
