package com.dorrevik.fragment;

final class CommonWebviewFragment$8$1 implements Runnable {
    final CommonWebviewFragment$8 this$1;

    private final String orderInfo;
    private final String payParams;

    CommonWebviewFragment$8$1(CommonWebviewFragment$8 outer, String orderInfo, String payParams)  {
        this$1 = outer;
        this.orderInfo = orderInfo;
        this.payParams = payParams;
    }

    @Override
    public final void run() {
        this$1.fragment.dismissLoading();
        this$1.fragment.wechatPayBusy = false;
        this$1.fragment.saveSeqIdFromUrl(this.orderInfo);
        this$1.fragment.wechatPayPlugin.setCallResultReceiver(new CommonWebviewFragment$8$1$1(this)).pay(payParams);
    }
}
