/*
 * Slides the CenterMessageView down from -margin to margin on a background thread, posting each
 * position to the UI thread.
 */
package com.dorrevik.widget;

final class ShowAnimation implements Runnable {

    final CenterMessageView messageView;

    ShowAnimation(CenterMessageView messageView){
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
            // With margin 60, y goes -51, -42, ... up to 66 at count 210, which is clamped to 60;
            // the assignment after the loop and the finish post fix it at margin.
            messageView.layoutParams.y = 2 * count * messageView.margin / 200 - messageView.margin;
            if (messageView.layoutParams.y > messageView.margin) {
                messageView.layoutParams.y = messageView.margin;
            }
            messageView.post(new ShowStepRunnable(this));
        }
        messageView.layoutParams.y = messageView.margin;
        messageView.post(new ShowFinishRunnable(this));
    }
}
