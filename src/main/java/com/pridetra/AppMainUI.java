/*
 * The app's main activity. It adds one DorreVikSdk instance to the CommonActivity base, forwards
 * the resume, pause and destroy callbacks to it, and routes numeric message ids from handleMessage
 * to SDK actions: login, role data, server payment and the exit dialog.
 */
package com.pridetra;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pridetra.ext.NativeHelper;

public class AppMainUI extends CommonActivity {
	
	private DorreVikSdk theDorreVikSdk = new DorreVikSdk();
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		NativeHelper.log("new AppMainUI");
		
		theDorreVikSdk.initSdk(this);
	}
	
	@Override
	public void initSDK(String sessionId, String strServerId){
		super.initSDK(sessionId, strServerId);
		
		
	}
	
	/**
	 * The cast holds only while the live activity is an AppMainUI; after the base onDestroy clears
	 * its reference this returns null.
	 */
	public static AppMainUI getInstance() {
		return (AppMainUI) CommonActivity.getInstance();
	}
	@Override
	protected void onResume() {
		super.onResume();
		theDorreVikSdk.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		theDorreVikSdk.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// 基类 onDestroy 会结束进程，先释放SDK
		theDorreVikSdk.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		Log.d("debug", "onActivityResult, request:" + request + ", result:" + result);
		super.onActivityResult(request, result, data);
	}

	@Override
	public void handleMessage(int msgid, Bundle data) {
		try {
			// Message ids: 3000 is only logged, 2001 opens login, 2600 and 2500 carry a JSON
			// string under "msg1", and 3 opens the exit dialog. Any other id is ignored.
			if (msgid == 3000) {
				NativeHelper.log("new message: " + msgid);
			}  else if( msgid == 2001 ){
				theDorreVikSdk.dorrevikLogin();
			}
			else if( msgid == 2600 ){
				// If data is null this throws, and the catch below logs it like the JSON errors
				// from the SDK methods, so a bad message does not crash the activity.
				String strExtra1 = data.getString("msg1");
				theDorreVikSdk.addPlayerInfo(strExtra1);
			}
			else if( msgid == 2500 ){
				String strExtra1 = data.getString("msg1");
				theDorreVikSdk.dorrevikServerPayment(strExtra1);
			}
			else if( msgid == 3 ){
				theDorreVikSdk.exit();
			}
		} catch (Exception e) {
			NativeHelper.log(e);
		}
	}
}
