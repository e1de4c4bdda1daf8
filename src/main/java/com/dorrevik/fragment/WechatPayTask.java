package com.dorrevik.fragment;

final class WechatPayTask implements Runnable {
    final WechatPayOrderListener orderListener;

    private final String orderInfo;
    private final String payParams;

    WechatPayTask(WechatPayOrderListener orderListener, String orderInfo, String payParams) {
        this.orderListener = orderListener;
        this.orderInfo = orderInfo;
        this.payParams = payParams;
    }

    @Override
    public final void run() {
        // Loading and the busy flag are cleared, and the seq id is saved from orderInfo, all
        // before pay() starts.
        orderListener.fragment.dismissLoading();
        orderListener.fragment.wechatPayBusy = false;
        orderListener.fragment.saveSeqIdFromUrl(this.orderInfo);
        orderListener.fragment.wechatPayPlugin.setCallResultReceiver(new WechatPayResultReceiver(this)).pay(payParams);
    }
}
