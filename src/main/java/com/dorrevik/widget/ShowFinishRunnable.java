/*
 * Applies the final resting y of margin to the window on the UI thread once ShowAnimation's loop
 * ends; failures are printed.
 */
package com.dorrevik.widget;

final class ShowFinishRunnable implements Runnable {

    final ShowAnimation animation;

    ShowFinishRunnable(ShowAnimation animation){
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
