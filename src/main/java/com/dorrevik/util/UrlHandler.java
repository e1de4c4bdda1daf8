/*
 * Routes URLs to other apps through Android intents. handleUrl claims only the dorrevik, mailto
 * and sms schemes, matched case-insensitively, and returns false for any other URL so the caller
 * can handle it. openInApp targets the publisher app's package and falls back to any viewer. Both
 * end in startActivity, which adds the new-task flag for non-Activity contexts and ignores a
 * missing handler.
 */
package com.dorrevik.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 处理 SDK 自有链接协议与应用内打开页面.
 */
public final class UrlHandler {

    private static final String SCHEME_DORREVIK = "dorrevik://";
    private static final String SCHEME_MAILTO = "mailto:";
    private static final String SCHEME_SMS = "sms:";
    private static final String APP_PACKAGE = "com.dorrevik.app";

    /** 处理 dorrevik://、mailto:、sms: 链接；已处理返回 true */
    public static boolean handleUrl(Context context, String url) {
        if (url == null) {
            return false;
        }
        // Only the prefix test uses the lowercased copy, while the intent gets the URL as given,
        // so "MAILTO:x" still matches.
        String lower = url.toLowerCase();
        Intent intent;
        if (lower.startsWith(SCHEME_DORREVIK) || lower.startsWith(SCHEME_MAILTO)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else if (lower.startsWith(SCHEME_SMS)) {
            // SMS links use SENDTO so that a messaging app opens a compose screen.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        } else {
            return false;
        }
        startActivity(context, intent);
        return true;
    }

    /** 在发行方应用中打开页面，未安装时用浏览器打开 */
    public static void openInApp(Context context, String url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(APP_PACKAGE);
        // If no activity in that package resolves the URI, a fresh intent without the package
        // restriction lets the system pick any viewer.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        startActivity(context, intent);
    }

    // 非 Activity 上下文需要新任务标志
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // handleUrl still returns true when this throws and the exception is swallowed.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有可处理的应用时忽略
        }
    }
}
