package com.dorrevik.fragment;

import com.dorrevik.util.StatLogger;

final class CommonWebviewFragment$17$1 implements Runnable {
    final CommonWebviewFragment$17 this$1;

    private final boolean checked;

    CommonWebviewFragment$17$1(CommonWebviewFragment$17 outer, boolean checked)  {
        this$1 = outer;
        this.checked = checked;
    }

    @Override
    public final void run() {
        this$1.fragment.dismissLoading();
        if (checked) {
            StatLogger.onEvent(this$1.fragment.hostContext, "B003");
        } else {
            StatLogger.onEvent(this$1.fragment.hostContext, "B004");
        }
        this$1.fragment.switchListener.onToggle(checked);
    }
}
