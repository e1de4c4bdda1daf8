package com.dorrevik.widget;

import com.android.volley.Response;
import com.dorrevik.data.to.SignResult;

final class FClosure4x1 implements Response.Listener<SignResult> {

    final FClosure4 closure;

    FClosure4x1(FClosure4 closure) {
        this.closure = closure;
    }

    @Override
    public final void onResponse(SignResult result) {
        closure.dialog.loadingDialog.dismiss();
        closure.dialog.showSignResult(result);
    }
}
