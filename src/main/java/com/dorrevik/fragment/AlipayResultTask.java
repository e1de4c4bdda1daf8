package com.dorrevik.fragment;

import android.text.TextUtils;

import com.dorrevik.data.PayResult;

final class AlipayResultTask implements Runnable {
    final AlipayPayTask payTask;

    private final String resultString;

    AlipayResultTask(AlipayPayTask payTask, String resultString) {
        this.payTask = payTask;
        this.resultString = resultString;
    }

    @Override
    public final void run() {
        PayResult payResult = new PayResult(this.resultString);
        String resultStatus = payResult.resultStatus;
        if (TextUtils.equals(resultStatus, "9000")) {
            CommonWebviewFragment.isEnabledStatic();
            payTask.fragment.loadPayResult(CommonWebviewFragment.SUCCESS_CODE, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            payTask.fragment.loadPayResult(CommonWebviewFragment.CANCEL_CODE, "支付取消");
        } else {
            int code;
            String msg;
            if (TextUtils.equals(resultStatus, "8000")) {
                code = CommonWebviewFragment.FAIL_CODE;
                msg = "支付结果确认中";
                payTask.fragment.mainHandler.post(new PayConfirmingToast(this));
            } else {
                code = CommonWebviewFragment.FAIL_CODE;
                msg = "支付失败";
                payTask.fragment.mainHandler.post(new PayFailedToast(this));
            }
            payTask.fragment.loadPayResult(code, msg);
        }
    }
}
