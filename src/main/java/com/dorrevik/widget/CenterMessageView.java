/*
 * Builds a card for a CenterMessageTO and shows it as a floating window over the activity. The
 * card slides in from above and closes after a delay. bindViews sets the window parameters, icon,
 * texts and click handlers. show adds the view to the WindowManager and starts a ShowAnimation
 * thread. hide starts a HideAnimation thread that ends by removing the view. Both animations share
 * this view's layoutParams and margin, and post each position change back to the UI thread.
 */
package com.dorrevik.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.Dorrevik;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.util.image.AsyncImageLoader;

@SuppressLint("ViewConstructor")
public final class CenterMessageView extends FrameLayout {

	private Activity activity;

	private View rootView;
	NetworkImageView iconView;
	private TextView titleView;
	private TextView contentView;
	private Button actionButton;

	/**
	 * Time in milliseconds, 5000, from show until the close request is posted.
	 */
	public final int displayDuration = 5 * 1000;//消息框显示时长

	Context context;
	CenterMessageTO message;

	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams = null;
	private LayoutInflater inflater;
	Handler handler = null;

	/**
	 * Resting distance from the top, 20dp converted to pixels; the animations move y between
	 * -margin and margin.
	 */
	int margin;
	public static long lastShowTime = 0;
	
	public CenterMessageView(Activity activity, CenterMessageTO message) {
		super(activity);
		handler = new Handler(this.getContext().getMainLooper());
		context = activity;
		this.activity = activity;
		this.message = message;
		// 获取LayoutInflater
		inflater = LayoutInflater.from(context);
		// 获取自定义布局
		rootView = inflater.inflate(ResourceIds.LayoutRes.center_message, null);
		// 添加自定义试图
		this.addView(rootView);
		bindViews(rootView);
	}
	
	private void bindViews(View view) {
		// 获取mgr实例
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		// 获取布局参数
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		// The window takes no key focus, and because it is not touch modal, touches outside the
		// card reach the windows behind it.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.width = (int) getResources().getDimension(ResourceIds.DimenRes.message_width);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		// 以屏幕左上角为原点，设置x、y初始值
		layoutParams.x = Util.getScreenWidth(context)/2 - layoutParams.width/2;
		margin = Util.dip2px(context, 20f);
		layoutParams.y = margin;
		
		iconView = (NetworkImageView)view.findViewById(ResourceIds.IdRes.message_icon);
		titleView = (TextView)view.findViewById(ResourceIds.IdRes.message_title);
		contentView = (TextView)view.findViewById(ResourceIds.IdRes.message_content);
		actionButton = (Button)view.findViewById(ResourceIds.IdRes.message_action);

		//点击消息框跳转
		rootView.setOnClickListener(new RootClickListener(this));
		
		//添加头像
		if (message.getType() == 112L){
			// Types 112 and 113 use fixed drawables; any other type loads its icon URL, or uses
			// the default drawable when the URL is null.
			iconView.setImageResource(ResourceIds.DrawableRes.message_icon_buy);
		}else if(message.getType() == 113L){
			iconView.setImageResource(ResourceIds.DrawableRes.message_icon_pay);
		}else{
			if (message.getIconUrl() == null){
				iconView.setImageResource(ResourceIds.DrawableRes.message_icon_default);
			}else{
				AsyncImageLoader imageLoader = new AsyncImageLoader(this.getContext());
				imageLoader.loadImageAsync(message.getIconUrl(), true, new ImageLoadCallback(this, imageLoader));
			}
		}

		titleView.setText(message.getTitle()); //标题
		contentView.setText(message.getContent()); //内容
		actionButton.setOnClickListener(new RootClickListener(this)); //操作按钮（查看）
	}

	public final void show() {
		try {
			// The view is only attached when it has no parent, so calling show again while it is
			// attached does nothing.
			if (this.getParent() == null) {
				// 在此时添加到窗口管理器中
				layoutParams.y = -margin;
				windowManager.addView(this, layoutParams);
				new Thread(new ShowAnimation(this)).start();
				// After displayDuration the close is requested from the Dorrevik instance, if one
				// exists, rather than by calling hide here.
				actionButton.postDelayed(new Runnable() {//超时后关闭消息框
					
					@Override
					public void run() {
						Dorrevik instance = Dorrevik.getInstance();
						if (instance != null) {
							instance.closeNewMsgHintView();
						}
					}
				}, displayDuration); 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void hide() {
		try {
			// Resets y to the resting position before HideAnimation moves it up and removes the
			// view.
			layoutParams.y = margin;
			new Thread(new HideAnimation(this)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
