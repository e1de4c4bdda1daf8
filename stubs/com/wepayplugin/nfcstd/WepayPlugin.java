// STAND-IN for the Wepay billing plugin's WepayPlugin: keeps the last payment request it is handed and takes no payment.
package com.wepayplugin.nfcstd;

import android.app.Activity;

public class WepayPlugin {
    public static final int reqCod = 2100;

    private static final WepayPlugin instance = new WepayPlugin();
    private static volatile String lastRequest;

    public static WepayPlugin getInstance() {
        return instance;
    }

    public void genWepayPayRequestJar(Activity activity, String json, boolean flag) {
        lastRequest = json;
    }

    public static String getLastRequest() {
        return lastRequest;
    }
}
