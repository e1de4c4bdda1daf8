package com.dorrevik.fragment;

import android.widget.Toast;

final class PayConfirmingToast implements Runnable {
    final AlipayResultTask resultTask;

    PayConfirmingToast(AlipayResultTask resultTask) {
        this.resultTask = resultTask;
    }

    @Override
    public final void run() {
        Toast.makeText(resultTask.payTask.fragment.hostContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
    }
}
