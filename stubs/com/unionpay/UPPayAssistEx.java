// STAND-IN for the UnionPay billing SDK's UPPayAssistEx: keeps the order info and mode it is handed and takes no payment.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
    private static volatile String lastOrderInfo;
    private static volatile String lastMode;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String orderInfo, String mode) {
        lastOrderInfo = orderInfo;
        lastMode = mode;
        return 0;
    }

    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public static String getLastMode() {
        return lastMode;
    }
}
