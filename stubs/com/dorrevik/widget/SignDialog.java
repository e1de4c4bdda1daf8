// STAND-IN for the Dorrevik SDK's daily-sign dialog (com.dorrevik.widget.SignDialog), which would outgrow its
// caller: a dialog with one sign button that runs SignClickListener and shows the answer it is handed.
package com.dorrevik.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.dorrevik.data.to.SignResult;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.dialog.LoadingDialog;

public class SignDialog extends Dialog {
    final LoadingDialog loadingDialog;
    final Context context;
    final UserTO user;
    final Button signButton;
    private SignResult result;
    private VolleyError error;

    public SignDialog(Activity activity, UserTO user) {
        super(activity);
        this.context = activity;
        this.user = user;
        this.loadingDialog = new LoadingDialog(activity, 0);
        this.signButton = new Button(activity);
        signButton.setText("签到");
        signButton.setOnClickListener(new SignClickListener(this));
        setContentView(signButton);
    }

    /** 请求期间不可重复签到 */
    void disableSignButton() {
        signButton.setEnabled(false);
    }

    void showSignResult(SignResult result) {
        this.result = result;
        signButton.setText(result == null ? null : result.getMsg());
    }

    void showSignError(VolleyError error) {
        this.error = error;
        signButton.setEnabled(true);
    }

    public SignResult getResult() {
        return result;
    }

    public VolleyError getError() {
        return error;
    }

    public Button getSignButton() {
        return signButton;
    }
}
