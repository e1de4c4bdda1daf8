package com.dorrevik.fragment;

import com.dorrevik.util.StatLogger;

/**
 * Delayed half of a switch change. It dismisses loading, logs B003 when checked or B004 when
 * unchecked, then passes the state to switchListener.
 */
final class SwitchToggleTask implements Runnable {
    final SwitchCheckedListener listener;

    private final boolean checked;

    SwitchToggleTask(SwitchCheckedListener listener, boolean checked) {
        this.listener = listener;
        this.checked = checked;
    }

    @Override
    public final void run() {
        listener.fragment.dismissLoading();
        if (checked) {
            StatLogger.onEvent(listener.fragment.hostContext, "B003");
        } else {
            StatLogger.onEvent(listener.fragment.hostContext, "B004");
        }
        listener.fragment.switchListener.onToggle(checked);
    }
}
