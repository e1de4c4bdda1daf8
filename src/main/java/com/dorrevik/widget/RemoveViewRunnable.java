/*
 * Removes the message view from the window on the UI thread after the last hide step; exceptions
 * are printed and ignored.
 */
package com.dorrevik.widget;

final class RemoveViewRunnable implements Runnable {

    final HideAnimation animation;

    RemoveViewRunnable(HideAnimation animation){
        this.animation = animation;
    }

    @Override
    public final void run() {
        try {
            animation.messageView.windowManager.removeView(animation.messageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
