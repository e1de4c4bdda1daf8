/*
 * These tests start the game's AppMainUI activity under Robolectric and drive it the way the
 * engine does, through NativeHelper.sendMessage with a numeric id and up to four strings. After
 * each message they idle the main looper, then read the results: scripts recorded by
 * Cocos2dxJavascriptJavaBridge, static fields on InvokeHandler and Cocos2dxGLSurfaceView, state
 * kept by the Dorrevik SDK stub, and intents started by the activity. Static state outlives a
 * single test, so the tests count from a size taken first or reset what they rely on. The @Config
 * shadow replaces CommonActivity.submitUserHead so the head-photo upload can be checked without
 * the native engine.
 */
package com.pridetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ViewGroup;

import com.dorrevik.Dorrevik;
import com.dorrevik.util.Util;
import com.pridetra.ext.InvokeHandler;
import com.pridetra.ext.NativeHelper;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.service.report.MessageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The game app, started as Android starts it, with engine messages sent the script's way. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pridetra", shadows = GameTest.ShadowCommonActivity.class)
public class GameTest {

    /** Records the native engine call that the head photo ends in. */
    @Implements(value = CommonActivity.class, isInAndroidSdk = false)
    public static class ShadowCommonActivity extends ShadowActivity {
        /**
         * Holds url, auth and imageData from the last submitUserHead call, or null if there has
         * been none; it is static so a test can read it without reaching the shadow instance.
         */
        static String[] submitted;

        /**
         * Robolectric runs this body in place of the real method, so the arguments are only
         * recorded.
         */
        @Implementation
        protected void submitUserHead(String url, String auth, String imageData) {
            submitted = new String[] {url, auth, imageData};
        }
    }

    private ActivityController<AppMainUI> controller;
    private AppMainUI activity;

    @Before
    public void start() {
        // Written and committed before the activity is built, so startup already finds the
        // referrer (checked in startFillsDeviceInfoPushKeysEngineViewAndSdk) and the saved machine
        // code (checked in initSdkReadsSavedMachineCode).
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("psreferrer", "utm_source=test").putString("ww3.saved.machinecode", "MC-42").commit();
        controller = Robolectric.buildActivity(AppMainUI.class).setup();
        activity = controller.get();
    }

    @After
    public void reset() {
        // answerPaid is static on the stub SDK, so without this a paid answer set by one test
        // would carry into the tests after it.
        Dorrevik.setAnswerPaid(false);
    }

    /**
     * copyOf pads to exactly four with nulls, so send(9, "a", "b") passes "a", "b", null, null;
     * any strings after the fourth are dropped. Idling the main looper runs the work the message
     * posted before the caller asserts.
     */
    private static void send(int id, String... msgs) {
        String[] m = java.util.Arrays.copyOf(msgs, 4);
        NativeHelper.sendMessage(id, m[0], m[1], m[2], m[3]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with an index exception when no script has been evaluated yet.
     */
    private static String lastScript() {
        List<String> scripts = Cocos2dxJavascriptJavaBridge.getEvaluated();
        return scripts.get(scripts.size() - 1);
    }

    /**
     * Puts fun, p1 and p2 in unescaped, so it only fits values without quotes or backslashes;
     * escaping is tested separately in quotesAndBackslashesEscaped.
     */
    private static String callback(String fun, String p1, String p2) {
        return "JoyE.SDKManager.Dorrevik.onCallback(\"" + fun + "\", \"" + p1 + "\", \"" + p2 + "\");";
    }

    @Test
    public void startFillsDeviceInfoPushKeysEngineViewAndSdk() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        JSONObject info = new JSONObject(NativeHelper.strSysInfo);
        assertEquals(android.os.Build.FINGERPRINT, info.getString("FINGERPRINT"));
        assertEquals("com.pridetra.ly.strike3.dorrevik", info.getString("PackageName"));
        assertEquals(6909, info.getInt("VersionCode"));
        assertEquals("1.3.24", info.getString("VersionName"));
        assertEquals("dorrevik", info.getString("ChannelName"));
        // The push id appears in the device info as the decimal string of the access id checked
        // below, and the token is an empty string.
        assertEquals("2100000000", info.getString("idXGPush"));
        assertEquals("", info.getString("tokenXGPush"));
        assertEquals("utm_source=test", info.getString("referrer"));
        assertEquals(2100000000L, XGPushConfig.getAccessId(activity));
        assertEquals("PLACEHOLDER_ACCESS_KEY", XGPushConfig.getAccessKey(activity));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, AppMainUI.getInstance());
    }

    @Test
    public void restartAndExitMessages() {
        // Message 1 must schedule an alarm, kill the process and finish the activity.
        send(1);
        AlarmManager alarm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarm).getNextScheduledAlarm());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing, and
        // ShadowProcess.reset clears the killed flag so the next check shows that message 2 kills
        // the process by itself.
        ActivityController<AppMainUI> second = Robolectric.buildActivity(AppMainUI.class).setup();
        ShadowProcess.reset();
        send(2);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void headImagePickerKeepsUploadTargetAndStopsOnUndefined() {
        ShadowActivity shadow = shadowOf(activity);
        // For message 8 the second string picks the source: "1" starts the camera with request
        // code 2016080201, "2" a picker with 2016080202; the upload URL and auth are kept on
        // InvokeHandler statics for the later upload.
        send(8, "session", "1", "http://upload.example/head", "auth-1");
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(2016080201, camera.requestCode);
        assertEquals("http://upload.example/head", InvokeHandler.upLoadHeadImageUrl);
        assertEquals("auth-1", InvokeHandler.upLoadHeadImageAuth);

        send(8, "session", "2", "http://upload.example/head2", "auth-2");
        assertEquals(2016080202, shadow.getNextStartedActivityForResult().requestCode);

        // Each row holds the literal "undefined" or a null in exactly one field; none of them may
        // start an activity or overwrite the auth kept from the last valid call.
        String[][] stopped = {{"undefined", "1", "u", "a"}, {"s", "undefined", "u", "a"}, {"s", "1", "undefined", "a"},
                {"s", "1", "u", "undefined"}, {"s", "1", "u", null}};
        for (String[] m : stopped) {
            send(8, m);
            // getNextStartedActivityForResult removes what it returns, so null here means that
            // nothing was started since the last read.
            assertNull(shadow.getNextStartedActivityForResult());
            assertEquals("auth-2", InvokeHandler.upLoadHeadImageAuth);
        }
    }

    @Test
    public void initSdkReadsSavedMachineCode() {
        // The machine code that start() wrote to the preferences must show up as a log message
        // under the NativeHelper tag.
        send(9, "session-9", "server-9");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeHelper")) {
            logged |= "MC-42".equals(item.msg);
        }
        assertTrue(logged);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void configMapResetsAndSkipsUndefined() throws Exception {
        // config is a private static field, so it is read through reflection.
        Field field = InvokeHandler.class.getDeclaredField("config");
        field.setAccessible(true);
        // The "early" entry goes in before message 103. Afterwards the map holds only sys=android,
        // which shows that 103 clears the map and then seeds it.
        send(104, "early", "1");
        send(103);
        Map<String, String> config = (Map<String, String>) field.get(null);
        assertEquals(1, config.size());
        assertEquals("android", config.get("sys"));
        send(104, "lang", "zh");
        // An "undefined" key or value is skipped, so the size stays at 2 (sys and lang).
        send(104, "undefined", "x");
        send(104, "k", "undefined");
        assertEquals("zh", config.get("lang"));
        assertEquals(2, config.size());
    }

    @Test
    public void charButtonRectangleAndGlSizeSetOnce() {
        send(105, "10", "20", "30", "40");
        // Message 105 passes x, y, width and height: Rect(10, 20, 10+30, 20+40) gives (10, 20, 40,
        // 60).
        assertEquals(new Rect(10, 20, 40, 60), Cocos2dxGLSurfaceView.theCharBtnPos);
        // An empty field makes the whole message be ignored, so the earlier rectangle stays.
        send(105, "1", "", "3", "4");
        assertEquals(new Rect(10, 20, 40, 60), Cocos2dxGLSurfaceView.theCharBtnPos);
        send(106);
        assertNull(Cocos2dxGLSurfaceView.theCharBtnPos);

        // Cleared first so that a size left behind by startup or by another test cannot make the
        // set-once check below pass.
        Cocos2dxGLSurfaceView.theGLSize = null;
        send(107, "", "600");
        assertNull(Cocos2dxGLSurfaceView.theGLSize);
        send(107, "960", "640");
        // Ignored because a size is already set, so 960x640 stays.
        send(107, "100", "100");
        assertEquals(new Point(960, 640), Cocos2dxGLSurfaceView.theGLSize);
    }

    @Test
    public void loginCallsBackOnGlThread() {
        int before = Cocos2dxJavascriptJavaBridge.getEvaluated().size();
        // The stub login saves a user and answers at once, and the game then evaluates two scripts
        // in order: loginSign, then userlogin.
        NativeHelper.sendMessage(2001, null, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = Cocos2dxJavascriptJavaBridge.getEvaluated();
        assertEquals(before + 2, scripts.size());
        // Util.getUserTO reads back the user that the stub's openLoginDialog saved through
        // Util.saveUser.
        String umid = String.valueOf(Util.getUserTO(activity).getUserId());
        String token = Util.getUserTO(activity).getAccessToken();
        assertEquals(callback("loginSign", umid, token), scripts.get(before));
        assertEquals(callback("userlogin", umid, token), scripts.get(before + 1));
    }

    @Test
    public void quotesAndBackslashesEscaped() throws Exception {
        // Both the SDK field and callJs are private, so they are reached through reflection.
        Field sdk = AppMainUI.class.getDeclaredField("theDorreVikSdk");
        sdk.setAccessible(true);
        Method callJs = DorreVikSdk.class.getDeclaredMethod("callJs", String.class, String.class, String.class);
        callJs.setAccessible(true);
        callJs.invoke(sdk.get(activity), "loginSign", "a\"b", "c\\d\n");
        shadowOf(Looper.getMainLooper()).idle();
        // Inside the JS string literal a quote becomes \", a backslash becomes \\ and a newline
        // becomes \n.
        assertEquals("JoyE.SDKManager.Dorrevik.onCallback(\"loginSign\", \"a\\\"b\", \"c\\\\d\\n\");", lastScript());
    }

    @Test
    public void playerInfoReachesSdk() {
        // Message 2600 carries the role as JSON. The stub records serverId, serverName, roleid,
        // roleName, the two time values and level in that order, and both time values are expected
        // to be the same fixed string.
        send(2600, "{\"serverName\":\"S1\",\"level\":\"12\",\"roleName\":\"Hero\",\"roleid\":\"r9\",\"serverId\":\"7\"}");
        List<List<String>> roles = Dorrevik.getInstance().getRoles();
        assertEquals(java.util.Arrays.asList("7", "S1", "r9", "Hero", "1480747870001", "1480747870001", "12"),
                roles.get(roles.size() - 1));
    }

    @Test
    public void serverPaymentUnpaidPaidAndReLogin() {
        // Log in first so that a user id exists for the userpay callbacks.
        send(2001);
        String umid = String.valueOf(Util.getUserTO(activity).getUserId());
        // msg_code 2000 opens the stub payment dialog, which answers FAILURE unless answerPaid is
        // set, so the script receives "fail".
        send(2500, "{\"msg_code\":2000,\"orderNo\":\"ORD-1\"}");
        assertEquals("ORD-1", Dorrevik.getInstance().getLastOrderNo());
        assertEquals(callback("userpay", umid, "fail"), lastScript());

        Dorrevik.setAnswerPaid(true);
        send(2500, "{\"msg_code\":2000,\"orderNo\":\"ORD-2\"}");
        assertEquals(callback("userpay", umid, "success"), lastScript());

        int before = Cocos2dxJavascriptJavaBridge.getEvaluated().size();
        // msg_code 2001 opens no payment (the last order stays ORD-2) and runs no script right
        // away; a loginSign script follows only after a delay.
        send(2500, "{\"msg_code\":2001,\"orderNo\":\"ORD-3\"}");
        assertEquals("ORD-2", Dorrevik.getInstance().getLastOrderNo());
        assertEquals(before, Cocos2dxJavascriptJavaBridge.getEvaluated().size());
        // idleFor moves the looper clock on by 500 ms so the delayed post runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Cocos2dxJavascriptJavaBridge.getEvaluated().get(before).contains("\"loginSign\""));
    }

    @Test
    public void exitThroughSdkDialog() {
        // Message 3 goes through the stub's openExitDialog, which answers SUCCESS at once; the
        // activity must then finish and the process be killed.
        send(3);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void logoutFromSdkReachesScript() {
        send(2001);
        // The stub logout clears the saved user and calls the listener the game registered, which
        // sends "logout" with empty arguments.
        Dorrevik.getInstance().logout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(callback("logout", "", ""), lastScript());
        assertNull(Util.getUserTO(activity));
    }

    @Test
    public void headPhotoCroppedAndSubmitted() {
        ShadowActivity shadow = shadowOf(activity);
        send(8, "session", "1", "http://upload.example/head", "auth-8");
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // A camera result of RESULT_OK with no data must lead to a crop of tmpCamera.jpg with
        // request code 2016080203 and a 144-pixel outputX.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(2016080203, crop.requestCode);
        assertEquals(144, crop.intent.getIntExtra("outputX", 0));
        assertTrue(crop.intent.getData().getPath().endsWith("tmpCamera.jpg"));

        // A cancelled crop must not upload anything.
        shadow.receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowCommonActivity.submitted);

        // The cropped bitmap arrives under the "data" extra and is uploaded Base64-encoded; the
        // first two bytes 0xFF 0xD8 are the JPEG start-of-image marker.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, data);
        String[] submitted = ShadowCommonActivity.submitted;
        assertEquals("http://upload.example/head", submitted[0]);
        assertEquals("auth-8", submitted[1]);
        byte[] jpeg = Base64.decode(submitted[2], Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // Request "2" goes through the picker path, where the picked content URI becomes the data
        // of the next intent that is started.
        send(8, "session", "2", "http://upload.example/head", "auth-8");
        Intent album = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/1")));
        assertEquals("content://media/1", shadow.getNextStartedActivityForResult().intent.getDataString());
    }

    @Test
    public void stringResourceByName() {
        // getString(String) looks a string resource up by name; an unknown name gives "" and does
        // not throw.
        assertEquals("Strike3", activity.getString("app_name"));
        assertEquals("", activity.getString("no_such_string"));
    }

    @Test
    public void lifecycleReachesSdkAndPush() {
        // setup() has already resumed the activity, so the SDK is marked resumed and the last push
        // report is the single-message "one:null"; pausing flips both.
        List<String> reports = MessageManager.getInstance().getReports();
        assertTrue(Dorrevik.getInstance().isResumed());
        assertEquals("one:null", reports.get(reports.size() - 1));
        controller.pause();
        assertFalse(Dorrevik.getInstance().isResumed());
        reports = MessageManager.getInstance().getReports();
        assertEquals("timed:-1", reports.get(reports.size() - 1));
    }

    @Test
    public void uncaughtExceptionLoggedThenExit() {
        // The application's handler is installed as the process default. Calling it directly must
        // log the message and then the stack, kill the process and finish the activity.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(MyApplication.MyExceptionHandler, handler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NativeHelper");
        // The handler writes two log lines: the message second from last, then a stack trace whose
        // first frame is in this test file.
        assertEquals("Handler Uncaught Exception:boom", logs.get(logs.size() - 2).msg);
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("Exception:\n    GameTest.java:"));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(activity.isFinishing());
    }
}
