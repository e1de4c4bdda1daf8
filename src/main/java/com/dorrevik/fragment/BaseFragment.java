package com.dorrevik.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.dorrevik.util.Util;

/**
 * SDK页面基类.
 */
public class BaseFragment extends Fragment {
    /** 宿主上下文 */
    protected Context hostContext;
    /** 父页面，独立显示时为null */
    protected BaseFragment parentFragment;
    /** 当前显示的对话框 */
    private Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    public final Context getHostContext() {
        return hostContext;
    }

    /** 在新的SDK页面打开地址 */
    public void openPage(String url, String title) {
        Util.openWebView(hostContext, url, title);
    }

    public final void showDialog(Dialog dialog, String tag) {
        dismissLoading();
        this.dialog = dialog;
        dialog.show();
    }

    public final void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** 关闭页面 */
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** 返回键已处理返回true */
    public boolean onBackPressed() {
        return false;
    }

    /** 退回上一个子页面，没有时关闭 */
    public void popBack() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else {
            close();
        }
    }

    /** 页面在屏幕右半边 */
    public boolean isRightAligned() {
        return getOffsetX() >= Util.getScreenWidth(hostContext) / 2;
    }

    public int getOffsetX() {
        View view = getView();
        return view == null ? 0 : (int) view.getX();
    }
}
