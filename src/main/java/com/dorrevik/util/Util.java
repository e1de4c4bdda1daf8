/*
 * Shared SDK helpers: values and the logged-in user from one private preferences file, a network
 * check that shows a toast, display metrics and dp conversion, a 500 ms click debounce, version
 * checks, opening pages in a browser or in SdkActivity, and hex MD5. The user is stored as Gson
 * JSON under a single key, so getUserTO and saveUser must agree on the shape of UserTO. Saving
 * null removes the key, after which getUserTO returns null.
 */
package com.dorrevik.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.to.UserTO;
import com.google.gson.Gson;

import java.security.MessageDigest;

/**
 * SDK通用工具.
 */
public final class Util {
    private static final String PREFS_NAME = "dcn_prefs";
    private static final String KEY_USER = "dcn_login_user";
    private static long lastClickTime = 0;

    public static String getFromSharedPreferences(String key, Context context, String defValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static long getFromSharedPreferences(String key, Context context, long defValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /** 当前登录用户，未登录为null */
    public static UserTO getUserTO(Context context) {
        String json = getFromSharedPreferences(KEY_USER, context, null);
        // Malformed stored JSON makes Gson throw JsonSyntaxException here rather than return null.
        return json == null ? null : new Gson().fromJson(json, UserTO.class);
    }

    /** 保存登录用户，传null则清除 */
    public static void saveUser(Context context, UserTO user) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, new Gson().toJson(user));
        }
        // commit writes synchronously, so a getUserTO call right after this sees the new value.
        editor.commit();
    }

    /** 网络可用返回true，否则提示用户 */
    public static boolean checkNet(Context context) {
        if (hasConnectedNetwork(context)) {
            return true;
        }
        Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean hasConnectedNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and the absence of an active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5, where plain truncation would give 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** 500毫秒内的重复点击 */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // The time is stored only for accepted clicks. With clicks at 0, 300 and 600 ms, the one
        // at 300 is rejected and the one at 600 is accepted, because it is compared with 0 and not
        // with the rejected 300.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** 对话框宽度：屏幕宽度按 split 等分后去掉一份 */
    public static int getInt(Activity activity, int split) {
        int width = getScreenWidth(activity);
        // Example: width 1080 with split 4 gives 1080 − 270 = 810. A split of 1, 0 or less returns
        // the full width, which also keeps the division from hitting zero.
        return split <= 1 ? width : width - width / split;
    }

    public static void viewURL(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // There is no handler lookup or catch here, so if no app can open the URI,
        // ActivityNotFoundException reaches the caller.
        context.startActivity(intent);
    }

    /** 在SdkActivity中打开网页 */
    public static void openWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, SdkActivity.class);
        intent.putExtra(SdkActivity.KEY_URL, url);
        intent.putExtra(SdkActivity.KEY_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 十六进制MD5 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0–255, so each byte prints as
                // exactly two lowercase hex digits, giving 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // On failure the result is the decimal hashCode, a differently shaped key. A null text
            // throws from this line too.
            return String.valueOf(text.hashCode());
        }
    }
}
