// STAND-IN for the iPayNow billing SDK's ResponseParams: the fields of a payment result.
package com.ipaynow.wechatpay.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
