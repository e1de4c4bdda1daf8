/*
 * Volley error callback for a sign request: it closes the loading dialog reached through the click
 * listener, then lets that same dialog display the error.
 */
package com.dorrevik.widget;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SignErrorListener implements Response.ErrorListener {

    final SignClickListener clickListener;

    SignErrorListener(SignClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        clickListener.dialog.loadingDialog.dismiss();
        clickListener.dialog.showSignError(error);
    }
}
