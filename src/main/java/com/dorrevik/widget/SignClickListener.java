/*
 * Sends the sign request when the sign button is tapped. It shows the dialog's loading indicator,
 * disables the button and queues a POST JsonRequest whose URL is built from the user's id.
 * SignResultListener gets the SignResult reply and SignErrorListener gets errors.
 */
package com.dorrevik.widget;

import android.view.View;

import com.android.volley.Request;
import com.dorrevik.data.SignUtil;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestManager;
import com.dorrevik.data.to.SignResult;

final class SignClickListener implements View.OnClickListener {

    final SignDialog dialog;

    SignClickListener(SignDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.loadingDialog.showLoading();
        String url = SignUtil.getSignUrl(dialog.context, dialog.user.getUserId());
        dialog.disableSignButton();
        JsonRequest<SignResult> request = new JsonRequest<>(Request.Method.POST, url, new SignResponseListener(this),
                new SignErrorListener(this), null, SignResult.class);
        RequestManager.addRequest(dialog.context, request);
    }
}
