// STAND-IN for the Tencent XG push service's XGPushManager: reports activity start (type 1) and stop (type 2) through MessageManager.
package com.tencent.android.tpush;

import android.app.Activity;

import com.tencent.android.tpush.service.report.MessageManager;

public class XGPushManager {

    public static void onActivityStarted(Activity activity) {
        MessageManager.getInstance().report(activity.getApplicationContext(), 1);
    }

    public static void onActivityStoped(Activity activity) {
        MessageManager.getInstance().report(activity.getApplicationContext(), 2);
    }
}
