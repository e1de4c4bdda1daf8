/*
 * Tests the sign dialog and the floating button's icon callback under Robolectric, each against a
 * LocalServer built per test instance and closed after each test. The sign tests route the SDK's
 * requests to that server, click the dialog's sign button, and poll until a result or an error
 * reaches the dialog. The icon test feeds AsyncImageLoader results through FloatingIconCallback
 * and reads FloatingButton's static counters.
 */
package com.dorrevik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorrevik.LocalServer;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.image.AsyncImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SignAndIconTest {
    /**
     * A fresh activity is built and set up for every test instance and serves as the dialog and
     * widget context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LocalServer server;

    public SignAndIconTest() throws Exception {
        server = new LocalServer();
    }

    @After
    public void stop() {
        server.close();
    }

    // the sign button shows loading, requests the user's sign URL and hands the SignResult to the dialog
    @Test
    public void signButtonRequestsSignAndShowsResult() {
        // useAsSdkServer returns the server, so the sign answer is registered in the same chain.
        server.useAsSdkServer(activity).answer("/account/sign", "{\"sign_status\":1,\"msg\":\"签到成功\"}");
        SignDialog dialog = new SignDialog(activity, new UserTO(42, "token"));
        dialog.show();
        dialog.getSignButton().performClick();
        // Loading shows synchronously on the click, before any reply has arrived.
        assertTrue(dialog.loadingDialog.isShowing());

        LocalServer.waitFor(() -> dialog.getResult() != null);
        assertEquals(1, dialog.getResult().getSignStatus());
        assertEquals("签到成功", dialog.getResult().getMsg()); // no charset named: read as UTF-8
        assertFalse(dialog.loadingDialog.isShowing());
        // The user id 42 from the UserTO travels as the user_id query parameter of the sign path.
        assertEquals("/account/sign?user_id=42", server.requests.get(0).uri);
    }

    // a failed sign request hides the loading and hands the error to the dialog
    @Test
    public void failedSignHandsErrorToDialog() {
        // A 500 answer must surface as an error with no result.
        server.useAsSdkServer(activity).answer("/account/sign", 500, "x".getBytes());
        SignDialog dialog = new SignDialog(activity, new UserTO(43, "token"));
        dialog.show();
        dialog.getSignButton().performClick();
        LocalServer.waitFor(() -> dialog.getError() != null);
        assertNull(dialog.getResult());
        assertFalse(dialog.loadingDialog.isShowing());
    }

    /**
     * Same 4x4 PNG as in UtilTest; WidgetsTest also borrows this copy.
     */
    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // icon loads are counted and handed to the button; with countLoads false neither
    @Test
    public void floatingButtonIconLoadsAreCounted() {
        server.answer("/icon.png", 200, png());
        FloatingButton button = new FloatingButton(activity);
        AsyncImageLoader loader = new AsyncImageLoader(activity);
        // The counters are static and survive from earlier tests in the same JVM, so baselines are
        // read and only the deltas are asserted.
        int loaded = FloatingButton.loadedCount;
        int failed = FloatingButton.failedCount;
        loader.loadImageAsync(server.url("/icon.png"), true, new FloatingIconCallback(button, true, 1));
        loader.loadImageAsync(server.url("/missing.png"), true, new FloatingIconCallback(button, true, 2));
        // Waits for both outcomes: /icon.png adds 1 to loadedCount and the unanswered /missing.png
        // adds 1 to failedCount.
        LocalServer.waitFor(() -> FloatingButton.loadedCount == loaded + 1 && FloatingButton.failedCount == failed + 1);
        assertNotNull(button.getIcon(1));
        assertNull(button.getIcon(2));

        // /icon.png is already cached, so this call is answered at once and the asserts need no
        // wait; with countLoads false the counter stays at loaded + 1 and slot 3 gets no icon.
        loader.loadImageAsync(server.url("/icon.png"), true, new FloatingIconCallback(button, false, 3));
        assertEquals(loaded + 1, FloatingButton.loadedCount);
        assertNull(button.getIcon(3));
    }
}
