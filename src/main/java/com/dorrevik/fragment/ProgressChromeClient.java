/*
 * Drives the fragment's progress bar and title from WebView events and passes file-chooser
 * requests to the fragment. Below 100 the bar is shown and advanced. At 100 it is filled, and
 * HideProgressTask is posted 500 ms later. A title comes from a pending fragment.title if set,
 * else from the page title cut at its first underscore. A file chooser request stores the WebView
 * callback in the fragment, after cancelling any earlier callback with null, and then calls
 * openFileChooser.
 */
package com.dorrevik.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
    final CommonWebviewFragment fragment;

    ProgressChromeClient(CommonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Any progress event closes an open menu popup.
        if (fragment.menuPopup != null) {
            fragment.menuPopup.dismiss();
        }
        if (newProgress == 100) {
            fragment.progressBar.setProgress(newProgress);
            fragment.progressBar.postDelayed(new HideProgressTask(this), 500);//隐藏进度条
        } else {
            if (fragment.progressBar.getVisibility() == View.GONE) {
                fragment.progressBar.setVisibility(View.VISIBLE);
            }
            fragment.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A pending title is used once and reset to "", so later title events show the page's own
        // title.
        if (!TextUtils.isEmpty(fragment.title)) {
            fragment.setTitleText(fragment.title);
            fragment.title = "";
        } else if (!TextUtils.isEmpty(title)) {
            int index = title.indexOf("_");
            if (index > 0) {
                title = title.substring(0, index);
            }
            fragment.setTitleText(title);
        } else {
            fragment.setTitleText((String) null);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A callback still waiting must get a value before it is replaced; null cancels that
        // earlier request.
        if (fragment.uploadCallbacks != null) {
            fragment.uploadCallbacks.onReceiveValue(null);
        }
        fragment.uploadCallbacks = filePathCallback;
        fragment.openFileChooser();
        // Returning true tells the WebView the app will answer filePathCallback itself.
        return true;
    }

    @SuppressWarnings("unused")
    private void openFileChooserLegacy(ValueCallback<Uri> uploadFile) {
        startFileChooser(uploadFile);
    }

    @SuppressWarnings("unused")
    private void openFileChooser(ValueCallback<Uri> uploadFile) {
        startFileChooser(uploadFile);
    }

    /**
     * The single-Uri callback is kept in uploadCallback, a field separate from the array-based
     * uploadCallbacks.
     */
    private void startFileChooser(ValueCallback<Uri> uploadFile) {
        if (fragment.uploadCallback != null) {
            fragment.uploadCallback.onReceiveValue(null);
        }
        fragment.uploadCallback = uploadFile;
        fragment.openFileChooser();
    }
}
