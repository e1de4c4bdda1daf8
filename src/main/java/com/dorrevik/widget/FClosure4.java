package com.dorrevik.widget;

import android.view.View;

import com.dorrevik.data.SignUtil;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestManager;
import com.dorrevik.data.to.SignResult;

final class FClosure4 implements View.OnClickListener {

    final SignDialog dialog;

    FClosure4(SignDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.loadingDialog.showLoading();
        String url = SignUtil.getSignUrl(dialog.context, dialog.user.getUserId());
        dialog.disableSignButton();
        JsonRequest sRequest = new JsonRequest<>(1, url, new FClosure4x1(this), new FClosure4x2(this), null,
                SignResult.class);
        RequestManager.addRequest(dialog.context, sRequest);
    }
}
