/*
 * Replaces a page URL with a local copy when one exists at cache/pages/<netGameId>/<MD5 of url>,
 * and records in a private preferences file when that copy was used. resolve overwrites the stored
 * key on each call, so onCacheLoaded stamps the URL resolved last, or the constructor's URL if
 * resolve never ran.
 */
package com.dorrevik.util.dbcache;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrevik.util.Util;

import java.io.File;

/**
 * 页面离线缓存解析：有缓存副本时改用本地文件地址.
 */
public final class CachedUrlResolver {

    private static final String PREFS_NAME = "dcn_page_cache";

    private final Context context;
    private final File pageDir;
    private String cacheKey;

    public CachedUrlResolver(Context context, long netGameId, String url) {
        this.context = context;
        this.pageDir = new File(new File(context.getCacheDir(), "pages"), String.valueOf(netGameId));
        this.cacheKey = url == null ? null : Util.md5(url);
    }

    /** 有缓存副本时返回 file:// 地址，否则原样返回 url */
    public final String resolve(String url) {
        if (url == null) {
            return null;
        }
        cacheKey = Util.md5(url);
        File file = new File(pageDir, cacheKey);
        if (file.isFile()) {
            return "file://" + file.getAbsolutePath();
        }
        return url;
    }

    /** 记录缓存副本被使用的时间 */
    public final void onCacheLoaded() {
        // The key is null only if the resolver was built with a null URL and resolve never
        // received a non-null one.
        if (cacheKey == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The key is the URL hash and the value is the current time in milliseconds.
        preferences.edit().putLong(cacheKey, System.currentTimeMillis()).commit();
    }
}
