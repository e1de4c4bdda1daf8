// STAND-IN for the Dorrevik sign-in and billing SDK (com.dorrevik.Dorrevik): no account server and no payment
// channel are reached. A login is made on this device and kept through Util.saveUser; a server payment answers
// unpaid (2001) unless a test's own call to setAnswerPaid(true) says otherwise.
package com.dorrevik;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.Util;
import com.dorrevik.widget.CenterMessageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Dorrevik {
    public static final int SUCCESS = 2000;
    public static final int FAILURE = 2001;
    public static final int CANCEL = 2002;

    private static Dorrevik instance;
    private static Context appContext;
    private static boolean answerPaid = false;
    private static long nextUserId = 10000;

    private boolean showIconAfterLogin;
    private int initLocation;
    private LogoutListener logoutListener;
    private boolean resumed;
    private String lastOrderNo;
    private final List<List<String>> roles = new ArrayList<List<String>>();
    private CenterMessageView newMsgHintView;

    public static synchronized Dorrevik getInstance() {
        if (instance == null) {
            instance = new Dorrevik();
        }
        return instance;
    }

    /** 应用id，取自 manifest 的 meta-data "DORREVIK_APP_ID" */
    public static String getAppId() {
        if (appContext == null) {
            return "";
        }
        try {
            Bundle metaData = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get("DORREVIK_APP_ID");
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Only a test's own call makes payments answer paid. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void showDorrevikIconAfterLogined(boolean show) {
        showIconAfterLogin = show;
    }

    public void setInitLocation(int location) {
        initLocation = location;
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> callback) {
        appContext = activity.getApplicationContext();
        long userId = nextUserId++;
        String token = UUID.randomUUID().toString();
        Util.saveUser(activity, new UserTO(userId, token));
        callback.callback(SUCCESS, new LoginInfo(String.valueOf(userId), token));
    }

    public void openServerPaymentDialog(Activity activity, String orderNo, CallbackListener<String> callback) {
        appContext = activity.getApplicationContext();
        lastOrderNo = orderNo;
        callback.callback(answerPaid ? SUCCESS : FAILURE, orderNo);
    }

    public void openExitDialog(Activity activity, CallbackListener<String> callback) {
        callback.callback(SUCCESS, null);
    }

    public void submitGameRoleData(String serverId, String zoneName, String roleId, String roleName,
            String createTime, String levelTime, String level, ResultListener listener) {
        roles.add(Arrays.asList(serverId, zoneName, roleId, roleName, createTime, levelTime, level));
        if (listener != null) {
            listener.onResult(Boolean.TRUE);
        }
    }

    public void logout(Context context) {
        Util.saveUser(context, null);
        if (logoutListener != null) {
            logoutListener.onLogoutSuccess();
        }
    }

    public void resume(Activity activity) {
        appContext = activity.getApplicationContext();
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void destroy() {
        closeNewMsgHintView();
        instance = null;
    }

    /** 有新消息时居中弹出提示 */
    public void showNewMsgHintView(Activity activity, CenterMessageTO message) {
        closeNewMsgHintView();
        newMsgHintView = new CenterMessageView(activity, message);
        newMsgHintView.show();
    }

    public void closeNewMsgHintView() {
        if (newMsgHintView != null) {
            newMsgHintView.hide();
            newMsgHintView = null;
        }
    }

    public boolean isResumed() {
        return resumed;
    }

    public String getLastOrderNo() {
        return lastOrderNo;
    }

    public List<List<String>> getRoles() {
        return roles;
    }

    public CenterMessageView getNewMsgHintView() {
        return newMsgHintView;
    }
}
