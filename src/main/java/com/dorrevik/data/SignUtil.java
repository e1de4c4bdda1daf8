package com.dorrevik.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.Util;

import java.util.HashMap;

/**
 * SDK服务器地址及请求签名.
 * 服务器地址取自 manifest 的 meta-data "DORREVIK_SERVER"，缺省为门户地址.
 */
public final class SignUtil {
    public static final String SERVER_KEY = "DORREVIK_SERVER";
    public static final String DEFAULT_SERVER = "https://sdk.portal.example";
    private static final String SDK_VERSION = "4.4.0";

    public static boolean useHttps = false;

    private static Context appContext;

    /** 服务器地址（设置项） */
    public static String getServer(Context context) {
        appContext = context.getApplicationContext();
        String server = getMetaData(context, SERVER_KEY);
        if (server == null || server.length() == 0) {
            server = DEFAULT_SERVER;
        }
        if (useHttps && server.startsWith("http://")) {
            server = "https://" + server.substring("http://".length());
        }
        return server;
    }

    /** 错误上报地址 */
    public static Uri buildUri(int code, String desc) {
        String server = appContext != null ? getServer(appContext) : DEFAULT_SERVER;
        return Uri.parse(server + "/sdkv4/coll").buildUpon()
                .appendQueryParameter("code", String.valueOf(code))
                .appendQueryParameter("desc", desc).build();
    }

    /** 请求头 HEAD 的内容 */
    public static HashMap<String, String> buildHead(Context context, String url) {
        String appId = getMetaData(context, "DORREVIK_APP_ID");
        String ts = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> head = new HashMap<String, String>();
        head.put("appid", appId);
        head.put("package", context.getPackageName());
        head.put("sdk_ver", SDK_VERSION);
        head.put("ts", ts);
        UserTO user = Util.getUserTO(context);
        if (user != null) {
            head.put("user_id", String.valueOf(user.getUserId()));
        }
        head.put("sign", Util.md5(appId + url + ts));
        return head;
    }

    /** 支付结果页地址 */
    public static String getPayResultUrl(Context context, String seqId, int code, String msg) {
        return Uri.parse(getServer(context) + "/order/getResult.do").buildUpon()
                .appendQueryParameter("seqId", seqId)
                .appendQueryParameter("code", String.valueOf(code))
                .appendQueryParameter("msg", msg).build().toString();
    }

    /** 每日签到地址 */
    public static String getSignUrl(Context context, long userId) {
        return Uri.parse(getServer(context) + "/account/sign").buildUpon()
                .appendQueryParameter("user_id", String.valueOf(userId)).build().toString();
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
