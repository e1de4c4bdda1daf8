/*
 * Shows a bubble popup with hint text beside the floating button. The constructor picks a left or
 * right layout, depending on which half of the display holds the button's window. It then sizes
 * the bubble and computes the vertical offset exposed through getYOffset. Tapping the text clears
 * the button's new-message flag and opens SdkActivity. Tapping the close area or empty space only
 * dismisses the popup.
 */
package com.dorrevik.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

/**
 * 消息提示弹出框
 * @see com.dorrevik.widget.FloatingButton
 *
 */
@SuppressLint("ClickableViewAccessibility")
public final class HintPopup extends PopupWindow implements View.OnClickListener {

	private Context context;
	private String text;
	private FloatingButton anchor;
	private ViewGroup container;
	private TextView textView;
	private View dismissArea;
	private int yOffset;

	public HintPopup(Context context, FloatingButton anchor, String text) {
		super(context);
		this.context = context;
		this.text = text;
		this.anchor = anchor;
		int screenWidth = Util.getScreenWidth(this.context);
		int screenHeight = Util.getScreenHeight(this.context);
		boolean landscape = Util.getScreenOrientation(this.context) == Configuration.ORIENTATION_LANDSCAPE;
		// In landscape the two screen values are swapped, so displayWidth and displayHeight follow
		// the current orientation.
		int displayWidth = landscape ? screenHeight : screenWidth;
		int displayHeight = landscape ? screenWidth : screenHeight;
		WindowManager.LayoutParams layoutParams = FloatingButton.getWindowParams();
		// A button at x 100 on a 1080-wide display is in the left half, so the left layout is
		// used.
		boolean left = layoutParams.x < displayWidth / 2;
		int layout = left ? ResourceIds.LayoutRes.hint_popup_left : ResourceIds.LayoutRes.hint_popup_right;
		View view = LayoutInflater.from(context).inflate(layout, null);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
            public boolean onTouch(View v, MotionEvent event) {
				int action = event.getActionMasked();
                // Touches that reach the root view dismiss the popup on ACTION_DOWN and are all
                // consumed.
                if (action == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
	            return true;
            }
		});
		this.bindViews(view);
		// Passing 0 for both specs measures with MeasureSpec UNSPECIFIED, giving the view's
		// natural size.
		view.measure(0, 0);
		int measureHeight = view.getMeasuredHeight();
		int measureWidth = view.getMeasuredWidth();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
		if (left) {
			params.gravity = Gravity.LEFT;
			// A margin of one button width keeps the bubble clear of the button on its side.
			params.leftMargin = anchor.getWidth();
			container.setBackgroundResource(ResourceIds.DrawableRes.hint_bg_left);
		} else {
			container.setBackgroundResource(ResourceIds.DrawableRes.hint_bg_right);
			params.gravity = Gravity.RIGHT;
			params.rightMargin = anchor.getWidth();
		}
		// Width is capped at three quarters of the display, e.g. 810 on a 1080-wide display;
		// measureHeight remains the uncapped measurement.
		if (measureWidth > displayWidth * 3 / 4) {
			params.width = displayWidth * 3 / 4;
		}
		container.setLayoutParams(params);
		int bottomSpace = displayHeight - this.anchor.getHeight() - layoutParams.y;
		// If the bubble fits in the space below the button, it aligns with the button's y;
		// otherwise it is pinned to the bottom. E.g. height 1920 and a 150-tall button at y 1700
		// leave 70, so a 200-high bubble gets offset 1720.
		if (bottomSpace > measureHeight) {
			yOffset = layoutParams.y;
		} else {
			yOffset = displayHeight - measureHeight;
		}
		this.setContentView(view);
		this.setFocusable(true);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private void bindViews(View view) {
		container = (ViewGroup) view.findViewById(ResourceIds.IdRes.hint_container);
		textView = (TextView) view.findViewById(ResourceIds.IdRes.hint_text);
		textView.setOnClickListener(this);
		dismissArea = view.findViewById(ResourceIds.IdRes.hint_close);
		dismissArea.setOnClickListener(this);

		textView.setText(text);
	}

	public final int getYOffset() {
		return yOffset;
	}

	public final void setText(String text) {
		this.text = text;
		textView.setText(this.text);
	}

	@Override
	public final void onClick(View view) {
		if (view == textView) {
			anchor.setHasNewMessage(false);
			Intent intent = new Intent();
			intent.putExtra("KEY_POSITION", 2);
			intent.putExtra("KEY_THEME", ResourceIds.StyleRes.sdk_theme);
			intent.setClass(context, SdkActivity.class);
			// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			dismiss();
		} else if (view == dismissArea) {
			dismiss();
		}
	}
}
