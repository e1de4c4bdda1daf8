// STAND-IN for the Tencent XG push service's Logger: writes warnings to android.util.Log and keeps the last one.
package com.tencent.android.tpush.log;

import android.util.Log;

public class Logger {
    private static volatile String lastWarning;

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
        lastWarning = msg;
    }

    public static String getLastWarning() {
        return lastWarning;
    }
}
