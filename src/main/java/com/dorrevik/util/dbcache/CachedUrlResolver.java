package com.dorrevik.util.dbcache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        this.cacheKey = url == null ? null : md5Hex(url);
    }

    /** 有缓存副本时返回 file:// 地址，否则原样返回 url */
    public final String resolve(String url) {
        if (url == null) {
            return null;
        }
        cacheKey = md5Hex(url);
        File file = new File(pageDir, cacheKey);
        if (file.isFile()) {
            return "file://" + file.getAbsolutePath();
        }
        return url;
    }

    /** 记录缓存副本被使用的时间 */
    public final void onCacheLoaded() {
        if (cacheKey == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putLong(cacheKey, System.currentTimeMillis()).commit();
    }

    private static String md5Hex(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(s.hashCode());
        }
    }
}
