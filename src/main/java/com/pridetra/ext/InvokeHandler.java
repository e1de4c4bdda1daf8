/*
 * Dispatches commands sent as Messages: the what code picks the action and obj carries a Bundle of
 * string arguments under keys msg1 to msg4. Each message is first forwarded to the current
 * CommonActivity. Codes 1 and 2 restart or exit the app. Code 8 stores the upload URL and auth,
 * then opens the camera or album picker. Code 9 starts SDK init, 103 and 104 fill a static config
 * map, and 105 to 107 set static layout values on Cocos2dxGLSurfaceView. Any exception is caught
 * and logged, so a bad message is dropped.
 */
package com.pridetra.ext;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pridetra.CommonActivity;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class InvokeHandler extends Handler {
	
	/**
	 * Written only by message 8, and only after all four of its arguments are present and not
	 * "undefined".
	 */
	public static String  upLoadHeadImageUrl=null;
	public static String  upLoadHeadImageAuth=null;
	/**
	 * Filled by messages 103 and 104, and always seeded with sys=android.
	 */
	private static HashMap<String, String> config=null;

	@Override
	public final void handleMessage(Message msg) {
		
		try{
			
		CommonActivity activity = CommonActivity.getInstance();
		// With no Bundle, data is null and the argument-reading codes throw on getString; the
		// outer catch logs it.
		final Bundle data = (Bundle) msg.obj;
		NativeHelper.log("HandleMessage:"+msg.what);
		
		//可以将消息通知到各SDK
		if(activity!=null){
		  activity.handleMessage(msg.what,data);
		}
		
		if (msg.what == 1) {
			//激活 重启
			NativeHelper.restart();
		} else if (msg.what == 2) {
			//退出
			NativeHelper.exitApp();
		}else if (msg.what == 8) {
			//头像摄相
			String strSessionId = data.getString("msg1");
			String selectType = data.getString("msg2");
			String theUrl = data.getString("msg3");
			String theAuth = data.getString("msg4");

			// Any missing or "undefined" argument abandons the request before the static URL and
			// auth are touched, so earlier values survive.
			if (strSessionId == null || strSessionId.equals("undefined")) {
				return;
			}
			
			if (selectType == null || selectType.equals("undefined")) {
				return;
			}
			
			if (theUrl == null || theUrl.equals("undefined")) {
				return;
			}
			if (theAuth == null || theAuth.equals("undefined")) {
				return;
			}
			
			upLoadHeadImageUrl = theUrl;
			upLoadHeadImageAuth = theAuth;
			
			// Type "1" opens the camera and "2" the album; any other type still stores the URL and
			// auth but opens nothing.
			if (selectType != null && selectType.equals("1")) {
				NativeHelper.showPicturePickerByCamera();

			} else if (selectType != null && selectType.equals("2")) {
				NativeHelper.showPicturePickerByAlbum();;
			}

		}else if (msg.what == 9) {
			//调用SDK  sessionId
			String strSessionId = data.getString("msg1");
			String strServerId = data.getString("msg2");
			NativeHelper.log("initSDK:"+strSessionId);
			NativeHelper.log("initSDK:"+strServerId);
			CommonActivity.getInstance().initSDK(strSessionId,strServerId);
		}
		
		
		
		// This is a separate chain from the one above; the code values do not overlap, so at most
		// one branch of each chain runs.
		if(msg.what==103){
			//第一条消息  重置
			if(config!=null){
				config.clear();
			}else{
				config = new HashMap<String, String>();
			}
			config.put("sys", "android");
			
		}else if(msg.what==104){
			//传递具体参数
			if(config==null){
				config = new HashMap<String, String>();
				config.put("sys", "android");
			}
			
			String key = data.getString("msg1");
			String value = data.getString("msg2");
			if(key==null||key.equals("undefined")){
				return;
			}
			if(value==null||value.equals("undefined")){
				return;
			}
			

			// A duplicate key overwrites the earlier value, including the seeded "sys".
			config.put(key, value);
			
		}
		else if (msg.what == 105) {
			String strX = data.getString("msg1");
			String strY = data.getString("msg2");
			String strWidth = data.getString("msg3");
			String strHeight = data.getString("msg4");
			if (TextUtils.isEmpty(strX) || TextUtils.isEmpty(strY)
					|| TextUtils.isEmpty(strWidth) || TextUtils.isEmpty(strHeight)) {
				return;
			}

			NativeHelper.log("(" + strX + "," + strY + "," + strWidth + ","
					+ strHeight + ")");
			// Non-numeric text throws NumberFormatException, which the outer catch logs, and
			// theCharBtnPos keeps its previous value.
			int x = Integer.parseInt(strX);
			int y = Integer.parseInt(strY);
			int width = Integer.parseInt(strWidth);
			int height = Integer.parseInt(strHeight);
			// Rect takes edges, not a size: x=10, y=20, width=100, height=50 gives Rect(10, 20,
			// 110, 70).
			Cocos2dxGLSurfaceView.theCharBtnPos = new Rect(x, y, x + width, y + height);
		} else if (msg.what == 106) {
			Cocos2dxGLSurfaceView.theCharBtnPos = null;
		} else if (msg.what == 107) {
			// The size is set only once, and later 107 messages are ignored while theGLSize is
			// non-null.
			if(Cocos2dxGLSurfaceView.theGLSize!=null){
				return;
			}
			String strWidth = data.getString("msg1");
			String strHeight = data.getString("msg2");
			if (TextUtils.isEmpty(strWidth) || TextUtils.isEmpty(strHeight)) {
				return;
			}

			NativeHelper.log("(" + strWidth + "," + strHeight + ")");
			int width = Integer.parseInt(strWidth);
			int height = Integer.parseInt(strHeight);

			Cocos2dxGLSurfaceView.theGLSize = new Point(width, height);
		}
		
		}catch(Exception e){
			NativeHelper.log(e);
		}

	}

}
