package com.dorrevik.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * SDK页面的窗口设置.
 */
public final class ActivityUtil {

    /** 输入法弹出时调整页面大小 */
    public static void setup(Activity activity) {
        if (activity != null) {
            // ADJUST_RESIZE shrinks the window for the keyboard, so inputs near the bottom stay
            // visible. A null activity is ignored.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
