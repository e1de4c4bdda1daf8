/*
 * Passes a WebView download to the system as an ACTION_VIEW intent for its URL, so another app
 * opens it; the download is ignored while the fragment has no activity.
 */
package com.dorrevik.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class ViewDownloadListener implements DownloadListener {
    final CommonWebviewFragment fragment;

    ViewDownloadListener(CommonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Fragment.startActivity throws when the fragment is not attached, hence the guard.
        if (fragment.getActivity() != null) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fragment.startActivity(intent);
        }
    }
}
