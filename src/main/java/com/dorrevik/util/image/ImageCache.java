/*
 * Fetches and caches bitmaps by URL in two tiers. A lookup checks memory first, where entries are
 * soft references the collector may clear. It then checks a file named by the URL's MD5 under the
 * directory set with setCacheDir, and a disk hit is decoded and put back into memory. loadBitmap
 * downloads over HTTP, optionally writes the raw bytes to disk, decodes them and fills memory. The
 * caller supplies the memory map, and every access here locks on it.
 */
package com.dorrevik.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorrevik.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 图片缓存：内存软引用缓存 + 磁盘文件缓存.
 */
public final class ImageCache {

    private final Map<String, SoftReference<Bitmap>> memoryCache;
    /**
     * volatile so that a directory set on one thread is seen by downloads on other threads. It
     * stays null until setCacheDir is called.
     */
    private volatile String cacheDir;

    public ImageCache(Map<String, SoftReference<Bitmap>> memoryCache) {
        this.memoryCache = memoryCache;
    }

    /** 清空内存缓存 */
    public final void clear() {
        synchronized (memoryCache) {
            memoryCache.clear();
        }
    }

    /** 设置磁盘缓存目录 */
    public final void setCacheDir(String dir) {
        this.cacheDir = dir;
    }

    /** 先查内存，再查磁盘文件；都没有返回 null */
    public final Bitmap getCachedBitmap(String url) {
        if (url == null) {
            return null;
        }
        Bitmap bitmap = getFromMemory(url);
        if (bitmap != null) {
            return bitmap;
        }
        String path = getCachePath(url);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // A missing file, or a directory at that path, counts as a miss.
        if (!file.isFile()) {
            return null;
        }
        bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for undecodable data; that is returned as a miss and nothing is
        // cached.
        if (bitmap != null) {
            putToMemory(url, bitmap);
        }
        return bitmap;
    }

    /** 下载图片，按需写入磁盘，解码后放入内存；失败返回 null */
    public final Bitmap loadBitmap(String url, boolean cache) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            // Only a final 200 is read. Any other status, such as 404, returns null without
            // reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            byte[] data = readAll(connection.getInputStream());
            if (cache) {
                // The raw downloaded bytes are stored, not the decoded bitmap, so decodeFile can
                // read them later. They are written even if they do not decode as an image.
                writeToDisk(url, data);
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                putToMemory(url, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, early returns included.
                connection.disconnect();
            }
        }
    }

    /** 取缓存图片的 Drawable，没有返回 null */
    public final Drawable getDrawable(String ref) {
        Bitmap bitmap = getBitmap(ref);
        // Cache only: a miss does not start a download.
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    /** 取缓存图片 */
    public final Bitmap getBitmap(String ref) {
        return getCachedBitmap(ref);
    }

    /** 图片对应的磁盘缓存路径：缓存目录 + url 的 MD5 */
    public final String getCachePath(String url) {
        if (url == null) {
            return null;
        }
        // Example: with dir "/c/image", any URL maps to "/c/image/" followed by 32 hex digits.
        return cacheDir + "/" + Util.md5(url);
    }

    // 从内存缓存读取，已回收或被释放的条目会被移除
    private Bitmap getFromMemory(String url) {
        synchronized (memoryCache) {
            SoftReference<Bitmap> ref = memoryCache.get(url);
            if (ref == null) {
                return null;
            }
            Bitmap bitmap = ref.get();
            // An entry whose bitmap was collected or recycled is dropped, so a recycled bitmap is
            // never handed out and the stale entry is not checked again.
            if (bitmap == null || bitmap.isRecycled()) {
                memoryCache.remove(url);
                return null;
            }
            return bitmap;
        }
    }

    private void putToMemory(String url, Bitmap bitmap) {
        synchronized (memoryCache) {
            memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
        }
    }

    // 写入磁盘缓存，失败时删除不完整的文件
    private void writeToDisk(String url, byte[] data) {
        String path = getCachePath(url);
        // cacheDir is checked directly because getCachePath would otherwise build a path beginning
        // with "null".
        if (cacheDir == null || path == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            // Deleting the partly written file keeps getCachedBitmap from decoding truncated data
            // later.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
    }
}
