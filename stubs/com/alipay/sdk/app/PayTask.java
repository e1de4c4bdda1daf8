// STAND-IN for the Alipay billing SDK's PayTask: keeps the order info it is handed and answers the payment as cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        return "resultStatus={6001};memo={cancelled};result={}";
    }

    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
