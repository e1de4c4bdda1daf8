package com.dorrevik.fragment;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;

final class CommonWebviewFragment$8$1$1 implements ReceivePayResult {
    final CommonWebviewFragment$8$1 this$2;

    CommonWebviewFragment$8$1$1(CommonWebviewFragment$8$1 outer)  {
        this$2 = outer;
    }

    @Override
    public final void onIpaynowTransResult(ResponseParams responseParams) {
        if (responseParams != null) {
            String respCode = responseParams.respCode;
            String errorCode = responseParams.errorCode;
            String respMsg = responseParams.respMsg;
            StringBuilder sb = new StringBuilder();
            String str;
            if (respCode.equals("00")) {
                sb.append("交易状态:成功");
                str = "支付成功";
                this$2.this$1.fragment.loadPayResult(200, str);
            } else if (respCode.equals("02")) {
                sb.append("交易状态:取消");
                str = "支付取消";
                this$2.this$1.fragment.loadPayResult(-2, str);
            } else if (respCode.equals("01")) {
                sb.append(new StringBuilder(("交易状态:失败\n错误码:" + errorCode)).append("原因:" + respMsg).toString());
                str = "支付失败";
                this$2.this$1.fragment.loadPayResult(-1, str);
            } else if (respCode.equals("03")) {
                sb.append("交易状态:未知\n").append("原因:" + respMsg);
                str = "支付失败";
                this$2.this$1.fragment.loadPayResult(-1, str);
            } else {
                sb.append("respCode=").append(respCode).append("\n").append("respMsg=").append(respMsg);
                str = "支付失败";
                this$2.this$1.fragment.loadPayResult(-1, str);
            }
        }
    }
}
