package com.dorrevik.fragment;

import android.text.TextUtils;

import com.android.volley.Response;

final class CommonWebviewFragment$8 implements Response.Listener {
    final CommonWebviewFragment fragment;

    private final String orderInfo;

    CommonWebviewFragment$8(CommonWebviewFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void onResponse(Object response) {
        processPayOrder((String) response);
    }

    private void processPayOrder(String payParams) {
        if (!TextUtils.isEmpty(payParams) && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new CommonWebviewFragment$8$1(this, orderInfo, payParams));
        } else {
            fragment.dismissLoading();
            fragment.wechatPayBusy = false;
        }
    }
}
