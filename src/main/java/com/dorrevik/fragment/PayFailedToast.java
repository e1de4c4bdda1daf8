package com.dorrevik.fragment;

import android.widget.Toast;

final class PayFailedToast implements Runnable {
    final AlipayResultTask resultTask;

    PayFailedToast(AlipayResultTask resultTask) {
        this.resultTask = resultTask;
    }

    @Override
    public final void run() {
        Toast.makeText(resultTask.payTask.fragment.hostContext, "支付失败", Toast.LENGTH_SHORT).show();
    }
}
