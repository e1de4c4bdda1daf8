/*
 * Volley success callback for a sign request: it first closes the loading dialog reached through
 * the click listener, then passes the parsed SignResult to that dialog for display.
 */
package com.dorrevik.widget;

import com.android.volley.Response;
import com.dorrevik.data.to.SignResult;

final class SignResponseListener implements Response.Listener<SignResult> {

    final SignClickListener clickListener;

    SignResponseListener(SignClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onResponse(SignResult result) {
        clickListener.dialog.loadingDialog.dismiss();
        clickListener.dialog.showSignResult(result);
    }
}
