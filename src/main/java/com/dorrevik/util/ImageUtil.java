package com.dorrevik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.request.RequestManager;
import com.dorrevik.widget.vollyextend.BitmapCache;

/**
 * 用Volley加载网络图片.
 */
public final class ImageUtil {

    /** 加载图片，失败或无地址时显示默认图；cache为true时缓存到内存 */
    public static void loadImage(Context context, NetworkImageView view, String url, int defaultResId,
            final boolean cache) {
        // One drawable serves as both placeholder and error image.
        view.setDefaultImageResId(defaultResId);
        view.setErrorImageResId(defaultResId);
        // With no URL the default is set directly and no request is queued.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultResId);
            return;
        }
        // A new loader is made on each call. Memory caching goes through the shared BitmapCache
        // only when cache is true.
        ImageLoader loader = new ImageLoader(RequestManager.getRequestQueue(context), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String key) {
                // Returning null makes ImageLoader fetch through the request queue.
                return cache ? BitmapCache.get(key) : null;
            }

            @Override
            public void putBitmap(String key, Bitmap bitmap) {
                if (cache) {
                    BitmapCache.put(key, bitmap);
                }
            }
        });
        view.setImageUrl(url, loader);
    }
}
