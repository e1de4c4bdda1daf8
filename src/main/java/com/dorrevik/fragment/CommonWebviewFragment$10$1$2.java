package com.dorrevik.fragment;

import android.widget.Toast;

final class CommonWebviewFragment$10$1$2 implements Runnable {
    final CommonWebviewFragment$10$1 this$2;

    CommonWebviewFragment$10$1$2(CommonWebviewFragment$10$1 outer)  {
        this$2 = outer;
    }

    @Override
    public final void run() {
        Toast.makeText(this$2.this$1.fragment.hostContext, "支付失败", 0).show();
    }
}
