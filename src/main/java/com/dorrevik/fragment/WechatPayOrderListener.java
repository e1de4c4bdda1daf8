/*
 * Handles the Volley string response to a WeChat pay order request. Non-empty pay parameters with
 * an attached activity start WechatPayTask on the UI thread. Otherwise loading is dismissed and
 * wechatPayBusy is reset to false.
 */
package com.dorrevik.fragment;

import android.text.TextUtils;

import com.android.volley.Response;

final class WechatPayOrderListener implements Response.Listener<String> {
    final CommonWebviewFragment fragment;

    private final String orderInfo;

    WechatPayOrderListener(CommonWebviewFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void onResponse(String response) {
        processPayOrder(response);
    }

    private void processPayOrder(String payParams) {
        // A null or empty response is treated the same as a detached fragment.
        if (!TextUtils.isEmpty(payParams) && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new WechatPayTask(this, orderInfo, payParams));
        } else {
            fragment.dismissLoading();
            fragment.wechatPayBusy = false;
        }
    }
}
