/*
 * Wraps the login and payment SDK singleton for AppMainUI and reports outcomes to the game's
 * JavaScript through callJs. callJs runs on the GL thread and calls
 * JoyE.SDKManager.Dorrevik.onCallback with a name and two parameters. initSdk must run first:
 * every method except addPlayerInfo checks dorrevik and does nothing before initSdk or after
 * onDestroy. A successful login stores the umid that later payment callbacks pass back to
 * JavaScript.
 */
package com.pridetra;

import com.dorrevik.CallbackListener;
import com.dorrevik.Dorrevik;
import com.dorrevik.LoginInfo;
import com.dorrevik.LogoutListener;
import com.dorrevik.ResultListener;
import com.pridetra.ext.NativeHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class DorreVikSdk {
	private Dorrevik dorrevik;
	private AppMainUI _activity;
	private String  _umid;
	
    /**
     * On SDK logout success the script gets "logout" with two empty strings; logout errors are
     * ignored.
     */
    private LogoutListener mLogoutListener = new LogoutListener() {
		@Override
		public void onLogoutSuccess() {
			dorrevikLogout();
		}
		@Override
		public void onLogoutError(String message) {
		}
	};
	
	public void initSdk(AppMainUI activity)
	{
		_activity = activity;
		
		dorrevik = Dorrevik.getInstance();
        dorrevik.showDorrevikIconAfterLogined(true);
        dorrevik.setInitLocation(4);
        dorrevik.setLogoutListener(mLogoutListener);

	}
	
	public void dorrevikLogin() {
        if( dorrevik != null ){
        	dorrevik.openLoginDialog(_activity, new CallbackListener<LoginInfo>(){
				@Override
				public void callback(int statusCode, LoginInfo data) {
					// Status 2000 with data is success. Status 2001 or 2002 with data posts
					// message 2001, the id AppMainUI.handleMessage maps to login, after 500 ms;
					// every other case is dropped.
					if (statusCode != 2000 || data == null) {
						if (statusCode == 2001 && data != null) {
							CommonActivity.theMsgHandler.postDelayed(new Runnable() {
								public void run() {
									CommonActivity.theMsgHandler.sendEmptyMessage(2001);
								}
							}, 500);
						} else if (statusCode == 2002 && data != null) {
							CommonActivity.theMsgHandler.postDelayed(new Runnable() {
								public void run() {
									CommonActivity.theMsgHandler.sendEmptyMessage(2001);
								}
							}, 500);
						}
					} else {
						String result_umid = data.getUmid();
						String result_token = data.getToken();
						// Kept for the "userpay" callbacks. Until a login succeeds it is null, and
						// callJs then writes the word null into the script.
						_umid = result_umid;
						
						// The script gets "loginSign" first and then "userlogin", both carrying
						// the same umid and token.
						callJs("loginSign", result_umid, result_token);
						callJs("userlogin", result_umid, result_token);
					}
				}
        	});
        }
	}
	
	/**
	 * Invalid JSON throws JSONException to the caller, and missing keys become "". The creation
	 * and level-change times are fixed strings. This method uses dorrevik without a null check, so
	 * initSdk must have run first.
	 */
	public void addPlayerInfo(String strExtra1) throws JSONException {
		
		JSONObject jobj = new JSONObject(strExtra1);
        String zoneName = jobj.optString("serverName");
        String roleLevel = jobj.optString("level");
        String roleName = jobj.optString("roleName");
        String roleId = jobj.optString("roleid");

        String serverId = jobj.optString("serverId");     
        String roleCreateTime = "1480747870001";
        String roleLevelMTime = "1480747870001";
        
        dorrevik.submitGameRoleData(serverId, zoneName, roleId, roleName, roleCreateTime, roleLevelMTime, roleLevel, new ResultListener(){
            @Override
            public void onResult(Object o) {
            }
        });
    }
	
	private void dorrevikLogout() {
        if( dorrevik != null ){
        	callJs("logout", "","");
        }
	}
	
	public void dorrevikServerPayment(String strExtra1) throws JSONException {
		JSONObject jobj = new JSONObject(strExtra1);
		
		// optInt yields 0 when "msg_code" is missing, which takes the failure branch and posts
		// message 2001 after 500 ms.
		int codeErr = jobj.optInt("msg_code");
		if(codeErr != 2000){
			CommonActivity.theMsgHandler.postDelayed(new Runnable() {
				public void run() {
					CommonActivity.theMsgHandler.sendEmptyMessage(2001);
				}
			}, 500);
		} else {	
			String orderNo = jobj.optString("orderNo");
	        // optString never returns null, so a missing "orderNo" still opens the dialog with an
	        // empty order number.
	        if(dorrevik != null && orderNo != null){
	            dorrevik.openServerPaymentDialog(_activity, orderNo, new CallbackListener<String>() {
					@Override
					public void callback(int statusCode, String data) {
						// 2000 reports "success" and 2001 or 2002 report "fail"; any other status
						// sends no callback.
						if(statusCode == 2000){
							callJs("userpay", _umid, "success");
	                    } else if (statusCode == 2001){
	                    	callJs("userpay", _umid, "fail");
	                    } else if (statusCode == 2002) {
	                    	callJs("userpay", _umid, "fail");
	                    }
					}
	            });
	        }
		}
    }
	
	private void callJs(final String funName, final String param1, final String param2) {
		// Requires a live AppMainUI, because getInstance returns null after the activity is
		// destroyed.
		AppMainUI.getInstance().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				try {
					// 调用Api接口
					Cocos2dxJavascriptJavaBridge
							.evalString("JoyE.SDKManager.Dorrevik.onCallback(\""
									+ escapeJs(funName) + "\", \"" + escapeJs(param1) + "\", \"" + escapeJs(param2) + "\");");
				} catch (Exception ex) {
					NativeHelper.log(ex);
				}
			}
		});
	}
	
	// 转义后才能放入JS双引号字符串
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so the escapes added after them are not doubled again; a"b
		// becomes a\"b and a newline becomes \n.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}
	
	public void onResume() {
        if(dorrevik != null){
        	dorrevik.resume(_activity);
        }
    }
	 public void onPause() {
	        if(dorrevik != null){
	            dorrevik.pause();
	        }
	    }
	 public void exit() {
	        if(dorrevik != null){
	        	dorrevik.openExitDialog(_activity, new CallbackListener<String>(){
					@Override
					public void callback(int statusCode, String data) {
						// Only status 2000 finishes the activity and exits; any other status
						// leaves the game running.
						if(2000 == statusCode){
	                        _activity.finish();
	                        NativeHelper.exitApp();
	                    }	
					}
	        	});
	        }	
	    }
	 
	 public void onDestroy() {
	        if(dorrevik != null){
	            dorrevik.destroy();
	            // Clearing the field turns later resume, pause, login and payment calls into
	            // no-ops.
	            dorrevik = null;
	        }
	    }
}
