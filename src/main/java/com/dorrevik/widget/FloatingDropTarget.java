/*
 * Shows a small drop target at the bottom centre of the screen as an overlay window that takes
 * neither focus nor outside touches, and reports whether a drag ended over it. show() rebuilds the
 * window, views and hit rectangle, then adds the window. Each updateHover(x, y) tests a point
 * against that rectangle and switches the icon and label between active and normal. hide() removes
 * the window and calls the listener only if the last hover was inside. show() must come first,
 * because initWindow() creates the window manager and views that the other calls use.
 */
package com.dorrevik.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

public final class FloatingDropTarget {
	private static final int WINDOW_LAYOUT_TYPE = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
	private static final int WINDOW_FLAGS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
			| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
	/**
	 * Static, so every instance shares it; each show() replaces it with fresh parameters.
	 */
	private static WindowManager.LayoutParams layoutParams = null;
	private WindowManager windowManager;
	private View rootView;
	private ImageView iconView;
	private TextView labelView;
	private Activity activity;
	private Context context;
	private DismissListener listener;
	private RectF hitArea;
	/**
	 * Guards show() and hide() so addView and removeView run once per show/hide cycle.
	 */
	public boolean visible = false;
	public int margin;
	/**
	 * Result of the latest hover test; hide() reads it to decide whether to dismiss.
	 */
	private boolean inTarget = false;

	public FloatingDropTarget(Activity activity, DismissListener listener) {
		super();
		this.activity = activity;
		this.context = this.activity;
		this.listener = listener;
		margin = Util.dip2px(this.activity, 20);
	}

	/**
	 * Runs on every show(), so the hit area follows the current screen size. Example at 1080x1920
	 * px and density 3: width 360, icon 195, offset 90 gives left 360, top 1635, right 720, bottom
	 * 1830. width / 2 is integer division before the float maths.
	 */
	private void initWindow() {
		layoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.type = WINDOW_LAYOUT_TYPE;
		layoutParams.flags = WINDOW_FLAGS;
		layoutParams.format = PixelFormat.RGBA_8888;
		int width = Util.dip2px(context, 120);
		int iconHeight = Util.dip2px(context, 65);
		int bottomOffset = Util.dip2px(context, 30);
		layoutParams.width = width;
		// The window is 95 dp tall and pinned to the bottom, so the icon area sits 30 dp above the
		// screen edge.
		layoutParams.height = iconHeight + bottomOffset;
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		rootView = LayoutInflater.from(context).inflate(ResourceIds.layout.drop_target, null);
		iconView = (ImageView) rootView.findViewById(ResourceIds.id.drop_target_icon);
		labelView = (TextView) rootView.findViewById(ResourceIds.id.drop_target_label);
		float screenWidth = Util.getScreenWidth(context);
		float screenHeight = Util.getScreenHeight(context);
		// screen area of the target, centred above the bottom offset
		float left = screenWidth / 2 - width / 2;
		float top = screenHeight - iconHeight - bottomOffset;
		float right = screenWidth / 2 + width / 2;
		float bottom = screenHeight - bottomOffset;
		hitArea = new RectF(left, top, right, bottom);
	}

	public final void hide() {
		if (visible) {
			visible = false;
			windowManager.removeView(rootView);
			// Dismissal fires only when the pointer was inside at the last update.
			if (inTarget && listener != null) {
				listener.onDismiss();
			}
			// Cleared so the next show() starts outside the target.
			inTarget = false;
		}
	}

	public final void show() {
		if (!visible) {
			visible = true;
			initWindow();
			windowManager.addView(rootView, layoutParams);
		}
	}

	/**
	 * Expects screen coordinates, because hitArea is built from the screen size. Calls made while
	 * hidden are ignored.
	 */
	public final void updateHover(float x, float y) {
		if (visible) {
			if (hitArea.contains(x, y)) {
				setHighlighted(true);
			} else {
				setHighlighted(false);
			}
		}
	}
	
	private void setIconVisible(boolean visible){
		if(visible){
			rootView.setVisibility(View.VISIBLE);
		}else{
			rootView.setVisibility(View.GONE);
		}
	}

	/**
	 * Records the hover state first, so hide() sees the latest result even while the images load.
	 */
	private void setHighlighted(boolean enabled) {
		inTarget = enabled;
		if (enabled) {
			iconView.setImageResource(ResourceIds.drawable.drop_target_active);
			labelView.setTextColor(context.getResources().getColor(
					ResourceIds.color.drop_label_active));
		} else {
			iconView.setImageResource(ResourceIds.drawable.drop_target_normal);
			labelView.setTextColor(context.getResources().getColor(
					ResourceIds.color.drop_label_normal));
		}
	}

	public interface DismissListener {
		public void onDismiss();
	}
}
