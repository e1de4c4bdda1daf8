package com.dorrevik.fragment;

import android.widget.CompoundButton;

final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CommonWebviewFragment fragment;

    SwitchCheckedListener(CommonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Nothing happens without a switch listener. Otherwise appendQueryParam is called and the
        // toggle reaches the listener 1.5 s later through the main handler.
        if (fragment.switchListener != null) {
            this.fragment.appendQueryParam("加载中", null);
            fragment.mainHandler.postDelayed(new SwitchToggleTask(this, isChecked), 1500L);
        }
    }
}
