package com.dorrevik.fragment;

import android.view.View;

final class CommonWebviewFragment$20$1 implements Runnable {
    final CommonWebviewFragment$20 this$1;

    CommonWebviewFragment$20$1(CommonWebviewFragment$20 outer)  {
        this$1 = outer;
    }

    @Override
    public final void run() {
        this$1.fragment.progressBar.setVisibility(View.GONE);
    }
}
