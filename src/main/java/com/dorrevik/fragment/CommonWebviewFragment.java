/*
 * Hosts a WebView that loads a server page carrying login query parameters and a signed header,
 * and turns some links the page follows into native payment, mission and phone actions.
 * onCreateView builds the view once and keeps it in rootView, installing a WebViewClient whose
 * shouldOverrideUrlLoading routes URLs by substring to the request* methods. Each of those fetches
 * the link with Volley under its own busy flag and passes the response to a payment SDK or back to
 * the WebView. SDK results return through onActivityResult or a broadcast receiver and end in
 * loadPayResult, which loads a result page built from the seqId saved from the payment URL. Three
 * JavaScript interfaces let the page report mission counts and sign status, which are saved on the
 * stored user, and request dialogs, back navigation or agreement resets, with UI work posted to
 * mainHandler.
 */
package com.dorrevik.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorrevik.Dorrevik;
import com.dorrevik.common.UriPathResolver;
import com.dorrevik.data.SignUtil;
import com.dorrevik.data.request.RequestManager;
import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.data.to.TaskTo;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.dialog.LoadingDialog;
import com.dorrevik.util.ActivityUtil;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.StatLogger;
import com.dorrevik.util.Util;
import com.dorrevik.util.image.AsyncImageLoader;
import com.dorrevik.widget.CustomSlipButton;
import com.dorrevik.widget.FloatMenuWindow;
import com.google.gson.Gson;
import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.pingplusplus.android.Pingpp;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.wepayplugin.nfcstd.WepayPlugin;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 通用网页页面，并处理页面内发起的各类支付请求
 */
public class CommonWebviewFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Result codes that loadPayResult passes to SignUtil.getPayResultUrl; CANCEL_CODE never gets
     * that far, because loadPayResult returns early for it.
     */
    static final int SUCCESS_CODE = 200;
    static final int FAIL_CODE = -1;
    static final int CANCEL_CODE = -2;
    /**
     * Messages paired with the codes above in loadPayResult calls and sent unchanged to
     * SignUtil.getPayResultUrl.
     */
    private static final String SUCCESS_MSG = "支付成功";
    private static final String FAIL_MSG = "支付失败";
    /**
     * Compared with the respCode extra in onActivityResult to detect success, and also passed as
     * the last argument of UPPayAssistEx.startPayByJAR in requestUnionPay.
     */
    private static final String UNIONPAY_SUCCESS_CODE = "00";
    /**
     * Request code for the picker started by openFileChooser; onActivityResult uses it to route
     * the picked Uri to whichever upload callback is waiting.
     */
    private static final int FILE_CHOOSER_REQUEST = 13520;
    public static final String CANCEL_MSG = "支付取消";
    /**
     * Format of the text appended to the WebView user agent; %s takes the fixed version string,
     * giving " dorrevik_sdk(4.4.0)".
     */
    private static final String USER_AGENT_SUFFIX = " dorrevik_sdk(%s)";

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 右上角菜单按钮
     */
    private View menuButton;
    /**
     * Back button in the title bar; onClick pops or closes the page when it is clicked, and
     * logoutDelayed clicks it from code before logging out.
     */
    private View logoutView;
    /**
     * 顶层的父容器
     */
    private View rootView;
    /**
     * Title bar container; it receives the optional background image and anchors the floating menu
     * popup.
     */
    private View titleBar;
    /**
     * 显示加载进度
     */
    ProgressBar progressBar;
    /**
     * 网页视图
     */
    WebView webView;
    /**
     * Agreement checkbox; it is shown only when enableAgreement ran before the view was built, and
     * while it is checked the back button unchecks it instead of leaving.
     */
    private CheckBox agreementCheckBox;
    /**
     * 当前页面URL
     */
    private String url;
    /**
     * 当前页面标题
     */
    String title;
    /**
     * 菜单项
     */
    List<FloatMenuItemTO> menuItems;
    /**
     * 浮动菜单弹窗
     */
    FloatMenuWindow menuPopup;
    /**
     * 是否正在通过菜单项跳转
     */
    boolean menuNavigating = false;
    /**
     * 是否正在执行后退
     */
    boolean goingBack = false;
    private boolean pendingInit = false;
    /**
     * 是否显示右上角菜单
     */
    private boolean hasMenu = false;
    /**
     * 主线程的Handler对象
     */
    Handler mainHandler = null;
    /**
     * 正在拼接参数的URL
     */
    private String baseUrl = null;
    /**
     * 清除历史记录并结束菜单跳转状态
     */
    Runnable clearHistoryTask = new Runnable() {

        @Override
        public void run() {
            // Runs 50 ms after the last redirect of a menu jump, dropping the history left by the
            // previous page and the redirects so Back cannot return to them; clearing the flag
            // lets shouldOverrideUrlLoading route URLs normally again.
            webView.clearHistory();
            menuNavigating = false;
        }

    };

    /**
     * Order id read from the seqId query parameter of the last payment URL handed to an SDK;
     * loadPayResult sends it to build the result page, and it is null if no such URL carried one.
     */
    String seqId;

    /**
     * One busy flag per request type; each is set while its Volley request is in flight, so a
     * repeated tap on the same kind of link only dismisses loading, and both the success and error
     * listeners reset it.
     */
    private boolean webRequestBusy = false;
    private boolean unionPayBusy = false;
    boolean wechatPayBusy = false;
    boolean missionBusy = false;
    private boolean alipayBusy = false;

    /**
     * Set by enableAgreement and read only while the view is built, so it must be set before
     * onCreateView for the checkbox to appear.
     */
    private boolean agreementEnabled = false;

    /**
     * Pending file-chooser callbacks from the page: the single-Uri form comes from the
     * openFileChooser hooks, the array form from onShowFileChooser; onActivityResult answers
     * whichever is set and then clears it.
     */
    ValueCallback<Uri> uploadCallback;
    ValueCallback<Uri[]> uploadCallbacks;
    /**
     * Receives the agreement result broadcast registered in onCreate: a true KEY_DATA extra loads
     * the success result page, while false or a missing extra runs the page's agreementFail()
     * JavaScript function.
     */
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean result = intent.getBooleanExtra("KEY_DATA", false);
            if (result) {
                loadPayResult(SUCCESS_CODE, SUCCESS_MSG);
            } else {
                webView.loadUrl("javascript:agreementFail();");
            }
        }
    };
    /**
     * Payment plugin created once in onCreate and notified of destruction in onDestroy.
     */
    WechatPayPlugin wechatPayPlugin = null;
    CustomSlipButton.SlipListener switchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with unregisterReceiver in onDestroy; unregistering a receiver
        // that was never registered throws IllegalArgumentException, so the two calls must stay
        // balanced.
        hostContext.registerReceiver(resultReceiver, new IntentFilter("com.dorrevik.action.alipay_agreement_result"));

        // The null check stops the plugin from being initialized a second time if onCreate runs
        // again on the same instance.
        if (wechatPayPlugin == null) {
            wechatPayPlugin = WechatPayPlugin.getInstance().init(getActivity());
        }

    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onCreate, so agreement broadcasts no longer reach
        // loadPayResult after the fragment is destroyed.
        hostContext.unregisterReceiver(resultReceiver);
        if (wechatPayPlugin != null) {
            wechatPayPlugin.onActivityDestroy();
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 快速恢复View
        Bundle args = getArguments();
        // rootView is built only once per fragment instance; later calls reuse the same view and
        // WebView, keeping their loaded page and history, and skip reading the arguments and
        // loading the page.
        if (rootView == null) {
            // Arguments are required on first creation, because a null getArguments() throws here;
            // _url must be non-null as well, since isMissionPage below calls contains on it.
            url = args.getString("_url");
            title = args.getString("_title");
            hasMenu = args.getBoolean("_has_menu", false);

            // Inflated with a null parent, so no layout params from the container are applied; the
            // fragment framework attaches the returned view.
            rootView = LayoutInflater.from(getActivity()).inflate(ResourceIds.layout.dj_webview_layout_details, null);
            // 拦截点击，避免穿透到下层视图
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Menu entries loaded from the local database; the list is given to each
            // FloatMenuWindow created in onClick.
            menuItems = DatabaseUtil.getInstance(hostContext).getFloatMenuItems(4);
            pendingInit = false;

            // Login and source parameters are appended before anything reads url, so the cache
            // decision and the first load both use the final URL.
            url = buildUrl(url);
            // Handler on the activity's main looper, used to post UI work from JavaScript bridge
            // threads and the delayed history clearing; without an activity it uses the calling
            // thread's looper.
            if (getActivity() != null) {
                mainHandler = new Handler(getActivity().getMainLooper());
            } else {
                mainHandler = new Handler(Looper.myLooper());
            }
            // 填充网页视图
            webView = ((WebView) rootView.findViewById(ResourceIds.id.wv_offer));

            // 填充标题
            titleBar = rootView.findViewById(ResourceIds.id.layout_title_bar);
            // Optional title bar background whose image URL comes from shared preferences; when
            // getDrawable returns null the layout's own background stays.
            AsyncImageLoader asyncImageLoader = new AsyncImageLoader(hostContext);
            Drawable background = asyncImageLoader.getDrawable(Util.getFromSharedPreferences("dj_title_pic_url",
                    hostContext, null));
            if (background != null) {
                titleBar.setBackgroundDrawable(background);
            }
            progressBar = (ProgressBar) rootView.findViewById(ResourceIds.id.pb_loading);
            menuButton = rootView.findViewById(ResourceIds.id.btn_right_menu);
            menuButton.setOnClickListener(this);

            logoutView = rootView.findViewById(ResourceIds.id.btn_left_back);
            logoutView.setOnClickListener(this);
            titleView = (TextView) rootView.findViewById(ResourceIds.id.tv_title);
            titleView.setOnClickListener(this);
            titleView.setText(title);
            agreementCheckBox = (CheckBox) rootView.findViewById(ResourceIds.id.checkbox_agree);
            if (agreementEnabled) {
                agreementCheckBox.setVisibility(View.VISIBLE);
            } else {
                agreementCheckBox.setVisibility(View.GONE);
            }
            // This listener does nothing, so checking the box has no side effect beyond its
            // checked state, which onClick and resetAgreement read.
            agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });

            // 始终显示菜单按钮
            menuButton.setVisibility(View.VISIBLE);

            // 自定义移动端UA
            WebSettings setting = webView.getSettings();
            setting.setSupportZoom(true); // 支持缩放
            setting.setBuiltInZoomControls(false);
            setting.setJavaScriptEnabled(true); // 启用JS脚本

            // User agent example: "Mozilla/5.0 (Linux; Android ...) ..." becomes " (Linux; Android
            // ...) ... dorrevik_sdk(4.4.0)", keeping the leading space left by the removal.
            String ua = setting.getUserAgentString();
            ua = ua.replace("Mozilla/5.0", "");
            ua += String.format(USER_AGENT_SUFFIX, "4.4.0");
            setting.setUserAgentString(ua);
            // Cache mode is chosen once, when the view is built: online mission pages skip the
            // cache, other online pages use normal caching, and offline loads prefer any cached
            // copy.
            if (Util.hasConnectedNetwork(hostContext)) {
                if (isMissionPage()) {
                    // 任务页面不缓存
                    setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
                } else {
                    setting.setCacheMode(WebSettings.LOAD_DEFAULT);
                }
            } else {
                // 网络不可用，优先从缓存加载
                setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Every page this WebView loads sees these objects as window.task, window.android and
            // window.androidtojs; their @JavascriptInterface methods run on a WebView background
            // thread, not the UI thread.
            webView.addJavascriptInterface(new Task(), "task");
            webView.addJavascriptInterface(new AndroidJsBridge(CommonWebviewFragment.this), "android"); // 给h5页面提供接口

            // 支持File Download
            webView.setDownloadListener(new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // Downloads are not handled in the app; the URL goes to Util.viewURL with the
                    // host context.
                    Util.viewURL(hostContext, url);
                }
            });
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (!TextUtils.isEmpty(description) && description.contains("ERR_FILE_NOT_FOUND")) {
                        webView.clearHistory();
                        String fileName = Uri.parse(failingUrl).getLastPathSegment();
                        webView.loadData("Error 404 for '" + fileName + "'", "text/html", "UTF-8");
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Storing the finished URL keeps isMissionPage in step with redirects and
                    // links followed inside the page.
                    progressBar.setVisibility(View.GONE);
                    CommonWebviewFragment.this.url = url;
                    // After a back step started by onBackPressed, the older entries are dropped
                    // once the page finishes, so the next Back press finds canGoBack false and the
                    // host handles it.
                    if (goingBack) {
                        webView.clearHistory();
                        goingBack = false;
                    }

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // During a menu jump every redirect is loaded directly, skipping the payment
                    // routing below, and the clearing task is pushed back 50 ms each time, so it
                    // runs once after the last redirect.
                    if (menuNavigating) {
                        mainHandler.removeCallbacks(clearHistoryTask);
                        mainHandler.postDelayed(clearHistoryTask, 50);
                        webView.loadUrl(url);
                        return true;
                    }
                    // 根据URL拦截各类支付请求
                    if (!TextUtils.isEmpty(url) && url.contains("/finance/finger-pay")) {
                        // Routing is by substring and the first match wins, e.g. a URL containing
                        // both /finance/unionpay and /account/mission goes to requestUnionPay.
                        // Every request method returns true, so the WebView never loads these URLs
                        // itself.
                        return requestWebPay(hostContext, webView, url);
                    } else if (!TextUtils.isEmpty(url) && url.contains("/finance/unionpay")) {
                        return requestUnionPay(hostContext, webView, url);
                    } else if (!TextUtils.isEmpty(url) && url.contains("/finance/alipay-management")) {
                        return requestAlipayAgreement(hostContext, url);
                    } else if (!TextUtils.isEmpty(url) && url.contains("/finance/wechatpay")) {
                        return requestWechatPay(hostContext, url);
                    } else if (!TextUtils.isEmpty(url) && url.contains("/account/mission")) {
                        return requestMission(hostContext, url);
                    } else if (!TextUtils.isEmpty(url) && url.contains("tel:")) {
                        // tel: links start a view intent; on Android 6.0 and later it starts only
                        // if CALL_PHONE is already granted and otherwise nothing happens, and in
                        // every branch returning true keeps the WebView from loading the tel: URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(hostContext,
                                    Manifest.permission.CALL_PHONE);
                            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                                startActivity(intent);
                            }
                        } else {
                            startActivity(intent);
                        }
                        return true;
                    }
                    // Any other URL is left to the WebView to load normally.
                    return false;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 percent the mission status is read back from the page;
                    // fetchMissionStatus does nothing unless the current url is a mission page.
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);

                        fetchMissionStatus();
                    }
                }

                // 旧版WebView的文件选择回调
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    // These openFileChooser overloads carry no @Override because WebChromeClient
                    // does not declare them publicly; all of them store the single-Uri callback
                    // and open the same picker.
                    uploadCallback = uploadMsg;
                    CommonWebviewFragment.this.openFileChooser();
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    uploadCallback = uploadMsg;
                    CommonWebviewFragment.this.openFileChooser();
                }

                // Android 5.0版本以上
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg,
                        FileChooserParams fileChooserParams) {
                    // Returning true tells the WebView that uploadMsg will be answered;
                    // onActivityResult does so, with null when the user cancels.
                    uploadCallbacks = uploadMsg;
                    CommonWebviewFragment.this.openFileChooser();
                    return true;
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    uploadCallback = uploadMsg;
                    CommonWebviewFragment.this.openFileChooser();
                }
            });
            // All interfaces are registered before the loadUrl below, which matters because added
            // JavaScript interfaces only appear in pages loaded afterwards.
            webView.addJavascriptInterface(new CommonWebviewBridge(CommonWebviewFragment.this), "androidtojs"); // 给h5页面提供接口
            // Only this first load carries the signed HEAD header; the other loadUrl calls in this
            // class pass no extra headers.
            webView.loadUrl(url, buildHeaders(url));
        }
        // Runs on every onCreateView, including when rootView is reused.
        ActivityUtil.setup(getActivity());
        // 避免View已经附加在其它的ViewGroup上
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Builds the result by changing the baseUrl field through appendQueryParam and returns the
     * extended URL; empty or null input comes back unchanged.
     */
    final String buildUrl(String url) {
        this.baseUrl = url;
        // 为URL追加Oa认证参数
        if (!TextUtils.isEmpty(url)) {
            UserTO loginUser = Util.getUserTO(hostContext);
            if (loginUser != null) {
                appendQueryParam("oa_at", loginUser.getAccessToken());
                appendQueryParam("oa_appid", Dorrevik.getAppId());

            }
            appendQueryParam("_f", "sdk");
        }
        return this.baseUrl;
    }

    /**
     * 构建请求头
     */
    final HashMap<String, String> buildHeaders(String url) {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The header value is the Gson JSON of whatever SignUtil.buildHead returns for this URL,
        // sent under the single header name HEAD.
        String header = new Gson().toJson(SignUtil.buildHead(hostContext, url));
        headers.put("HEAD", header);
        return headers;
    }

    /**
     * Appends key=val with ? or &, depending on whether the URL already has a query, and skips it
     * when that exact key=val text already occurs anywhere in baseUrl, so running buildUrl on its
     * own output adds nothing; a null val is written as key=null.
     */
    void appendQueryParam(String key, String val) {
        String param = key + "=" + val;
        if (!baseUrl.contains(param)) {
            if (baseUrl.contains("?")) {
                baseUrl += "&";
            } else {
                baseUrl += "?";
            }
            baseUrl += param;
        }
    }

    /**
     * Same looper choice as in onCreateView: the activity's main looper when attached, otherwise
     * the looper of the calling thread.
     */
    void createMainHandler() {
        if (getActivity() != null) {
            mainHandler = new Handler(getActivity().getMainLooper());
        } else {
            mainHandler = new Handler(Looper.myLooper());
        }
    }

    /**
     * Does the same view lookup, WebView setup and signed first load as the first-creation branch
     * of onCreateView, working on an already inflated rootView; rootView, url and title must be
     * set before it is called.
     */
    private void setupViews() {
        // 填充网页视图
        webView = ((WebView) rootView.findViewById(ResourceIds.id.wv_offer));

        // 填充标题
        titleBar = rootView.findViewById(ResourceIds.id.layout_title_bar);
        AsyncImageLoader asyncImageLoader = new AsyncImageLoader(hostContext);
        Drawable background = asyncImageLoader
                .getDrawable(Util.getFromSharedPreferences("dj_title_pic_url", hostContext, null));
        if (background != null) {
            titleBar.setBackgroundDrawable(background);
        }
        progressBar = (ProgressBar) rootView.findViewById(ResourceIds.id.pb_loading);
        menuButton = rootView.findViewById(ResourceIds.id.btn_right_menu);
        menuButton.setOnClickListener(this);

        logoutView = rootView.findViewById(ResourceIds.id.btn_left_back);
        logoutView.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(ResourceIds.id.tv_title);
        titleView.setOnClickListener(this);
        titleView.setText(title);
        agreementCheckBox = (CheckBox) rootView.findViewById(ResourceIds.id.checkbox_agree);
        if (agreementEnabled) {
            agreementCheckBox.setVisibility(View.VISIBLE);
        } else {
            agreementCheckBox.setVisibility(View.GONE);
        }
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // 始终显示菜单按钮
        menuButton.setVisibility(View.VISIBLE);

        // 自定义移动端UA
        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true); // 支持缩放
        setting.setBuiltInZoomControls(false);
        setting.setJavaScriptEnabled(true); // 启用JS脚本

        String ua = setting.getUserAgentString();
        ua = ua.replace("Mozilla/5.0", "");
        ua += String.format(USER_AGENT_SUFFIX, "4.4.0");
        setting.setUserAgentString(ua);
        if (Util.hasConnectedNetwork(hostContext)) {
            if (isMissionPage()) {
                // 任务页面不缓存
                setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                setting.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
        } else {
            // 网络不可用，优先从缓存加载
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.addJavascriptInterface(new Task(), "task");
        webView.addJavascriptInterface(new AndroidJsBridge(CommonWebviewFragment.this), "android"); // 给h5页面提供接口

        // 支持File Download
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Util.viewURL(hostContext, url);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (!TextUtils.isEmpty(description) && description.contains("ERR_FILE_NOT_FOUND")) {
                    webView.clearHistory();
                    String fileName = Uri.parse(url).getLastPathSegment();
                    webView.loadData("Error 404 for '" + fileName + "'", "text/html", "UTF-8");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                CommonWebviewFragment.this.url = url;
                if (goingBack) {
                    webView.clearHistory();
                    goingBack = false;
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (menuNavigating) {
                    mainHandler.removeCallbacks(clearHistoryTask);
                    mainHandler.postDelayed(clearHistoryTask, 50);
                    webView.loadUrl(url);
                    return true;
                }
                // 根据URL拦截各类支付请求
                if (!TextUtils.isEmpty(url) && url.contains("/finance/finger-pay")) {
                    return requestWebPay(hostContext, webView, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("/finance/unionpay")) {
                    return requestUnionPay(hostContext, webView, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("/finance/alipay-management")) {
                    return requestAlipayAgreement(hostContext, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("/finance/wechatpay")) {
                    return requestWechatPay(hostContext, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("/account/mission")) {
                    return requestMission(hostContext, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(hostContext,
                                Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);

                    fetchMissionStatus();
                }
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadCallback = uploadMsg;
                CommonWebviewFragment.this.openFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadCallback = uploadMsg;
                CommonWebviewFragment.this.openFileChooser();
            }

            // Android 5.0版本以上
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg,
                    FileChooserParams fileChooserParams) {
                uploadCallbacks = uploadMsg;
                CommonWebviewFragment.this.openFileChooser();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadCallback = uploadMsg;
                CommonWebviewFragment.this.openFileChooser();
            }
        });
        webView.addJavascriptInterface(new CommonWebviewBridge(CommonWebviewFragment.this), "androidtojs"); // 给h5页面提供接口
        webView.loadUrl(url, buildHeaders(url));
    }

    /**
     * Binds only the title bar, progress bar, menu and back buttons and the agreement checkbox
     * from rootView, leaving the WebView alone; rootView must already be inflated.
     */
    private void setupTitleViews() {
        // 填充标题
        titleBar = rootView.findViewById(ResourceIds.id.layout_title_bar);
        AsyncImageLoader asyncImageLoader = new AsyncImageLoader(hostContext);
        Drawable background = asyncImageLoader
                .getDrawable(Util.getFromSharedPreferences("dj_title_pic_url", hostContext, null));
        if (background != null) {
            titleBar.setBackgroundDrawable(background);
        }
        progressBar = (ProgressBar) rootView.findViewById(ResourceIds.id.pb_loading);
        menuButton = rootView.findViewById(ResourceIds.id.btn_right_menu);
        menuButton.setOnClickListener(this);

        logoutView = rootView.findViewById(ResourceIds.id.btn_left_back);
        logoutView.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(ResourceIds.id.tv_title);
        titleView.setOnClickListener(this);
        titleView.setText(title);
        agreementCheckBox = (CheckBox) rootView.findViewById(ResourceIds.id.checkbox_agree);
        if (agreementEnabled) {
            agreementCheckBox.setVisibility(View.VISIBLE);
        } else {
            agreementCheckBox.setVisibility(View.GONE);
        }
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // 始终显示菜单按钮
        menuButton.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the built view; before onCreateView agreementCheckBox is still null.
     */
    public final void uncheckAgreement() {
        agreementCheckBox.setChecked(false);
    }

    /**
     * Affects only views built after this call, because the checkbox visibility is applied when
     * the view is set up.
     */
    public final void enableAgreement() {
        agreementEnabled = true;
    }

    /**
     * Applies the WebSettings, bridges, clients and the signed first load to an already bound
     * webView; url must already have been through buildUrl and be non-null, because isMissionPage
     * reads it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // 自定义移动端UA
        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true); // 支持缩放
        setting.setBuiltInZoomControls(false);
        setting.setJavaScriptEnabled(true); // 启用JS脚本

        String ua = setting.getUserAgentString();
        ua = ua.replace("Mozilla/5.0", "");
        ua += String.format(USER_AGENT_SUFFIX, "4.4.0");
        setting.setUserAgentString(ua);
        if (Util.hasConnectedNetwork(hostContext)) {
            if (isMissionPage()) {
                // 任务页面不缓存
                setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                setting.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
        } else {
            // 网络不可用，优先从缓存加载
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.addJavascriptInterface(new Task(), "task");
        webView.addJavascriptInterface(new AndroidJsBridge(CommonWebviewFragment.this), "android"); // 给h5页面提供接口

        // 支持File Download
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Util.viewURL(hostContext, url);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (!TextUtils.isEmpty(description) && description.contains("ERR_FILE_NOT_FOUND")) {
                    webView.clearHistory();
                    String fileName = Uri.parse(url).getLastPathSegment();
                    webView.loadData("Error 404 for '" + fileName + "'", "text/html", "UTF-8");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                CommonWebviewFragment.this.url = url;
                if (goingBack) {
                    webView.clearHistory();
                    goingBack = false;
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (menuNavigating) {
                    mainHandler.removeCallbacks(clearHistoryTask);
                    mainHandler.postDelayed(clearHistoryTask, 50);
                    webView.loadUrl(url);
                    return true;
                }
                // 根据URL拦截各类支付请求
                if (!TextUtils.isEmpty(url) && url.contains("/finance/finger-pay")) {
                    return requestWebPay(hostContext, webView, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("/finance/unionpay")) {
                    return requestUnionPay(hostContext, webView, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("/finance/alipay-management")) {
                    return requestAlipayAgreement(hostContext, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("/finance/wechatpay")) {
                    return requestWechatPay(hostContext, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("/account/mission")) {
                    return requestMission(hostContext, url);
                } else if (!TextUtils.isEmpty(url) && url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(hostContext,
                                Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);

                    fetchMissionStatus();
                }
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadCallback = uploadMsg;
                CommonWebviewFragment.this.openFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadCallback = uploadMsg;
                CommonWebviewFragment.this.openFileChooser();
            }

            // Android 5.0版本以上
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg,
                    FileChooserParams fileChooserParams) {
                uploadCallbacks = uploadMsg;
                CommonWebviewFragment.this.openFileChooser();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadCallback = uploadMsg;
                CommonWebviewFragment.this.openFileChooser();
            }
        });
        webView.addJavascriptInterface(new CommonWebviewBridge(CommonWebviewFragment.this), "androidtojs"); // 给h5页面提供接口
        webView.loadUrl(url, buildHeaders(url));
    }

    /**
     * Opens a system chooser for any openable content type; the result returns through
     * onActivityResult under FILE_CHOOSER_REQUEST, which answers the stored upload callback even
     * when the user cancels.
     */
    void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        Intent chooser = Intent.createChooser(intent, "File Chooser");
        startActivityForResult(chooser, FILE_CHOOSER_REQUEST);
    }

    static boolean isEnabledStatic() {
        return true;
    }

    /**
     * Ignored before the view is built, because titleView is still null then.
     */
    public final void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private WebView getWebView() {
        return webView;
    }

    /**
     * Fetches the link and opens the response, appended to a fixed alipays scheme URI, in an
     * external app; the outcome returns through resultReceiver. When a request is pending or there
     * is no network it only calls dismissLoading. It always returns true, so
     * shouldOverrideUrlLoading consumes the link.
     */
    synchronized boolean requestAlipayAgreement(Context context, final String url) {
        if (alipayBusy) {
            dismissLoading();
        } else if (!Util.checkNet(context)) {
            dismissLoading();
        } else {
            alipayBusy = true;
            StringRequest request = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        saveSeqIdFromUrl(url);
                        dismissLoading();
                        // The response is concatenated without encoding; if no app handles the
                        // intent, startActivity throws ActivityNotFoundException, which is caught,
                        // and finally still clears the busy flag.
                        Uri alipayUrl = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=".concat(response));
                        Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        alipayBusy = false;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissLoading();
                    alipayBusy = false;
                }
            });
            RequestManager.addRequest(hostContext, request);
        }
        return true;
    }

    /**
     * Fetches the link: a non-empty response without the fixed marker text is loaded as a page
     * URL, and one containing it is passed as a charge to Pingpp after seqId is saved. Busy or
     * offline calls only dismiss loading, and the method always returns true.
     */
    synchronized boolean requestWebPay(Context context, final WebView webView, final String url) {
        if (webRequestBusy) {
            dismissLoading();
        } else if (!Util.checkNet(context)) {
            dismissLoading();
        } else {
            webRequestBusy = true;
            StringRequest request = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        dismissLoading();
                        if (!TextUtils.isEmpty(response)) {
                            if (!response.contains("payments@merchant.example")) {
                                webView.loadUrl(response);
                            } else {
                                // seqId must be saved before the payment starts, because the
                                // result arrives later in onActivityResult, where loadPayResult
                                // needs it.
                                saveSeqIdFromUrl(url);
                                launchPayThread(response);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        webRequestBusy = false;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissLoading();
                    webRequestBusy = false;
                }
            });
            RequestManager.addRequest(hostContext, request);
        }
        return true;
    }

    synchronized final boolean requestUnionPay(Context context, final WebView webView, final String url) {
        if (unionPayBusy) {
            dismissLoading();
        } else if (!Util.checkNet(context)) {
            dismissLoading();
        } else {
            unionPayBusy = true;
            StringRequest request = new StringRequest(url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        dismissLoading();
                        if (!TextUtils.isEmpty(response)) {
                            if (response.contains("http://")) {
                                webView.loadUrl(response);
                            } else {
                                saveSeqIdFromUrl(url);
                                UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class, null, null, response,
                                        UNIONPAY_SUCCESS_CODE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        unionPayBusy = false;
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissLoading();
                    unionPayBusy = false;
                }
            });
            RequestManager.addRequest(hostContext, request);
        }
        return true;
    }

    /**
     * 微信支付请求
     * 
     * @param context
     * @param url
     * @return
     */
    synchronized final boolean requestWechatPay(Context context, final String url) {
        // The response is URL-decoded and must parse as a JSON object; it is then serialized again
        // and passed to WepayPlugin, whose result returns in onActivityResult under
        // WepayPlugin.reqCod. If parsing fails, the inner catch ends the handling, so no SDK call
        // and no result page follow.
        if (wechatPayBusy) {
            dismissLoading();
        } else if (!Util.checkNet(context)) {
            dismissLoading();
        } else {
            wechatPayBusy = true;
            StringRequest request = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String resp) {

                    try {
                        dismissLoading();
                        if (!TextUtils.isEmpty(resp)) {
                            try {
                                // The one-argument URLDecoder.decode uses the platform default
                                // charset and throws IllegalArgumentException on malformed %
                                // escapes, which the inner catch absorbs.
                                JSONObject payRequest = new JSONObject(URLDecoder.decode(resp));
                                // 调微信支付
                                saveSeqIdFromUrl(url);
                                WepayPlugin.getInstance().genWepayPayRequestJar(getActivity(), payRequest.toString(),
                                        true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        wechatPayBusy = false;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissLoading();
                    wechatPayBusy = false;
                }

            });
            RequestManager.addRequest(hostContext, request);
        }

        return true;
    }

    /**
     * Sends a GET to the mission URL and ignores the body; only after that request succeeds is the
     * same URL stored as url and loaded in the WebView. On error the page stays where it is and
     * only loading is dismissed.
     */
    synchronized final boolean requestMission(final Context context, final String url) {
        if (missionBusy) {
            dismissLoading();
        } else if (!Util.checkNet(context)) {
            dismissLoading();
        } else {
            missionBusy = true;
            StringRequest request = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        dismissLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        missionBusy = false;
                    }
                    // These lines run after the finally block, so missionBusy is already clear
                    // when the page load starts.
                    CommonWebviewFragment.this.url = url;
                    CommonWebviewFragment.this.webView.loadUrl(url);
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissLoading();
                    missionBusy = false;
                }
            });
            RequestManager.addRequest(hostContext, request);
        }
        return true;
    }

    /**
     * Pingpp.createPayment runs on a new thread, and loading is dismissed at once without waiting
     * for that thread.
     */
    private void launchPayThread(final String charge) {
        Runnable payment = new Runnable() {
            @Override
            public void run() {
                Pingpp.createPayment(getActivity(), charge);
            }
        };
        new Thread(payment).start();
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        // Back and title clicks: inside a parent fragment a checked agreement box is unchecked
        // first and only an unchecked box pops back, so with the box checked it takes two clicks
        // to leave; without a parent the fragment closes.
        int id = v.getId();
        if (id == ResourceIds.id.btn_left_back || id == ResourceIds.id.tv_title) {
            if (parentFragment != null) {
                if (agreementCheckBox.isChecked()) {
                    agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
                } else {
                    parentFragment.popBack();
                }
            } else {
                close();
            }
        } else if (id == ResourceIds.id.btn_right_menu && !Util.isFastDoubleClick()) {
            // Menu clicks are dropped when Util.isFastDoubleClick reports a rapid repeat; a new
            // popup is built each time the menu opens, anchored to the title bar 50 dp down and
            // dismissed when an item is selected.
            StatLogger.onEvent(hostContext, "B005");
            menuPopup = new FloatMenuWindow(hostContext, webView, menuItems);
            menuPopup.setListener(new FloatMenuWindow.MenuListener() {
                @Override
                public void onItemSelected() {
                    menuPopup.dismiss();
                }
            });
            int yoff = Util.dip2px(hostContext, 50);
            // Without a parent, or with a right-aligned parent, the menu sits at the top right;
            // otherwise x is offsetX + 50 dp - 185 dp, e.g. offsetX 400 px at density 2 gives 400
            // + 100 - 370 = 130 px from the left.
            if (parentFragment == null || parentFragment.isRightAligned()) {
                menuPopup.showAtLocation(titleBar, Gravity.TOP | Gravity.RIGHT, 0, yoff);
            } else {
                int xoff = parentFragment.getOffsetX() + Util.dip2px(parentFragment.getHostContext(), 50)
                        - Util.dip2px(getHostContext(), 185);
                menuPopup.showAtLocation(titleBar, Gravity.TOP | Gravity.LEFT, xoff, yoff);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only RadioButtons turning on are handled, and their tag must be a FloatMenuItemTO.
        // Setting menuNavigating before loadUrl makes shouldOverrideUrlLoading treat the redirects
        // that follow as part of the jump, and removing the pending clearHistoryTask starts that
        // window again.
        if (isChecked && buttonView instanceof RadioButton) {
            FloatMenuItemTO item = (FloatMenuItemTO) buttonView.getTag();
            menuNavigating = true;
            mainHandler.removeCallbacks(clearHistoryTask);
            url = item.getUrl();
            webView.loadUrl(url);
            setTitleText(item.getTitle());
        }
    }

    /**
     * @see com.dorrevik.fragment.BaseFragment#onBackPressed()
     */
    @Override
    public final boolean onBackPressed() {
        // Goes back in WebView history unless the current page is an order result page, in which
        // case it returns false and the host handles Back; goingBack makes onPageFinished clear
        // the history once the previous page has loaded.
        if (null != webView && webView.canGoBack()) {
            String historyUrl = webView.getUrl();
            if (TextUtils.isEmpty(historyUrl) || !isOrderResultUrl(historyUrl)) {
                goingBack = true;
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Posts to mainHandler, 1000 ms later, a click on the back button followed by Dorrevik.logout
     * when an instance exists; mainHandler is only set in onCreateView, so calling this earlier
     * throws NullPointerException.
     */
    public final void logoutDelayed() {
        final Runnable logOut = new Runnable() {
            @Override
            public void run() {
                logoutView.performClick();
                Dorrevik dorrevik = Dorrevik.getInstance();
                if (dorrevik != null) {
                    dorrevik.logout(hostContext);
                }
            }
        };
        mainHandler.postDelayed(logOut, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WepayPlugin results carry a result extra: success loads the success page, fail and error
        // load the failure page, cancel maps to CANCEL_CODE, which loadPayResult ignores, and
        // other values or null data do nothing.
        if (requestCode == WepayPlugin.reqCod) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String payStatus = bundle.getString("result");
                if ("success".equals(payStatus)) {
                    loadPayResult(SUCCESS_CODE, SUCCESS_MSG);
                } else if ("cancel".equals(payStatus)) {
                    loadPayResult(CANCEL_CODE, CANCEL_MSG);
                } else if ("fail".equals(payStatus)) {
                    loadPayResult(FAIL_CODE, FAIL_MSG);
                } else if ("error".equals(payStatus)) {
                    loadPayResult(FAIL_CODE, FAIL_MSG);
                }
            }
        } else if (requestCode == FILE_CHOOSER_REQUEST) {
            // Only an OK result with data yields a Uri; a cancelled pick leaves result null.
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }

            // 取消时也要回调null，否则网页无法再次选择文件
            Uri temp = null;
            if (result != null) {
                String path = UriPathResolver.getPath(getActivity(), result);

                temp = Uri.fromFile(new File(path));
            }
            // The single-Uri callback is answered first; the array callback gets a one-element
            // array or null. Each callback is cleared after use so a later result cannot answer it
            // a second time.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(temp);
                uploadCallback = null;
            } else if (uploadCallbacks != null) {
                Uri[] uris = temp != null ? new Uri[] { temp } : null;
                uploadCallbacks.onReceiveValue(uris);
                uploadCallbacks = null;
            }
        } else {
            // Every other request code lands here: a pay_result extra (success, fail or cancel,
            // compared without case) decides first; without it, respCode 00 is success, 02 is
            // cancel and any other non-empty code is failure. Null data does nothing, not even
            // dismissLoading.
            if (data != null) {
                /**
                 * 根据支付结果加载结果页，取消时不加载
                 */
                String payResult = data.getStringExtra("pay_result");

                dismissLoading();

                if (!TextUtils.isEmpty(payResult)) {
                    if ("success".equalsIgnoreCase(payResult)) {
                        loadPayResult(SUCCESS_CODE, SUCCESS_MSG);
                    } else if ("fail".equalsIgnoreCase(payResult)) {
                        loadPayResult(FAIL_CODE, FAIL_MSG);
                    } else if ("cancel".equalsIgnoreCase(payResult)) {
                        loadPayResult(CANCEL_CODE, CANCEL_MSG);
                    }
                } else {
                    String respCode = data.getStringExtra("respCode");
                    dismissLoading();
                    if (!TextUtils.isEmpty(respCode)) {
                        if (respCode.equals(UNIONPAY_SUCCESS_CODE)) {
                            loadPayResult(SUCCESS_CODE, SUCCESS_MSG);
                        } else if (respCode.equals("02")) {
                            loadPayResult(CANCEL_CODE, CANCEL_MSG);
                        } else {
                            loadPayResult(FAIL_CODE, FAIL_MSG);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Reads the mission status a final time before the view goes away, so counts reported by
        // the page are saved even if no new load reached 100 percent.
        fetchMissionStatus();
        super.onDestroyView();
    }

    /**
     * Substring test on the current url; url must be non-null, so a fragment created without _url
     * throws here.
     */
    private boolean isMissionPage() {
        return url.contains("account/mission");
    }

    /**
     * On KitKat and later, evaluateJavascript returns each JS result JSON-encoded; older versions
     * call the page functions through javascript: URLs instead, and those results reach the Task
     * bridge as raw strings.
     */
    public final void fetchMissionStatus() {
        if (isMissionPage()) {
            if (Util.hasKitkat()) {
                webView.evaluateJavascript("javascript:getMissionCount()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // Example: a JS string result arrives as "{\"a\":1}" with outer quotes;
                        // removing backslashes gives "{"a":1}", and dropping the first and last
                        // characters leaves {"a":1}. A JS null arrives as null and becomes ul,
                        // which updateTaskInfo rejects.
                        String taskJson = value.replace("\\", ""); // 去掉反斜杠和首尾引号
                        taskJson = taskJson.substring(1, taskJson.length() - 1);
                        updateTaskInfo(taskJson);
                    }
                });
                webView.evaluateJavascript("javascript:getSignStatus()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String status) {
                        // Quotes are stripped only from results longer than two characters: "1"
                        // becomes 1, a bare 1 is kept, and null becomes ul, which updateSignStatus
                        // rejects.
                        if (status != null && status.length() > 2) {
                            status = status.substring(1, status.length() - 1);
                        }
                        updateSignStatus(status);
                    }
                });
            } else {
                webView.loadUrl("javascript:task.task(getMissionCount())");
                webView.loadUrl("javascript:task.sign(getSignStatus())");
            }
        }
    }

    /**
     * Ignores empty text and the null or ul left over by fetchMissionStatus. The parsed values are
     * copied into the stored user's existing TaskTo and the user is saved; with no stored user or
     * no TaskTo nothing changes, and invalid JSON is caught.
     */
    private void updateTaskInfo(String taskJson) {
        if (!TextUtils.isEmpty(taskJson) && !taskJson.equals("null") && !taskJson.equals("ul")) {
            // 对该json进行解析，再存入用户对象
            UserTO currentUser = Util.getUserTO(hostContext);
            if (currentUser != null) {
                TaskTo task = currentUser.getTaskTo();
                if (task != null) {
                    try {
                        TaskTo givenTask = new Gson().fromJson(taskJson, TaskTo.class);
                        task.setMissionCount(givenTask.getMissionCount());
                        task.setSignStatus(givenTask.getSignStatus());
                        Util.saveUser(hostContext, currentUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The status must parse as a decimal int; e.g. 1 is stored on the user and saved, while text
     * such as true fails parseInt, is caught, and leaves the user unchanged.
     */
    private void updateSignStatus(String status) {
        if (!TextUtils.isEmpty(status) && !status.equals("null") && !status.equals("ul")) {
            UserTO currentUser = Util.getUserTO(hostContext);
            if (currentUser != null) {
                try{
                    int intStatus = Integer.parseInt(status); 
                    currentUser.setSignStatus(intStatus);
                    Util.saveUser(hostContext, currentUser);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cancelled payments load nothing and the current page stays. Other codes load the URL that
     * SignUtil builds from the current seqId, code and message; seqId may be null if no payment
     * URL carried one.
     */
    void loadPayResult(int code, String msg) {
        if (code == CANCEL_CODE) {
            return;
        }
        if (webView != null) {
            String url = SignUtil.getPayResultUrl(hostContext, seqId, code, msg);
            webView.loadUrl(url);
        }
    }

    void saveSeqIdFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            seqId = uri.getQueryParameter("seqId");
        }
    }

    /**
     * True only for URLs containing /order/getResult.do; onBackPressed uses it to stop WebView
     * back navigation on that page.
     */
    private static boolean isOrderResultUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("/order/getResult.do");
    }

    /**
     * Exposed as window.task; the pre-KitKat path of fetchMissionStatus passes the results of the
     * page's getMissionCount() and getSignStatus() into these methods, which run on a WebView
     * background thread and only update the stored user.
     */
    class Task {
        @JavascriptInterface
        public void task(String taskJson) {
            updateTaskInfo(taskJson);
        }

        @JavascriptInterface
        public void sign(String status) {
            updateSignStatus(status);
        }
    }

    /**
     * Exposed as window.android; its methods are called on a WebView background thread, and those
     * that post to mainHandler do their view work on the main thread.
     */
    final class AndroidJsBridge {
        BaseFragment fragment;

        public AndroidJsBridge(CommonWebviewFragment fragment) {
            this.fragment = fragment;
        }

        @JavascriptInterface
        public void dispatchPayResult(String message, int code) {
            // Only code 1 acts: message is passed to openPage as its first argument, and other
            // codes are ignored.
            if (code == 1) {
                fragment.openPage(message, null);
            }
        }

        @JavascriptInterface
        public void closeFragment() {
            // Only calls dismissLoading on the fragment; nothing is closed here.
            fragment.dismissLoading();
        }

        @JavascriptInterface
        public void showJsDialog(final String jsData) {
            // The dialog is shown only for text that starts with { and contains the localized
            // btn_submit_order string; its width comes from Util.getInt applied to the
            // screen_split integer resource.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
            if (jsData != null && jsData.startsWith("{")
                    && jsData.contains(fragment.getHostContext().getString(ResourceIds.string.btn_submit_order))) {
                LoadingDialog dialog = new LoadingDialog(fragment.getActivity(), ResourceIds.style.dj_dialog_fullscreen);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = Util.getInt(fragment.getActivity(),
                        fragment.getHostContext().getResources().getInteger(ResourceIds.integer.screen_split));
                dialog.getWindow().setAttributes(params);
                fragment.showDialog(dialog, LoadingDialog.class.getName());
            }
                }
            });
        }

        @JavascriptInterface
        public void resetAgreement() {
            // Does nothing outside a parent fragment; on the main thread it pops back first, then
            // unchecks the agreement box if it is checked.
            if (parentFragment != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        parentFragment.popBack();

                        if (agreementCheckBox.isChecked()) {
                            agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void closeWebPage() {
            // Runs onBackPressed on the main thread and ignores its result, so when the WebView
            // has no history to go back to nothing happens.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    fragment.onBackPressed();
                }
            });
        }

    }
}
