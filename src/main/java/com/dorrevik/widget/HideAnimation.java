/*
 * Slides the CenterMessageView up on a background thread, then posts its removal.
 */
package com.dorrevik.widget;

final class HideAnimation implements Runnable {

    final CenterMessageView messageView;

    HideAnimation(CenterMessageView messageView){
        this.messageView = messageView;
    }

    @Override
    public final void run() {
        int count = 0;
        while (count < 200) {
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count += 15;
            // Each 15 ms step lowers y by about 3/20 of margin; with margin 60, y goes 51, 42, ...
            // and ends at -66 after 14 steps.
            messageView.layoutParams.y = messageView.margin - 2 * count * messageView.margin / 200;

            messageView.post(new HideStepRunnable(this));

        }

        messageView.post(new RemoveViewRunnable(this));
    }
}
