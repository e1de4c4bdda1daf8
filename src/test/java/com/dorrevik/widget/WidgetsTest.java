/*
 * Exercises the SDK's custom widgets under Robolectric with native graphics, so bitmaps hold real
 * pixels that can be read back. Each test starts from a fresh activity and the shadow of its
 * window manager. Message hints and drop targets are found among the views added to that window
 * manager. Started activities are read from the application shadow, a drawable's source from the
 * resource id its shadow recorded, and touch input is fed as synthetic MotionEvents.
 */
package com.dorrevik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.dorrevik.Dorrevik;
import com.dorrevik.LocalServer;
import com.dorrevik.R;
import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.fragment.WebFragment;
import com.dorrevik.widget.vollyextend.BitmapCache;
import com.dorrevik.widget.vollyextend.RoundNetworkImageView;
import com.dorrevik.widget.vollyextend.TopRoundImageView;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private Activity activity;
    /**
     * The shadow records every view added to the activity's window manager; tests look up overlays
     * in its getViews() list and check when they leave it.
     */
    private ShadowWindowManagerImpl windows;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * Builds the message from JSON; Gson.toJson(null) yields the literal null, so a null iconUrl
     * becomes a JSON null rather than a string. The shown view is matched by identity of its
     * message field, and the helper throws if no such view was added.
     */
    private CenterMessageView showMessage(int type, String iconUrl) {
        CenterMessageTO message = new Gson().fromJson("{\"type\":" + type + ",\"icon_url\":" + new Gson().toJson(iconUrl)
                + ",\"title\":\"Order\",\"content\":\"Paid 6 yuan\"}", CenterMessageTO.class);
        Dorrevik.getInstance().showNewMsgHintView(activity, message);
        for (View view : windows.getViews()) {
            if (view instanceof CenterMessageView && ((CenterMessageView) view).message == message) {
                return (CenterMessageView) view;
            }
        }
        throw new AssertionError("message not shown");
    }

    /** The bitmap an icon shows once laid out, as a device lays out Volley's image view. */
    private static Bitmap iconAfterLayout(ImageView icon) {
        // A drawable that is not a BitmapDrawable or is null throws here and fails the test before
        // the null check.
        icon.layout(0, 0, 40, 40);
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertNotNull("icon cleared at layout", shown);
        return shown;
    }

    /**
     * Returns the resource id Robolectric recorded when the drawable was inflated, or 0 for one
     * not created from a resource.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void assertMessagesPageOpened() {
        // getNextStartedActivity removes the entry it returns, so each call checks a newer start;
        // a missing start gives null and fails on getComponent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SdkActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 makes a missing KEY_POSITION extra fail the check against 2.
        assertEquals(2, intent.getIntExtra(SdkActivity.KEY_POSITION, 0));
    }

    @Test
    public void newMessageSlidesInAndClosesAfterFiveSeconds() {
        // Type 112 maps to the buy icon, and the shown bitmap is the very object BitmapCache holds
        // under the resource id turned into a string.
        CenterMessageView view = showMessage(112, null);
        long shown = SystemClock.uptimeMillis();
        assertSame(BitmapCache.get(R.drawable.message_icon_buy + ""), iconAfterLayout(view.iconView));
        assertEquals("Order", ((TextView) view.findViewById(R.id.message_title)).getText().toString());
        assertEquals("Paid 6 yuan", ((TextView) view.findViewById(R.id.message_content)).getText().toString());
        // Waits until the slide-in animation has brought the window's y to the view's margin.
        LocalServer.waitFor(() -> view.layoutParams.y == view.margin);
        assertTrue(windows.getViews().contains(view));

        // the main looper's clock moved while the message slid in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shown + 4900 - SystemClock.uptimeMillis()));
        // The idle above is measured from the moment of showing: if sliding in took 300 ms, it
        // idles 4600 ms. At 4.9 s the view is still the current hint; one more second crosses the
        // five-second mark and the view leaves the window manager.
        assertSame(view, Dorrevik.getInstance().getNewMsgHintView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServer.waitFor(() -> !windows.getViews().contains(view));
    }

    @Test
    public void messageClickOpensMessagesPageAndCloses() {
        // Type 113 maps to the pay icon; tapping the action view opens the messages page and
        // closes the hint.
        CenterMessageView pay = showMessage(113, null);
        assertSame(BitmapCache.get(R.drawable.message_icon_pay + ""), iconAfterLayout(pay.iconView));
        pay.findViewById(R.id.message_action).performClick();
        assertMessagesPageOpened();
        LocalServer.waitFor(() -> !windows.getViews().contains(pay));

        // Type 7 has no icon of its own and falls back to the default; a click on the first child,
        // not the action view, also opens the page.
        CenterMessageView other = showMessage(7, null);
        assertSame(BitmapCache.get(R.drawable.message_icon_default + ""), iconAfterLayout(other.iconView));
        other.getChildAt(0).performClick();
        assertMessagesPageOpened();
        LocalServer.waitFor(() -> !windows.getViews().contains(other));
    }

    @Test
    public void messageIconFromItsUrlStaysAfterLayout() throws Exception {
        // try-with-resources closes this extra server even when an assertion fails; answer returns
        // the server, so it chains from the constructor.
        try (LocalServer server = new LocalServer().answer("/icon.png", 200, SignAndIconTest.png())) {
            CenterMessageView view = showMessage(7, server.url("/icon.png"));
            LocalServer.waitFor(() -> view.iconView.getDrawable() != null);
            // Width 4 means the downloaded PNG, not a placeholder, is still shown after layout.
            assertEquals(4, iconAfterLayout(view.iconView).getWidth());
        }
    }

    /**
     * Lays the button out at 48x48 and sets the static window params that the popup reads; x picks
     * the screen side and y the offset, so they must be set before the popup is built.
     */
    private HintPopup hintPopup(FloatingButton button, int x) {
        button.layout(0, 0, 48, 48);
        FloatingButton.getWindowParams().x = x;
        FloatingButton.getWindowParams().y = 100;
        return new HintPopup(activity, button, "2 new messages");
    }

    /**
     * The container sits on the button's side with a 48-pixel margin, equal to the button's
     * laid-out width, and uses the matching side's background.
     */
    private static void assertSide(HintPopup popup, int gravity, int background) {
        View container = popup.getContentView().findViewById(R.id.hint_container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(gravity, params.gravity);
        assertEquals(48, gravity == Gravity.LEFT ? params.leftMargin : params.rightMargin);
        assertEquals(background, resId(container.getBackground()));
    }

    @Test
    public void hintPopupTextOpensMessagesPage() {
        FloatingButton button = new FloatingButton(activity);
        button.setHasNewMessage(true);
        HintPopup popup = hintPopup(button, 0);
        assertSide(popup, Gravity.LEFT, R.drawable.hint_bg_left);
        // The y offset equals the window params' y of 100.
        assertEquals(100, popup.getYOffset());
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, popup.getYOffset());
        TextView text = popup.getContentView().findViewById(R.id.hint_text);
        assertEquals("2 new messages", text.getText().toString());

        // Tapping the text opens the messages page, clears the button's new-message flag and
        // dismisses the popup.
        text.performClick();
        assertMessagesPageOpened();
        assertFalse(button.hasNewMessage());
        assertFalse(popup.isShowing());
    }

    @Test
    public void hintPopupOnTheRightAndCloseArea() {
        FloatingButton button = new FloatingButton(activity);
        button.setHasNewMessage(true);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // x = width - 10 puts the button at the right edge, so the popup flips to the right side.
        HintPopup popup = hintPopup(button, width - 10);
        assertSide(popup, Gravity.RIGHT, R.drawable.hint_bg_right);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, popup.getYOffset());

        // The close area only dismisses: the flag stays set and no activity starts.
        popup.getContentView().findViewById(R.id.hint_close).performClick();
        assertFalse(popup.isShowing());
        assertTrue(button.hasNewMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void dropTargetDismissesOnlyWhenReleasedOnIt() {
        int[] dismissed = {0};
        // dismissed counts callbacks; an array lets the lambda change it.
        FloatingDropTarget target = new FloatingDropTarget(activity, () -> dismissed[0]++);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        target.show();
        // The target's root is the view most recently added to the window manager.
        View root = windows.getViews().get(windows.getViews().size() - 1);
        // Bottom centre (height - 40) is over the target and y 10 is away from it; only the last
        // hover decides, so the icon returns to normal and hide() does not dismiss.
        target.updateHover(width / 2f, height - 40);
        target.updateHover(width / 2f, 10);
        assertEquals(R.drawable.drop_target_normal,
                resId(((ImageView) root.findViewById(R.id.drop_target_icon)).getDrawable()));
        target.hide();
        assertEquals(0, dismissed[0]);
        assertFalse(windows.getViews().contains(root));

        target.show();
        root = windows.getViews().get(windows.getViews().size() - 1);
        target.updateHover(width / 2f, height - 40);
        ImageView icon = root.findViewById(R.id.drop_target_icon);
        // Left hovering over the target, the icon and label switch to their active look, and
        // hide() calls the callback once.
        assertEquals(R.drawable.drop_target_active, resId(icon.getDrawable()));
        assertEquals(activity.getColor(R.color.drop_label_active),
                ((TextView) root.findViewById(R.id.drop_target_label)).getCurrentTextColor());
        target.hide();
        assertEquals(1, dismissed[0]);
        assertFalse(windows.getViews().contains(root));
    }

    /**
     * Builds an event at (x, 10) with down time 0 and the given event time, returning whether the
     * view handled it; recycle returns the event to the pool.
     */
    private static boolean touch(View view, int action, long time, float x) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 10, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /**
     * The button is never laid out; the listener records every state it reports.
     */
    private static CustomSlipButton slipButton(Activity activity, List<Boolean> heard) {
        CustomSlipButton button = new CustomSlipButton(activity, null);
        button.setOnToggleListener(heard::add);
        return button;
    }

    @Test
    public void slipButtonSwitchesByPressAndDrag() {
        List<Boolean> heard = new ArrayList<>();
        CustomSlipButton button = slipButton(activity, heard);
        // A press at x 100 is not handled, while one at x 10 is.
        assertFalse(touch(button, MotionEvent.ACTION_DOWN, 0, 100));
        assertTrue(touch(button, MotionEvent.ACTION_DOWN, 0, 10));
        // A drag from 10 to 70 switches it on, reported once as true.
        touch(button, MotionEvent.ACTION_MOVE, 50, 60);
        touch(button, MotionEvent.ACTION_UP, 100, 70);
        assertEquals(List.of(true), heard);

        // A press at 70 released at 10 switches it off again.
        touch(button, MotionEvent.ACTION_DOWN, 200, 70);
        touch(button, MotionEvent.ACTION_UP, 300, 10);
        assertEquals(List.of(true, false), heard);
    }

    @Test
    public void slipButtonFlingVelocityDecides() {
        List<Boolean> heard = new ArrayList<>();
        CustomSlipButton button = slipButton(activity, heard);
        // Each gesture moves twice by steps[g] ms: 10 px per 100 ms is 100 px/s, 15 px per 10 ms
        // is 1500 px/s right, and -15 px per 10 ms is 1500 px/s left. Each starts at 1000 * g ms
        // and ends with CANCEL at its last point.
        float[][] gestures = {{0, 10, 20}, {0, 15, 30}, {80, 65, 50}};
        long[] steps = {100, 10, 10};
        for (int g = 0; g < gestures.length; g++) {
            long t = 1000 * g;
            touch(button, MotionEvent.ACTION_DOWN, t, gestures[g][0]);
            touch(button, MotionEvent.ACTION_MOVE, t + steps[g], gestures[g][1]);
            touch(button, MotionEvent.ACTION_MOVE, t + 2 * steps[g], gestures[g][2]);
            touch(button, MotionEvent.ACTION_CANCEL, t + 2 * steps[g], gestures[g][2]);
        }
        // a slow drag keeps it off, a fast right fling switches it on, a fast left fling off
        assertEquals(List.of(true, false), heard);
    }

    @Test
    public void indexViewDots() {
        IndexView index = new IndexView(activity, null);
        index.setDotCount(3);
        index.setCurrentIndex(1);
        // Three dots, with index 1 drawn selected and the others normal.
        assertEquals(3, index.getChildCount());
        for (int i = 0; i < 3; i++) {
            int expected = i == 1 ? R.drawable.index_selected : R.drawable.index_normal;
            assertEquals(expected, resId(((ImageView) index.getChildAt(i)).getDrawable()));
        }
        // Index 3 is out of range for three dots, so dot 1 stays selected.
        index.setCurrentIndex(3);
        assertEquals(R.drawable.index_selected, resId(((ImageView) index.getChildAt(1)).getDrawable()));
        index.setCurrentIndex(2);
        index.setDotCount(2); // fewer dots than the selected one: the first is selected
        assertEquals(R.drawable.index_selected, resId(((ImageView) index.getChildAt(0)).getDrawable()));
        // A single dot shows no dots at all.
        index.setDotCount(1);
        assertEquals(0, index.getChildCount());
    }

    private static Bitmap red(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    @Test
    public void clipBackgroundRoundedOnSizeChange() {
        ClipBgRelativeLayout layout = new ClipBgRelativeLayout(activity, null);
        // A 100x50 red source in a 200x100 layout gives a 100x50 background with a transparent
        // corner and a red centre pixel.
        layout.setSourceBitmap(red(100, 50));
        layout.layout(0, 0, 200, 100);
        Bitmap background = ((BitmapDrawable) layout.getBackground()).getBitmap();
        assertEquals(100, background.getWidth());
        assertEquals(50, background.getHeight());
        assertEquals(0, Color.alpha(background.getPixel(0, 0)));
        assertEquals(Color.RED, background.getPixel(50, 25));

        // A new size rebuilds the background, now 100 tall.
        layout.layout(0, 0, 100, 100);
        assertEquals(100, ((BitmapDrawable) layout.getBackground()).getBitmap().getHeight());
    }

    /**
     * Aims at the middle of the glyph at offset, horizontally between its edge and the next one,
     * and at the middle of the first line, plus padding; DOWN and UP share one timestamp.
     */
    private static void tap(TextView text, int offset) {
        Layout layout = text.getLayout();
        float x = text.getTotalPaddingLeft()
                + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        float y = text.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            text.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void linkOpensInSdkActivityAndOtherSpansAreClicked() {
        int[] clicked = {0};
        SpannableString content = new SpannableString("link other plain");
        // In "link other plain", offsets 0 to 4 cover "link" and 5 to 10 cover "other".
        content.setSpan(new URLSpan("http://127.0.0.1/page"), 0, 4, 0);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked[0]++;
            }
        }, 5, 10, 0);
        TextView text = new TextView(activity);
        text.setText(content);
        // With no fragment, a URL span opens SdkActivity with the URL in KEY_URL.
        text.setMovementMethod(new LinkTouchMethod(null));
        activity.setContentView(text);
        // Idling lets the text view be laid out, so getLayout() is not null when tap reads it.
        shadowOf(Looper.getMainLooper()).idle();

        tap(text, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SdkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", intent.getStringExtra(SdkActivity.KEY_URL));
        assertEquals(0, clicked[0]);

        // Offset 7 falls in "other" and counts one click; offset 13 falls in "plain", has no span
        // and starts nothing.
        tap(text, 7);
        tap(text, 13);
        assertEquals(1, clicked[0]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent messages = new Intent(activity, SdkActivity.class).putExtra(SdkActivity.KEY_POSITION, 2);
        SdkActivity page = Robolectric.buildActivity(SdkActivity.class, messages).setup().get();
        // The messages page is opened at position 2 and its fragment, cast to WebFragment, is
        // handed to the movement method.
        text.setMovementMethod(new LinkTouchMethod((WebFragment) page.getFragment()));
        tap(text, 1);
        // The URL now loads in the page's WebView instead of starting an activity; startsWith
        // allows text added after the URL.
        String loaded = shadowOf((WebView) page.findViewById(R.id.wv_offer)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/page"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void roundImagesCachedByResourceAndUrl() {
        RoundNetworkImageView first = new RoundNetworkImageView(activity, null);
        // Two views given the same resource show the same Bitmap object, so resource images are
        // shared.
        first.setImageResource(R.drawable.grid_fifth_icon);
        Bitmap fromResource = ((BitmapDrawable) first.getDrawable()).getBitmap();
        RoundNetworkImageView second = new RoundNetworkImageView(activity, null);
        second.setImageResource(R.drawable.grid_fifth_icon);
        assertSame(fromResource, ((BitmapDrawable) second.getDrawable()).getBitmap());

        String url = "http://127.0.0.1/widgets-test/icon.png";
        // The loader gets a null queue and cache; the test sets the bitmaps itself.
        ImageLoader loader = new ImageLoader(null, null);
        first.setImageUrl(url, loader);
        // A 40x40 red bitmap comes back rounded, with a transparent corner and a red centre, and
        // is stored in BitmapCache under the URL.
        first.setImageBitmap(red(40, 40));
        Bitmap rounded = ((BitmapDrawable) first.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
        assertEquals(Color.RED, rounded.getPixel(20, 20));
        assertSame(rounded, BitmapCache.get(url));
        second.setImageUrl(url, loader);
        // A second view with the same URL ignores its own 8x8 bitmap and shows the cached rounded
        // one.
        second.setImageBitmap(red(8, 8));
        assertSame(rounded, ((BitmapDrawable) second.getDrawable()).getBitmap());
    }

    @Test
    public void topRoundImageRoundsOnlyTheTop() {
        TopRoundImageView view = new TopRoundImageView(activity, null);
        // Laid out and drawn at 40x40, the top-left corner is transparent while the bottom-left
        // corner and the centre stay red.
        view.layout(0, 0, 40, 40);
        view.setImageBitmap(red(40, 40));
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(Color.RED, drawn.getPixel(0, 39));
        assertEquals(Color.RED, drawn.getPixel(20, 20));
    }
}
