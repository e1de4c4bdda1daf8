package com.dorrevik.fragment;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;

final class WechatPayResultReceiver implements ReceivePayResult {
    final WechatPayTask payTask;

    WechatPayResultReceiver(WechatPayTask payTask) {
        this.payTask = payTask;
    }

    @Override
    public final void onIpaynowTransResult(ResponseParams responseParams) {
        // A null result is ignored, and no result page is loaded.
        if (responseParams != null) {
            String respCode = responseParams.respCode;
            String msg;
            // "00" maps to success and "02" to cancel. "01", "03" and every other code report
            // failure.
            if (respCode.equals("00")) {
                msg = "支付成功";
                payTask.orderListener.fragment.loadPayResult(CommonWebviewFragment.SUCCESS_CODE, msg);
            } else if (respCode.equals("02")) {
                msg = "支付取消";
                payTask.orderListener.fragment.loadPayResult(CommonWebviewFragment.CANCEL_CODE, msg);
            } else if (respCode.equals("01")) {
                msg = "支付失败";
                payTask.orderListener.fragment.loadPayResult(CommonWebviewFragment.FAIL_CODE, msg);
            } else if (respCode.equals("03")) {
                msg = "支付失败";
                payTask.orderListener.fragment.loadPayResult(CommonWebviewFragment.FAIL_CODE, msg);
            } else {
                msg = "支付失败";
                payTask.orderListener.fragment.loadPayResult(CommonWebviewFragment.FAIL_CODE, msg);
            }
        }
    }
}
