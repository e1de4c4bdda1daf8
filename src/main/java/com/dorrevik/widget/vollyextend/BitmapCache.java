/*
 * Process-wide bitmap cache keyed by string and sized in bytes, not entries, capped at one eighth
 * of the VM's maximum heap. Least recently used bitmaps are evicted first once the cap is
 * exceeded. Null keys or bitmaps are ignored.
 */
package com.dorrevik.widget.vollyextend;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 圆角图片内存缓存，按字节数限制大小.
 */
public final class BitmapCache {

    private static final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /** 取缓存图片 */
    public static Bitmap get(String key) {
        if (key == null) {
            return null;
        }
        return cache.get(key);
    }

    /** 放入缓存 */
    public static void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        cache.put(key, bitmap);
    }
}
