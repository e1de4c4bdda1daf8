package com.dorrevik.fragment;

import android.content.Context;
import android.content.Intent;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.SignUtil;
import com.dorrevik.util.ResourceIds;

/**
 * 消息中心等可切换地址的网页.
 */
public class WebFragment extends CommonWebviewFragment {

    /** 打开消息中心 */
    public static void open(Context context) {
        Intent intent = new Intent(context, SdkActivity.class);
        intent.putExtra(SdkActivity.KEY_POSITION, SdkActivity.POSITION_MESSAGES);
        intent.putExtra(SdkActivity.KEY_THEME, ResourceIds.StyleRes.sdk_theme);
        // A non-Activity context has no task to start into, so it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 消息中心地址 */
    public static String getMessagesUrl(Context context) {
        // Built on every call from the server SignUtil reports at that time.
        return SignUtil.getServer(context) + "/message/list";
    }

    /** 在本页加载地址 */
    public final void loadUrl(String title, String url, String extra) {
        setTitleText(title);
        // Headers are built from the final URL, so they match the address that is actually loaded.
        String fullUrl = buildUrl(url);
        webView.loadUrl(fullUrl, buildHeaders(fullUrl));
    }
}
