package com.dorrevik.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * 加载中对话框.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, int theme) {
        super(activity, theme);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }

    public final void showLoading() {
        if (!isShowing()) {
            show();
        }
    }
}
