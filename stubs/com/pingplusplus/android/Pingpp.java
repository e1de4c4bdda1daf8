// STAND-IN for the Ping++ billing SDK's Pingpp: keeps the last charge it is handed and takes no payment.
package com.pingplusplus.android;

import android.app.Activity;

public class Pingpp {
    private static volatile String lastCharge;

    public static void createPayment(Activity activity, String charge) {
        lastCharge = charge;
    }

    public static String getLastCharge() {
        return lastCharge;
    }
}
