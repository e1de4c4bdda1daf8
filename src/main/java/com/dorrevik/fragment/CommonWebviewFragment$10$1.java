package com.dorrevik.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.dorrevik.data.PayResult;

final class CommonWebviewFragment$10$1 implements Runnable {
    final CommonWebviewFragment$10 this$1;

    private final String resultString;

    CommonWebviewFragment$10$1(CommonWebviewFragment$10 outer, String resultString)  {
        this$1 = outer;
        this.resultString = resultString;
    }

    @Override
    public final void run() {
        new StringBuilder("result = ").append(this.resultString);
        PayResult payResult = new PayResult(this.resultString);
        String resultStatus = payResult.resultStatus;
        if (TextUtils.equals(resultStatus, "9000")) {
            CommonWebviewFragment commonWebviewFragment = this$1.fragment;
            Context context = this$1.fragment.hostContext;
            CommonWebviewFragment.isEnabledStatic();
            this$1.fragment.loadPayResult(200, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            this$1.fragment.loadPayResult(-2, "支付取消");
        } else {
            int tradeResult2;
            String str2;
            if (TextUtils.equals(resultStatus, "8000")) {
                tradeResult2 = -1;
                str2 = "支付结果确认中";
                this$1.fragment.mainHandler.post(new CommonWebviewFragment$10$1$1(this));
            } else {
                tradeResult2 = -1;
                str2 = "支付失败";
                this$1.fragment.mainHandler.post(new CommonWebviewFragment$10$1$2(this));
            }
            this$1.fragment.loadPayResult(tradeResult2, str2);
        }
    }
}
