package com.dorrevik.fragment;

import com.alipay.sdk.app.PayTask;

final class CommonWebviewFragment$10 implements Runnable {
    final CommonWebviewFragment fragment;

    private final String orderInfo;

    CommonWebviewFragment$10(CommonWebviewFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        String result = new PayTask(fragment.getActivity()).pay(this.orderInfo, true);
        fragment.getActivity().runOnUiThread(new CommonWebviewFragment$10$1(this, result));
    }
}
