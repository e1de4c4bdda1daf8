// STAND-IN for the Tencent XG push service's XGPushConfig: keeps the debug flag, access id and access key it is handed.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static boolean debug;
    private static long accessId;
    private static String accessKey;
    private static String token = "";

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static String getToken(Context context) {
        return token;
    }

    public static void setAccessId(Context context, long id) {
        accessId = id;
    }

    public static void setAccessKey(Context context, String key) {
        accessKey = key;
    }

    public static long getAccessId(Context context) {
        return accessId;
    }

    public static String getAccessKey(Context context) {
        return accessKey;
    }

    public static boolean isDebug() {
        return debug;
    }
}
