/*
 * Applies the y set by HideAnimation to the window on the UI thread; failures from
 * updateViewLayout are printed and ignored.
 */
package com.dorrevik.widget;

final class HideStepRunnable implements Runnable {

    final HideAnimation animation;

    HideStepRunnable(HideAnimation animation){
        this.animation = animation;
    }

    @Override
    public final void run() {
        try {
            animation.messageView.windowManager.updateViewLayout(animation.messageView, animation.messageView.layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
