/*
 * Handles taps on the message card and its action button: opens the WebFragment from the card's
 * context, then asks the Dorrevik instance, if present, to close the hint.
 */
package com.dorrevik.widget;

import android.view.View;

import com.dorrevik.Dorrevik;
import com.dorrevik.fragment.WebFragment;

final class RootClickListener implements View.OnClickListener {

    final CenterMessageView messageView;

    RootClickListener(CenterMessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public final void onClick(View v) {
        WebFragment.open(messageView.context);
        Dorrevik instance = Dorrevik.getInstance();
        if (instance != null) {
            instance.closeNewMsgHintView();
        }
    }
}
