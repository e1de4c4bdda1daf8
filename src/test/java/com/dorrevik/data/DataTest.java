/*
 * Robolectric tests for the data layer. They check that transfer objects map their JSON names
 * through Gson and survive a Parcel round trip. They also send requests through RequestManager to
 * a LocalServer standing in as the SDK server and check which failures are reported to the
 * collection path. Every test gets its own server, which stop closes after the test.
 */
package com.dorrevik.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.VolleyError;
import com.dorrevik.LocalServer;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestManager;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.data.to.BgImageTo;
import com.dorrevik.data.to.DrogueMenuTo;
import com.dorrevik.data.to.PopupWindowMenuTo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * SignUtil reads the SDK server setting from this application's package metadata; one test
     * strips it through the package manager shadow.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocalServer server;

    /**
     * JUnit builds a new instance for each test method, so every test starts with a fresh server
     * and an empty request log.
     */
    public DataTest() throws Exception {
        server = new LocalServer();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Writes the object, rewinds the parcel to position 0 and rebuilds it through the creator.
     * Without the rewind, createFromParcel would read from the end of the written data. Matching
     * getters afterwards show that writeToParcel and the creator use the same field order.
     */
    private static <T extends Parcelable> T throughParcel(T to, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        to.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    // the TOs read their JSON names and survive a Parcel; a menu copy shares the child menus
    @Test
    public void transferObjectsReadJsonAndSurviveParcel() {
        Gson gson = new Gson();
        BgImageTo bg = throughParcel(gson.fromJson("{\"screen_pic_url\":\"s\",\"login_pic_url\":\"l\","
                + "\"title_pic_url\":\"t\"}", BgImageTo.class), BgImageTo.CREATOR);
        assertEquals("s", bg.getScreenPicUrl());
        assertEquals("l", bg.getLoginPicUrl());
        assertEquals("t", bg.getTitlePicUrl());

        DrogueMenuTo menu = gson.fromJson("{\"type\":2,\"id\":\"m1\",\"pic\":\"p\",\"pic_press\":\"pp\","
                + "\"url\":\"u\",\"title\":\"Menu\",\"drawable_id\":7,\"drawable_press_id\":8,"
                + "\"child_menus\":[{\"id\":\"c1\",\"title\":\"Child\"}]}", DrogueMenuTo.class);
        DrogueMenuTo back = throughParcel(menu, DrogueMenuTo.CREATOR);
        assertEquals(2, back.getType());
        assertEquals("m1", back.getId());
        assertEquals("p", back.getPic());
        assertEquals("pp", back.getPicPress());
        assertEquals("u", back.getUrl());
        assertEquals("Menu", back.getTitle());
        assertEquals(7, back.getDrawableId());
        assertEquals(8, back.getDrawablePressId());
        assertEquals("c1", back.getChildMenus().get(0).getId());
        assertEquals("Child", back.getChildMenus().get(0).getTitle());
        // assertSame shows the copy holds the very same child menu list, not a new one, while the
        // press picture and press drawable id are carried over.
        DrogueMenuTo copy = menu.copy();
        assertSame(menu.getChildMenus(), copy.getChildMenus());
        assertEquals("pp", copy.getPicPress());
        assertEquals(8, copy.getDrawablePressId());

        PopupWindowMenuTo popup = throughParcel(gson.fromJson("{\"menuType\":3,\"menuIconId\":9,"
                + "\"menuTitle\":\"Refresh\"}", PopupWindowMenuTo.class), PopupWindowMenuTo.CREATOR);
        assertEquals(3, popup.getMenuType());
        assertEquals(9, popup.getMenuIconId());
        assertEquals("Refresh", popup.getMenuTitle());
    }

    /**
     * The server thread appends to requests while the test thread reads, so the scan holds the
     * list's lock. Matching is by prefix, so "/sdkv4/coll" also counts "/sdkv4/coll?code=1001".
     */
    private List<LocalServer.Seen> seen(String path) {
        List<LocalServer.Seen> found = new ArrayList<>();
        synchronized (server.requests) {
            for (LocalServer.Seen s : server.requests) {
                if (s.uri.startsWith(path)) {
                    found.add(s);
                }
            }
        }
        return found;
    }

    /**
     * Method 1 is Volley's POST. The success listener fills answer[0] and the error listener fills
     * the returned one-slot array, both on Volley's delivery thread, so callers poll them with
     * waitFor.
     */
    private VolleyError[] post(String path, Map<String, String> params, BaseTO[] answer) {
        VolleyError[] error = new VolleyError[1];
        RequestManager.addRequest(context, new JsonRequest<BaseTO>(1, SignUtil.getServer(context) + path,
                to -> answer[0] = to, e -> error[0] = e, params, BaseTO.class));
        return error;
    }

    // POST params reach the server; a failed request is reported to the collection URL
    @Test
    public void requestPostsParamsAndReportsFailure() {
        server.useAsSdkServer(context).answer("/api/role", "{}").answer("/api/pay", 500, "x".getBytes())
                .answer("/sdkv4/coll", "{}");
        BaseTO[] answer = new BaseTO[1];
        post("/api/role", Collections.singletonMap("role", "knight"), answer);
        LocalServer.waitFor(() -> answer[0] != null);
        assertEquals("POST", seen("/api/role").get(0).method);
        assertTrue(seen("/api/role").get(0).body.startsWith("role=knight"));

        VolleyError[] error = post("/api/pay", null, new BaseTO[1]);
        // The report is a separate request sent after the failure, so the test waits for both the
        // error and the report rather than the error alone.
        LocalServer.waitFor(() -> error[0] != null && seen("/sdkv4/coll").size() == 1);
        LocalServer.Seen report = seen("/sdkv4/coll").get(0);
        // The report carries its code and description in the query and sends the description
        // again, form-encoded, in the POST body.
        assertEquals("/sdkv4/coll?code=1001&desc=HTTP%20ERROR", report.uri);
        assertEquals("POST", report.method);
        assertTrue(report.body.startsWith("code_desc=HTTP+ERROR"));
    }

    // the SDK server as shipped, and when the setting is missing, is reached over HTTPS
    @Test
    public void sdkServerIsHttpsByDefault() {
        assertEquals("https://sdk.portal.example", SignUtil.getServer(context));
        // With SERVER_KEY removed, getSignUrl must fall back to the same HTTPS host.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.remove(SignUtil.SERVER_KEY);
        assertTrue(SignUtil.getSignUrl(context, 1).startsWith("https://sdk.portal.example/account/sign"));
    }

    // failures of getso and of the collection URL itself are not reported
    @Test
    public void getsoAndCollFailuresAreNotReported() throws Exception {
        server.useAsSdkServer(context).answer("/api/common/getso", 500, "x".getBytes())
                .answer("/sdkv4/coll", 500, "x".getBytes());
        VolleyError[] getso = post("/api/common/getso", null, new BaseTO[1]);
        // This post to the collection path fails by itself and counts as one of the two expected
        // hits.
        VolleyError[] coll = post("/sdkv4/coll?code=1", null, new BaseTO[1]);
        LocalServer.waitFor(() -> getso[0] != null && coll[0] != null);
        VolleyError[] other = post("/api/other", null, new BaseTO[1]);
        // /api/other has no answer set, so it fails and should produce the only report, code 1001.
        LocalServer.waitFor(() -> other[0] != null && seen("/sdkv4/coll").size() >= 2);
        // Gives any extra report time to arrive before counting, so a third hit would be caught.
        Thread.sleep(200);
        assertEquals(2, seen("/sdkv4/coll").size());
        assertEquals(1, seen("/sdkv4/coll?code=1001").size());
    }
}
