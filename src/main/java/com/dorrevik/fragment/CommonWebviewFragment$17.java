package com.dorrevik.fragment;

import android.widget.CompoundButton;

final class CommonWebviewFragment$17 implements CompoundButton.OnCheckedChangeListener {
    final CommonWebviewFragment fragment;

    CommonWebviewFragment$17(CommonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (fragment.switchListener != null) {
            this.fragment.appendQueryParam("加载中", null);
            fragment.mainHandler.postDelayed(new CommonWebviewFragment$17$1(this, z), 1500L);
        }
    }
}
