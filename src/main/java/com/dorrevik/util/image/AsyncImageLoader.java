/*
 * Loads bitmaps by URL on a fixed pool of three worker threads through a shared ImageCache and
 * delivers them on the main thread. All state is static, so every instance shares the cache, the
 * executor and the in-flight map loadingUrls. A request for a URL already in that map only queues
 * the caller's callback; when the load ends, the first caller and then every queued callback get
 * the same bitmap. loadImages chains loads one after another, each started from the callback of
 * the previous one.
 */
package com.dorrevik.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncImageLoader {
	private static Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
	private static ImageCache diskCache = new ImageCache(bitmapCache);
	private static ExecutorService executor;
	/**
	 * Maps each URL being loaded to the callbacks of later callers; an entry exists from
	 * submission until the main-thread delivery removes it.
	 */
	private static HashMap<String, ArrayList<ImageCallback>> loadingUrls = new HashMap<String, ArrayList<ImageCallback>>();
	private Handler handler;

	/**
	 * Each new instance calls clear on the shared cache and resets its directory to the app cache
	 * dir, which affects every other instance too.
	 */
	public AsyncImageLoader(Context context) {
		this.handler = new Handler(context.getMainLooper());
		// The pool is recreated only when it is missing, shut down or terminated.
		if ((executor == null) || (executor.isShutdown()) || (executor.isTerminated()))
			executor = Executors.newFixedThreadPool(3);
		AsyncImageLoader.diskCache.clear();
		String cacheDir = context.getCacheDir().getAbsolutePath();
		AsyncImageLoader.diskCache.setCacheDir(cacheDir);
	}

    private static void clearDiskCache() {
        diskCache.clear();
    }

    private static void setDiskCacheDir(final String dir) {
        diskCache.setCacheDir(dir);
    }

    private static ImageCache getDiskCache() {
        return diskCache;
    }

    private static void ensureExecutor() {
        if ((executor == null) || (executor.isShutdown()) || (executor.isTerminated()))
            executor = Executors.newFixedThreadPool(3);
    }

	public final void loadImage(String url, ImageCallback callback) {
		loadImageAsync(url, true, callback);
	}
	public final void loadImageAsync(final String url, final boolean cache, final ImageCallback callback) {

		if (loadingUrls.containsKey(url)) {
			Log.i("AsyncImageLoader", "###该图片正在下载，不能重复下载！");
			// 下载完成后一并回调
			if (callback != null)
				loadingUrls.get(url).add(callback);

			return;
		}

		// A cache hit calls back synchronously on the caller's thread, without touching
		// loadingUrls.
		Bitmap bmp = AsyncImageLoader.diskCache.getCachedBitmap(url);
		if (bmp != null) {
			if (callback != null)
				callback.onLoaded(bmp, url);
		} else {
			loadingUrls.put(url, new ArrayList<ImageCallback>());
			executor.submit(new Runnable() {
				public final void run() {

					final Bitmap bmp = AsyncImageLoader.diskCache.loadBitmap(url, cache);

					handler.post(new Runnable() {
						public final void run() {
							if (callback != null)
								callback.onLoaded(bmp, url);
							// Removing the entry here, on the main thread, ends the de-duplication
							// for this URL, so a later request starts a new load or hits the
							// cache.
							for (ImageCallback waiting : loadingUrls.remove(url))
								waiting.onLoaded(bmp, url);
						}
					});
				}
			});
		}
	}

	public final void loadImages(ArrayList<String> urls, BatchCallback callback) {
		// An empty list completes immediately without any load.
		if (urls.size() == 0)
			callback.onComplete();
		else
			loadImageAt(0, urls, true, callback);
	}

	private void loadImageAt(final int index, final ArrayList<String> urls, final boolean cache, final BatchCallback callback) {
		loadImageAsync(urls.get(index), cache, new ImageCallback() {
			public final void onLoaded(Bitmap bmp, String url) {

				// Each bitmap is recycled as soon as it arrives, so a batch load only fills the
				// cache; the bitmap passed here cannot be drawn afterwards.
				if (bmp != null)
					bmp.recycle();

				// The next index starts only inside this callback, so three URLs load strictly as
				// 0, 1, 2, and onComplete follows the third.
				int nextIndex = index + 1;
				if (nextIndex < urls.size())
					AsyncImageLoader.this.loadImageAt(nextIndex, urls, cache, callback);
				else
					callback.onComplete();
			}
		});
	}

	public static Drawable getDrawable(String ref) {
		if (ref != null) {
			return AsyncImageLoader.diskCache.getDrawable(ref);
		}
		return null;
	}
	public static Bitmap getBitmap(String ref) {
		if (ref != null) {
			return AsyncImageLoader.diskCache.getBitmap(ref);
		}
		return null;
	}

    private void loadQuietly(final String url) {
        loadImageAsync(url, true, null);
    }

    public static String getCachePath(final String url) {
        return AsyncImageLoader.diskCache.getCachePath(url);
    }

	public static interface BatchCallback {
		public void onComplete();
	}

	public static interface ImageCallback {

		public void onLoaded(Bitmap bitmap, String imageUrl);
	}
}
