package com.dorrevik.widget;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FClosure4x2 implements Response.ErrorListener {

    final FClosure4 closure;

    FClosure4x2(FClosure4 closure) {
        this.closure = closure;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        closure.dialog.loadingDialog.dismiss();
        closure.dialog.showSignError(error);
    }
}
