/*
 * Routes navigation in the fragment's WebView. Payment URLs, recognised by substring, first call
 * appendQueryParam with the loading text and then go to the matching fragment request method.
 * Other URLs go to UrlHandler, and if it declines them, through CachedUrlResolver, which may give
 * a local file URL. Network URLs whose host contains portal.example are rewritten with buildUrl
 * and loaded with buildHeaders. When a page starts, a title is picked from the fragment's menu
 * items. When it finishes, loading is dismissed, the title may be reset, and mission status is
 * fetched.
 */
package com.dorrevik.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.UrlHandler;
import com.dorrevik.util.Util;
import com.dorrevik.util.dbcache.CachedUrlResolver;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

final class PayLinkWebViewClient extends WebViewClient {
    final CommonWebviewFragment fragment;

    PayLinkWebViewClient(CommonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts true, so every non-payment URL returns true and the WebView never loads it by
        // itself; loading is done explicitly via fragment.webView.loadUrl below. Only a payment
        // branch can return false and let the WebView load the URL.
        boolean handled = true;
        // The first matching substring wins: a URL containing both "upmpclient.do" and
        // "nfcclient.do" goes to requestUnionPay.
        if (url.contains("alipayclient.do")) {
            fragment.appendQueryParam(this.fragment.hostContext.getString(ResourceIds.StringRes.loadingText), null);
            handled = fragment.requestWebPay(this.fragment.hostContext, view, url);
        } else if (url.contains("upmpclient.do")) {
            fragment.appendQueryParam(this.fragment.hostContext.getString(ResourceIds.StringRes.loadingText), null);
            handled = fragment.requestUnionPay(this.fragment.hostContext, view, url);
        } else if (url.contains("nfcclient.do")) {
            fragment.appendQueryParam(this.fragment.hostContext.getString(ResourceIds.StringRes.loadingText), null);
            handled = fragment.requestWechatPay(this.fragment.hostContext, url);
        } else if (url.contains("wxNowPayclient.do")) {
            fragment.appendQueryParam(this.fragment.hostContext.getString(ResourceIds.StringRes.loadingText), null);
            handled = fragment.requestMission(this.fragment.hostContext, url);
        } else if (url.contains("changeAgreementSign.do")) {
            fragment.appendQueryParam(this.fragment.hostContext.getString(ResourceIds.StringRes.loadingText), null);
            handled = fragment.requestAlipayAgreement(this.fragment.hostContext, url);
        } else if (!UrlHandler.handleUrl(this.fragment.hostContext, url)) {
            // -1L is passed to the resolver when no game id was saved.
            long netGameId = Util.getFromSharedPreferences("dj_netGameId", this.fragment.hostContext, -1L);
            CachedUrlResolver resolver = new CachedUrlResolver(this.fragment.hostContext, netGameId, url);
            url = resolver.resolve(url);
            if (url.startsWith("file://")) {
                fragment.webView.loadUrl(url);
                resolver.onCacheLoaded();
            } else {
                URL parsedUrl;
                String host;
                try {
                    parsedUrl = new URL(url);
                    host = parsedUrl.getHost();
                } catch (MalformedURLException e) {
                    host = null;
                    e.printStackTrace();
                }
                // Substring match: a host such as "m.portal.example.com" gets the rewritten URL
                // and headers; any other host is loaded unchanged.
                if (host == null || !host.contains("portal.example")) {
                    fragment.webView.loadUrl(url);
                } else {
                    // Headers are built from the rewritten URL, so the rewrite must happen first.
                    url = fragment.buildUrl(url);
                    fragment.webView.loadUrl(url, this.fragment.buildHeaders(url));
                }
            }
        }
        return handled;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Skipped once the fragment is detached.
        if (fragment.getActivity() != null) {
            List<FloatMenuItemTO> list = this.fragment.menuItems;
            for (int i = 0, n = list.size(); i < n; i++) {
                FloatMenuItemTO floatMenuItemTO = list.get(i);
                // Case-insensitive match on the whole URL. The loop does not break, so if several
                // items match, the last one sets the pending title used by onPageFinished or
                // onReceivedTitle.
                if (url.equalsIgnoreCase(floatMenuItemTO.getUrl())) {
                    fragment.title = floatMenuItemTO.getTitle();
                }
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.dismissLoading();
        // Only when going back, and only on KitKat or later, is the title set here: a pending menu
        // title first, otherwise the page title.
        if (Util.hasKitkat() && fragment.goingBack) {
            if (!TextUtils.isEmpty(fragment.title)) {
                fragment.setTitleText(fragment.title);
                fragment.title = "";
                // This return also skips clearing history, creating the handler and fetching
                // mission status for this page.
                return;
            } else {
                String webTitle = view.getTitle();
                if (!TextUtils.isEmpty(webTitle)) {
                    // Keeps the text before the first underscore: "Shop_Home" becomes "Shop". A
                    // title starting with "_" has index 0 and is kept whole.
                    int index = webTitle.indexOf("_");
                    if (index > 0) {
                        webTitle = webTitle.substring(0, index);
                    }
                    fragment.setTitleText(webTitle);
                } else {
                    fragment.setTitleText((String) null);
                }
            }
        }
        if (fragment.menuNavigating) {
            // Queued on the WebView's message queue instead of run inside this callback.
            fragment.webView.post(fragment.clearHistoryTask);
        }
        fragment.createMainHandler();
        fragment.fetchMissionStatus();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }
}
