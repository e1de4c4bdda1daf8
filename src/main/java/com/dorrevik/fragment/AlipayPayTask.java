/*
 * Starts an Alipay payment for the stored order string and posts the SDK's result string to the
 * fragment activity's UI thread through AlipayResultTask. Meant for a background thread, since
 * PayTask.pay blocks until payment finishes.
 */
package com.dorrevik.fragment;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

final class AlipayPayTask implements Runnable {
    final CommonWebviewFragment fragment;

    private final String orderInfo;

    AlipayPayTask(CommonWebviewFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        Activity activity = fragment.getActivity();
        String result = new PayTask(activity).pay(this.orderInfo, true);
        activity.runOnUiThread(new AlipayResultTask(this, result));
    }
}
