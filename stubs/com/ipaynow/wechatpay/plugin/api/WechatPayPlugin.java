// STAND-IN for the iPayNow billing SDK's WechatPayPlugin: keeps the params it is handed and answers the receiver as cancelled.
package com.ipaynow.wechatpay.plugin.api;

import android.app.Activity;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;

public class WechatPayPlugin {
    private static final WechatPayPlugin instance = new WechatPayPlugin();
    private static volatile String lastParams;

    private ReceivePayResult receiver;

    public static WechatPayPlugin getInstance() {
        return instance;
    }

    public WechatPayPlugin init(Activity activity) {
        return this;
    }

    public void onActivityDestroy() {
    }

    public WechatPayPlugin setCallResultReceiver(ReceivePayResult r) {
        receiver = r;
        return this;
    }

    /**
     * Answers each payment at once as cancelled (respCode "02"), unlike the real plugin, which
     * first starts a WeChat payment.
     */
    public void pay(String params) {
        lastParams = params;
        ReceivePayResult r = receiver;
        if (r != null) {
            ResponseParams responseParams = new ResponseParams();
            responseParams.respCode = "02";
            responseParams.errorCode = "";
            responseParams.respMsg = "cancelled";
            r.onIpaynowTransResult(responseParams);
        }
    }

    public static String getLastParams() {
        return lastParams;
    }
}
