/*
 * Robolectric tests that open an SDK web page the way the game does and drive it through its
 * WebView clients and JavaScript bridges against a LocalServer. setUp points the SDK at the
 * server, builds a host game activity and opens the login dialog, whose callback stores the
 * LoginInfo later expected in URLs and headers. open turns the intent started by Util.openWebView
 * into a set-up SdkActivity and keeps its page and web view for the other helpers. Tests that wait
 * on network answers register a finished-request listener with watchRequests and block in answered
 * on a running total. The tests cover URL decoration, the popup menu, back handling, payment links
 * and results, mission scripts, file choosing and logout timing.
 */
package com.dorrevik.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.dorrevik.Dorrevik;
import com.dorrevik.LocalServer;
import com.dorrevik.LoginInfo;
import com.dorrevik.LogoutListener;
import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.request.RequestManager;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.dialog.LoadingDialog;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.StatLogger;
import com.dorrevik.util.Util;
import com.dorrevik.widget.WebPopupMenu;
import com.dorrevik.widget.vollyextend.BitmapCache;
import com.pingplusplus.android.Pingpp;
import com.unionpay.UPPayAssistEx;
import com.wepayplugin.nfcstd.WepayPlugin;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The SDK web page in SdkActivity, opened through Util.openWebView, driven as WebView and page do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CommonWebviewFragmentTest.RecordingWebView.class)
public class CommonWebviewFragmentTest {

    /**
     * ShadowWebView keeps only the last evaluated script; this keeps each one with its callback. Like a device's
     * WebView, it refuses its history from any thread but the main one.
     */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * The two lists grow together, so callbacks.get(i) answers scripts.get(i); the mission
         * tests use this to reply to each script in turn.
         */
        final List<String> scripts = new ArrayList<>();
        final List<ValueCallback<String>> callbacks = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            callbacks.add(callback);
            // Calling super keeps the base shadow's own record of the last script as well.
            super.evaluateJavascript(script, callback);
        }

        @Implementation
        @Override
        protected boolean canGoBack() {
            // A bridge method that reaches history on its JavaBridge thread fails the test here,
            // as it would on a device.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("A WebView method was called on thread " + Thread.currentThread());
            }
            return super.canGoBack();
        }
    }

    /** Each payment link with an answer its request takes well. */
    private static final String[][] LINKS = {{"/finance/finger-pay", "http://127.0.0.1/done"},
        {"/finance/unionpay", "http://127.0.0.1/done"}, {"/finance/alipay-management", "x"},
        {"/finance/wechatpay", "%7B%7D"}, {"/account/mission", "ok"}};
    /**
     * Menu titles as rendered, compared against titles(list).
     */
    private static final String REFRESH = "刷新";
    private static final String BROWSER = "在浏览器中打开";
    private static final String IN_APP = "示例APP中查看";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Incremented on Volley's delivery thread and read by the polling test thread, hence atomic.
     */
    private final AtomicInteger finished = new AtomicInteger();
    /**
     * Kept in a field because removeRequestFinishedListener needs the same instance that was
     * added.
     */
    private final RequestQueue.RequestFinishedListener<Object> onFinished = request -> finished.incrementAndGet();
    private RequestQueue queue;
    private LocalServer server;
    private Activity game;
    private LoginInfo login;
    private SdkActivity page;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().useAsSdkServer(app);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback stores the login; pageCarriesTheUserAndItsMenuActs reads its token and
        // umid.
        Dorrevik.getInstance().openLoginDialog(game, (code, info) -> login = info);
    }

    @After
    public void tearDown() {
        // queue is set only by watchRequests, so tests that never watched have nothing to remove.
        if (queue != null) {
            queue.removeRequestFinishedListener(onFinished);
        }
        server.close();
    }

    /**
     * Util.openWebView only starts an intent from the game activity. The test takes that intent
     * from the shadow and builds SdkActivity through setup so the fragment and web view exist.
     * Each call replaces page and web, so later helpers act on the newest page.
     */
    private CommonWebviewFragment open(String url) {
        Util.openWebView(game, url, "Page");
        page = Robolectric.buildActivity(SdkActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        web = (WebView) page.findViewById(ResourceIds.id.wv_offer);
        return page.getFragment();
    }

    @SuppressWarnings("deprecation")
    private boolean tap(String url) {
        // True means the fragment took the link itself; false leaves it for the WebView to load.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private String loaded() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Counts the answers handled by the SDK's request queue, from now on. */
    private void watchRequests() {
        queue = RequestManager.getRequestQueue(app);
        queue.addRequestFinishedListener(onFinished);
    }

    /** Waits until this many SDK requests have been answered and their answers handled. */
    private void answered(int count) {
        // The count is a total since watchRequests, so callers pass running totals such as 1, 2,
        // 3.
        LocalServer.waitFor(() -> finished.get() >= count);
    }

    private List<String> requested() {
        return server.requests.stream().map(seen -> seen.uri).collect(Collectors.toList());
    }

    private ListView openMenu(CommonWebviewFragment fragment) throws InterruptedException {
        Thread.sleep(510); // the menu button ignores a tap within 500 ms of the last one
        page.findViewById(ResourceIds.id.btn_right_menu).performClick();
        assertTrue(fragment.menuPopup.isShowing());
        return (ListView) fragment.menuPopup.getContentView().findViewById(ResourceIds.id.popup_menu_list);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row on every call.
            TextView title = list.getAdapter().getView(i, null, list).findViewById(ResourceIds.id.menu_item_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The icon of a menu entry once laid out, as a device lays out Volley's image view. */
    private static Bitmap icon(ListView list, int position) {
        ImageView icon = list.getAdapter().getView(position, null, list).findViewById(ResourceIds.id.menu_item_icon);
        // Laying out the image view is what makes Volley's image view set or clear its image, so
        // the bitmap is read only after layout.
        icon.layout(0, 0, 24, 24);
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertNotNull("icon cleared at layout", shown);
        return shown;
    }

    private static void pick(ListView list, String title) {
        int position = titles(list).indexOf(title);
        // The position is passed as the row id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private List<String> eventsSince(int from) {
        // Copied because subList is a view over a log that keeps growing.
        return new ArrayList<>(StatLogger.getEvents().subList(from, StatLogger.getEvents().size()));
    }

    private void assertResultPage(String seqId, String code) {
        Uri result = Uri.parse(loaded());
        // Only the part before the query is compared with the result path; seqId and code are read
        // from the parsed query.
        assertEquals(server.url("/order/getResult.do"), loaded().substring(0, loaded().indexOf('?')));
        if (seqId != null) { // null: none was saved, not checked
            assertEquals(seqId, result.getQueryParameter("seqId"));
        }
        assertEquals(code, result.getQueryParameter("code"));
    }

    private void agreementResult(boolean agreed) {
        app.sendBroadcast(new Intent("com.dorrevik.action.alipay_agreement_result").putExtra("KEY_DATA", agreed));
        // Runs the broadcast receiver, which is delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageCarriesTheUserAndItsMenuActs() throws Exception {
        String url = server.url("/news?id=7");
        CommonWebviewFragment fragment = open(url);
        // The URL already has a query, so the token, appid 1000 and the SDK flag are appended with
        // '&'.
        String full = url + "&oa_at=" + login.getToken() + "&oa_appid=1000&_f=sdk";
        assertEquals(full, loaded());
        // The user goes in a JSON object sent as the HEAD request header, not in the URL.
        JSONObject head = new JSONObject(shadowOf(web).getLastAdditionalHttpHeaders().get("HEAD"));
        assertEquals("1000", head.getString("appid"));
        assertEquals(login.getUmid(), head.getString("user_id"));
        assertTrue(web.getSettings().getUserAgentString().endsWith(" dorrevik_sdk(4.4.0)"));
        assertEquals(WebSettings.LOAD_DEFAULT, web.getSettings().getCacheMode());
        assertEquals("Page", ((TextView) page.findViewById(ResourceIds.id.tv_title)).getText().toString());

        int events = StatLogger.getEvents().size();
        ListView menu = openMenu(fragment);
        // A page on the local server host gets only the refresh and browser entries.
        assertEquals(Arrays.asList(REFRESH, BROWSER), titles(menu));
        // Each icon is the very bitmap cached under its drawable id as a string, not a new decode.
        assertSame(BitmapCache.get(ResourceIds.drawable.menu_refresh + ""), icon(menu, 0));
        assertSame(BitmapCache.get(ResourceIds.drawable.menu_browser + ""), icon(menu, 1));
        pick(menu, REFRESH);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(fragment.menuPopup.isShowing());
        pick(menu, BROWSER);
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(full, browser.getDataString());
        // Opening the menu, refreshing and opening in the browser each log one event, in this
        // order.
        assertEquals(Arrays.asList("B005", "F006", "F007"), eventsSince(events));
    }

    @Test
    public void menuEntriesFollowThePageHost() throws Exception {
        CommonWebviewFragment fragment = open("http://www.portal.example/news");
        ListView menu = openMenu(fragment);
        // This host also gets the IN_APP entry.
        assertEquals(Arrays.asList(REFRESH, BROWSER, IN_APP), titles(menu));
        int events = StatLogger.getEvents().size();
        // Within 500 ms of openMenu's tap this one logs nothing, so the only new event below is
        // from picking IN_APP.
        page.findViewById(ResourceIds.id.btn_right_menu).performClick(); // a second tap at once is ignored
        pick(menu, IN_APP);
        Intent inApp = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, inApp.getAction());
        assertEquals(loaded(), inApp.getDataString());
        assertEquals(Arrays.asList("F008"), eventsSince(events));

        // Pages on these two hosts get only the refresh entry.
        for (String host : new String[] {"sdk.portal.example", "pay.portal.example"}) {
            assertEquals(host, Arrays.asList(REFRESH), titles(openMenu(open("http://" + host + "/pay"))));
        }
        // before the web view has any page, only refreshing is offered
        WebPopupMenu blank = new WebPopupMenu(page, new WebView(page));
        assertEquals(Arrays.asList(REFRESH), titles((ListView) blank.findViewById(ResourceIds.id.popup_menu_list)));
    }

    @Test
    public void storedMenuItemsTakeThePlaceOfTheDefaultEntries() throws Exception {
        CommonWebviewFragment fragment = open(server.url("/news"));
        // DatabaseUtil keeps its helper private, so reflection is used to insert a float_menu row
        // straight into the database.
        Field helper = DatabaseUtil.class.getDeclaredField("helper");
        helper.setAccessible(true);
        SQLiteDatabase db = ((SQLiteOpenHelper) helper.get(DatabaseUtil.getInstance(app))).getWritableDatabase();
        db.execSQL("INSERT INTO float_menu (id, type, url, title) VALUES (7, 1, ?, '活动')",
                new Object[] {server.url("/event")});
        try {
            ListView menu = openMenu(fragment);
            // The stored item takes the place of both default entries, and picking it loads its
            // URL in the same web view.
            assertEquals(Arrays.asList("活动"), titles(menu));
            pick(menu, "活动");
            assertEquals(server.url("/event"), loaded());
        } finally {
            // Deleting every row in finally gives the following tests the default menu even if an
            // assertion fails.
            db.delete("float_menu", null, null);
        }
    }

    @Test
    public void pageIsKeptWhenItsActivityIsRecreated() {
        Util.openWebView(game, server.url("/news"), "Page");
        ActivityController<SdkActivity> controller =
                Robolectric.buildActivity(SdkActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        controller.recreate();
        SdkActivity again = controller.get();
        // After recreation exactly one fragment is attached, the restored one, not a second copy,
        // and the title is kept.
        assertEquals(Arrays.asList(again.getFragment()), again.getFragmentManager().getFragments());
        assertEquals("Page", ((TextView) again.findViewById(ResourceIds.id.tv_title)).getText().toString());
    }

    @Test
    public void signedOutPageGetsOnlyTheSdkFlagAndNeverTwice() throws Exception {
        // With no saved user, only the SDK flag is added, after '?' since the URL has no query.
        Util.saveUser(app, null);
        open(server.url("/help"));
        assertEquals(server.url("/help?_f=sdk"), loaded());
        assertFalse(new JSONObject(shadowOf(web).getLastAdditionalHttpHeaders().get("HEAD")).has("user_id"));
        // A URL that already has the flag is loaded unchanged.
        open(server.url("/help?_f=sdk"));
        assertEquals(server.url("/help?_f=sdk"), loaded());
    }

    @Test
    public void backGoesThroughWebHistoryExceptFromTheResultPage() {
        open(server.url("/shop"));
        shadowOf(web).setCanGoBack(true);
        // While the web view can go back, back goes through web history and leaves the activity
        // open.
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // Finishing the page that was opened clears the web history.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url("/shop"));
        assertTrue(shadowOf(web).wasClearHistoryCalled());

        web.loadUrl(server.url("/order/getResult.do?seqId=1"));
        // On the result page, back finishes the activity although canGoBack is still true, so
        // goBack stays at 1.
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(page.isFinishing());

        open(server.url("/shop"));
        // The left back button finishes without looking at web history.
        page.findViewById(ResourceIds.id.btn_left_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void paymentLinksAreRequestedFromTheServer() {
        watchRequests();
        open(server.url("/shop"));
        // nanoTime makes the charge unique, so a last charge kept in Pingpp by an earlier test
        // cannot match.
        String charge = "{\"id\":\"ch_" + System.nanoTime() + "\",\"payee\":\"payments@merchant.example\"}";
        server.answer("/finance/finger-pay", charge)
                .answer("/finance/unionpay", server.url("/union"))
                .answer("/finance/alipay-management", "https%3A%2F%2Fagree")
                .answer("/finance/wechatpay", "%7B%22order%22%3A%22W7%22%7D")
                .answer("/account/mission", "ok");
        String mission = server.url("/account/mission?day=1");

        // A link that is not a payment link is left to the WebView.
        assertFalse(tap(server.url("/other")));
        assertTrue(tap(server.url("/finance/finger-pay?seqId=F1")));
        answered(1);
        // Pingpp's last charge is polled as well, not read once after the count is reached.
        LocalServer.waitFor(() -> charge.equals(Pingpp.getLastCharge()));
        assertTrue(tap(server.url("/finance/unionpay?seqId=U1")));
        answered(2);
        // An answer that is a URL is loaded in the web view.
        assertEquals(server.url("/union"), loaded());
        assertTrue(tap(server.url("/finance/alipay-management?seqId=A1")));
        answered(3);
        // The still-encoded answer goes unchanged into the url parameter of the link started as an
        // activity.
        assertEquals("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fagree",
                shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(tap(server.url("/finance/wechatpay?seqId=W1")));
        answered(4);
        // This answer is URL-decoded before it reaches WepayPlugin.
        assertEquals("{\"order\":\"W7\"}", WepayPlugin.getLastRequest());
        assertTrue(tap(mission));
        answered(5);
        assertEquals(mission, loaded());
        // Each tapped link is requested with its query as tapped; /other never reached the server.
        assertEquals(Arrays.asList("/finance/finger-pay?seqId=F1", "/finance/unionpay?seqId=U1",
                "/finance/alipay-management?seqId=A1", "/finance/wechatpay?seqId=W1", "/account/mission?day=1"),
                requested());
    }

    @Test
    public void fingerPayAnsweringAPageAndUnionPayAnsweringAnOrderTakeTheOtherWay() {
        watchRequests();
        open(server.url("/shop"));
        String tn = "tn" + System.nanoTime();
        // Here the answers swap kinds: finger-pay gets a page URL, which is loaded, and unionpay
        // gets a plain order number, which goes to UPPayAssistEx in mode "00" while the page stays
        // on the card form.
        server.answer("/finance/finger-pay", server.url("/card-form")).answer("/finance/unionpay", tn);
        tap(server.url("/finance/finger-pay?seqId=F2"));
        answered(1);
        assertEquals(server.url("/card-form"), loaded());
        tap(server.url("/finance/unionpay?seqId=U2"));
        answered(2);
        assertEquals(tn, UPPayAssistEx.getLastOrderInfo());
        assertEquals("00", UPPayAssistEx.getLastMode());
        assertEquals(server.url("/card-form"), loaded());
    }

    @Test
    public void busyLinkIsDroppedUntilItsAnswerOrErrorArrives() {
        watchRequests();
        open(server.url("/shop"));
        for (int round = 1; round <= 3; round++) {
            // Each link is tapped twice at once; the second tap is consumed but sends nothing
            // while the first is pending. That makes 5 new requests per round, so the totals are
            // 5, 10 and 15.
            for (String[] link : LINKS) { // round 1 gets errors (404), rounds 2 and 3 answers
                if (round == 2) {
                    server.answer(link[0], link[1]);
                }
                assertTrue(tap(server.url(link[0] + "?seqId=" + round)));
                assertTrue(tap(server.url(link[0] + "?seqId=" + round)));
            }
            answered(5 * round);
            assertEquals(5 * round, server.count());
        }
    }

    @Test
    public void offlineLinksAreDroppedWithANotice() {
        watchRequests();
        open(server.url("/shop"));
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline: every link is consumed, nothing is requested,
        // and a notice toast is shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (String[] link : LINKS) {
            assertTrue(tap(server.url(link[0] + "?seqId=9")));
        }
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        open(server.url("/shop"));
        // A page opened while offline prefers the cache.
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.getSettings().getCacheMode());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        server.answer("/finance/finger-pay", server.url("/done"));
        tap(server.url("/finance/finger-pay?seqId=10"));
        answered(1);
        // Only the request tapped after going online reached the server, so none of the offline
        // taps were queued.
        assertEquals(Arrays.asList("/finance/finger-pay?seqId=10"), requested());
    }

    @Test
    public void telLinkDialsOnlyWithCallPermission() {
        open(server.url("/help"));
        // Without CALL_PHONE the tel link is still consumed, but nothing is started.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(tap("tel:10086"));
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(tap("tel:10086"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void eachPayResultLoadsTheResultPageWithTheSavedSeqId() {
        watchRequests();
        CommonWebviewFragment fragment = open(server.url("/shop"));
        server.answer("/finance/wechatpay", "%7B%7D").answer("/finance/alipay-management", "x");
        tap(server.url("/finance/wechatpay?seqId=W9"));
        answered(1);
        // The seqId saved from the tapped link, W9, stays in use for every result that follows. A
        // wepay "success" gives code 200, request code 10 with pay_result "fail" gives -1, and
        // respCode "00" gives 200.
        shadowOf(fragment.getActivity()).callOnActivityResult(WepayPlugin.reqCod, Activity.RESULT_OK, new Intent().putExtra("result", "success"));
        assertResultPage("W9", "200");
        shadowOf(fragment.getActivity()).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        assertResultPage("W9", "-1");
        shadowOf(fragment.getActivity()).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("respCode", "00"));
        assertResultPage("W9", "200");

        tap(server.url("/finance/alipay-management?seqId=A9"));
        answered(2);
        // An accepted agreement loads the result page with the seqId of the agreement link tapped
        // last.
        agreementResult(true);
        assertResultPage("A9", "200");
    }

    @Test
    public void cancelledPayLoadsNothingWhileFailuresLoadTheirPage() {
        CommonWebviewFragment fragment = open(server.url("/shop"));
        String before = loaded();
        // None of these four cancel forms loads anything, including RESULT_CANCELED with null
        // data.
        shadowOf(fragment.getActivity()).callOnActivityResult(WepayPlugin.reqCod, Activity.RESULT_OK, new Intent().putExtra("result", "cancel"));
        shadowOf(fragment.getActivity()).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        shadowOf(fragment.getActivity()).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("respCode", "02"));
        shadowOf(fragment.getActivity()).callOnActivityResult(10, Activity.RESULT_CANCELED, null);
        assertEquals(before, loaded());

        shadowOf(fragment.getActivity()).callOnActivityResult(WepayPlugin.reqCod, Activity.RESULT_OK, new Intent().putExtra("result", "error"));
        // Nothing was tapped in this test, so no seqId is checked.
        assertResultPage(null, "-1");
        shadowOf(fragment.getActivity()).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        // Only the page loaded by this second call, respCode "01", is checked, with code -1.
        shadowOf(fragment.getActivity()).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("respCode", "01"));
        assertResultPage(null, "-1");
        agreementResult(false);
        // A refused agreement calls the page's agreementFail script through loadUrl instead of
        // loading the result page.
        assertEquals("javascript:agreementFail();", loaded());
    }

    @Test
    public void missionPageAnswersSaveTheUsersTasksAndSignStatus() {
        open(server.url("/account/mission"));
        // The mission page never uses the cache.
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
        RecordingWebView shadow = Shadow.extract(web);
        // At 60 percent nothing is evaluated; at 100 the two scripts run in this order.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertTrue(shadow.scripts.isEmpty());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(Arrays.asList("javascript:getMissionCount()", "javascript:getSignStatus()"), shadow.scripts);
        // The answer arrives as a quoted, escaped JSON string, as evaluateJavascript returns it.
        // Its mission_count 3 and sign_status 1 are saved in the user's task object, and the
        // second answer, "2", becomes the user's own sign status.
        shadow.callbacks.get(0).onReceiveValue("\"{\\\"mission_count\\\":3,\\\"sign_status\\\":1}\"");
        shadow.callbacks.get(1).onReceiveValue("\"2\"");
        UserTO user = Util.getUserTO(app);
        assertEquals(3, user.getTaskTo().getMissionCount());
        assertEquals(1, user.getTaskTo().getSignStatus());
        assertEquals(2, user.getSignStatus());
    }

    @Test
    public void missionAnswersOfNullChangeNothingAndTheTaskBridgeAlsoSaves() {
        open(server.url("/shop"));
        // Pages other than the mission page run no scripts when loading completes.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(((RecordingWebView) Shadow.extract(web)).scripts.isEmpty());

        open(server.url("/account/mission"));
        RecordingWebView shadow = Shadow.extract(web);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // A "null" answer leaves the saved values at 0.
        shadow.callbacks.get(0).onReceiveValue("null");
        shadow.callbacks.get(1).onReceiveValue("null");
        assertEquals(0, Util.getUserTO(app).getTaskTo().getMissionCount());
        assertEquals(0, Util.getUserTO(app).getSignStatus());

        // The "task" bridge saves the same fields directly, without any script round trip.
        CommonWebviewFragment.Task task = (CommonWebviewFragment.Task) shadowOf(web).getJavascriptInterface("task");
        task.task("{\"mission_count\":5}");
        task.sign("1");
        assertEquals(5, Util.getUserTO(app).getTaskTo().getMissionCount());
        assertEquals(1, Util.getUserTO(app).getSignStatus());
    }

    @Test
    public void pickedFileGoesToThePagesUploadCallback() {
        open(server.url("/feedback"));
        List<Uri[]> uploads = new ArrayList<>();
        // True means the page's callback is kept. The chooser is started for result with request
        // code 13520 and wraps a GET_CONTENT for any type.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uploads::add, null));
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(13520, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("*/*", content.getType());

        Uri file = Uri.parse("file:///sdcard/Download/a.png");
        // The picked URI reaches the callback as a one-element array.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(1, uploads.size());
        assertArrayEquals(new Uri[] {file}, uploads.get(0));

        // a cancelled chooser answers null, so the page can ask again
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uploads::add, null));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, uploads.size());
        assertNull(uploads.get(1));
    }

    /** Calls the page's bridge as WebView does, on its own thread; then the main thread runs what it posted. */
    private static void fromBridgeThread(Runnable call) throws InterruptedException {
        // join makes sure the bridge call has returned before the main looper runs what it posted.
        Thread bridge = new Thread(call, "JavaBridge");
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void androidBridgeAnswersThePage() throws Exception {
        open(server.url("/order"));
        CommonWebviewFragment.AndroidJsBridge js =
                (CommonWebviewFragment.AndroidJsBridge) shadowOf(web).getJavascriptInterface("android");
        String submit = "{\"button\":\"" + page.getString(ResourceIds.string.btn_submit_order) + "\"}";
        // Only the submit-order button text in JSON shows a LoadingDialog, and closeFragment
        // dismisses it.
        fromBridgeThread(() -> js.showJsDialog(submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        fromBridgeThread(js::closeFragment);
        assertFalse(dialog.isShowing());

        // Result 1 opens a new SdkActivity carrying the URL in KEY_URL.
        fromBridgeThread(() -> js.dispatchPayResult(server.url("/paid"), 1));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SdkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url("/paid"), next.getStringExtra(SdkActivity.KEY_URL));

        shadowOf(web).setCanGoBack(true);
        // Goes back in web history; had closeWebPage touched history on the bridge thread,
        // RecordingWebView would have thrown.
        fromBridgeThread(js::closeWebPage);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        fromBridgeThread(js::resetAgreement); // standing alone in SdkActivity there is no parent page to go back to
        assertFalse(page.isFinishing());
    }

    @Test
    public void bridgeIgnoresOtherDialogsAndUnpaidResults() {
        open(server.url("/order"));
        CommonWebviewFragment.AndroidJsBridge js =
                (CommonWebviewFragment.AndroidJsBridge) shadowOf(web).getJavascriptInterface("android");
        String submit = page.getString(ResourceIds.string.btn_submit_order);
        // Plain text and JSON naming another button both show no dialog, and result 0 starts no
        // activity.
        js.showJsDialog(submit);
        js.showJsDialog("{\"button\":\"ok\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        js.dispatchPayResult(server.url("/paid"), 0);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void logoutDelayedLogsOutAfterOneSecond() {
        CommonWebviewFragment fragment = open(server.url("/account"));
        AtomicInteger heard = new AtomicInteger();
        Dorrevik.getInstance().setLogoutListener(new LogoutListener() {
            @Override
            public void onLogoutSuccess() {
                heard.incrementAndGet();
            }

            @Override
            public void onLogoutError(String message) {
            }
        });
        try {
            // Nothing happens at 999 ms. At 1000 ms the listener is told, the saved user is gone
            // and the page is finishing.
            fragment.logoutDelayed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
            assertEquals(0, heard.get());
            assertNotNull(Util.getUserTO(app));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(1, heard.get());
            assertNull(Util.getUserTO(app));
            assertTrue(page.isFinishing());
        } finally {
            // Dorrevik is reached through getInstance, so the listener is reset so that it does
            // not stay set after this test.
            Dorrevik.getInstance().setLogoutListener(null);
        }
    }
}
