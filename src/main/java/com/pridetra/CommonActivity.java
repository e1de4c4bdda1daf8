/*
 * A Cocos2d-x base activity. onCreate keeps the screen on, stores a weak static reference to
 * itself and configures the push service. It then gathers build, device, locale, push and referrer
 * data into one JSON string in NativeHelper.strSysInfo. It also runs a profile-photo flow: a
 * camera or gallery result leads to a 144x144 crop, whose bitmap is JPEG-compressed,
 * Base64-encoded and passed to the native submitUserHead. onDestroy ends the whole process, so
 * subclasses must release their resources before calling it.
 */
package com.pridetra;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import com.pridetra.ext.InvokeHandler;
import com.pridetra.ext.NativeHelper;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class CommonActivity extends Cocos2dxActivity {
	/**
	 * A static handler shared across the app; DorreVikSdk posts its delayed retry messages to it.
	 */
	public static final InvokeHandler theMsgHandler = new InvokeHandler();
    /**
     * A weak reference, so the static field does not keep the activity alive; getInstance returns
     * null once it is cleared or collected.
     */
    private static WeakReference<CommonActivity> self = null;
    private static Context context = null;
    
    /**
     * Stays empty unless onCreate reads a non-empty push token.
     */
    public String tokenXGPush = "";
    public boolean isXGPushRegisted = false;
    
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		NativeHelper.log("new CommonActivity");
		context = this.getApplicationContext();
		
		String pkgName = this.getPackageName();
		NativeHelper.killOtherApp(this, pkgName);
		
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		self = new WeakReference<CommonActivity>(this);
		
		//XGPush V2
		XGPushConfig.enableDebug(this, false);
			
		// On API level 10 and below, the push service is started explicitly.
		if (Build.VERSION.SDK_INT <= 10) {
			Context context = getApplicationContext();
			Intent service = new Intent(context, XGPushService.class);
			context.startService(service);
		}
		// 获取信鸽推送token
		String token = XGPushConfig.getToken(this);
		if(!TextUtils.isEmpty(token)){
			tokenXGPush = token;
		}
		
		// Runs after the token is read so tokenXGPush is already set when it is written into the
		// JSON.
		initCocos2dx();
		
		 // The access-id meta-data must parse as a decimal long; otherwise Long.parseLong throws
		 // and onCreate fails at this point.
		 XGPushConfig.setAccessId(this, Long.parseLong(NativeHelper.getMetaData("XG_V2_ACCESS_ID")));
		 XGPushConfig.setAccessKey(this, NativeHelper.getMetaData("XG_V2_ACCESS_KEY"));
	}
	
	public static Context getContext() {
		return context;
	}
	
	public void initSDK(String strSessionId, String strServerId){
		NativeHelper.log("initSDK");
		
		String strMachineCode = NativeHelper.getValue("ww3.saved.machinecode");
		NativeHelper.log(strMachineCode);
	}
	
	/**
	 * Looks up a string resource by field name instead of by id. It returns "" when the name is
	 * unknown or the lookup throws.
	 */
	public String getString(String strFieldName) {
		String strRet = "";
		try {
			int nStringId = NativeHelper.getResId(this.getPackageName(), "string", strFieldName);
			strRet = this.getString(nStringId);
			
			NativeHelper.log(strFieldName + "=" + strRet);
		} catch (Exception ex) {
			NativeHelper.log(ex);
			strRet = "";
		}
		
		return strRet;
	}
	private void initCocos2dx() {
		// The fields are added in separate try blocks, so an exception skips only the rest of its
		// own group while fields already put stay in the object.
		JSONObject jobj = null;
		try {
			NativeHelper.checkSys();
		} catch (Exception e) {
			NativeHelper.log(e);
		}
			
		try {
			jobj = new JSONObject();
			jobj.put("FINGERPRINT", NativeHelper.sysFINGERPRINT);
			jobj.put("MODEL", NativeHelper.sysMODEL);
			jobj.put("PRODUCT", NativeHelper.sysPRODUCT);
			jobj.put("PackageName", getPackageName());
			jobj.put("VersionCode", NativeHelper.getVersionCode());
			jobj.put("VersionName", NativeHelper.getVersionName());
			jobj.put("BuildSerial", Build.SERIAL);
			jobj.put("SDK", android.os.Build.VERSION.SDK_INT);
			jobj.put("DeviceName", NativeHelper.getDeviceName());
			jobj.put("DeviceVersion", NativeHelper.getDeviceVersion());
			jobj.put("Country", NativeHelper.getCountry());			
			jobj.put("Language", NativeHelper.getLanguage());
			jobj.put("ChannelName", NativeHelper.getMetaData("ChannelName"));
			jobj.put("SDK_INT", android.os.Build.VERSION.SDK_INT);
		} catch (Exception e) {
			NativeHelper.log(e);
		}
		
		if (jobj != null) {
			try {
				
				jobj.put("IMEI", NativeHelper.getIMEI());
				jobj.put("AndroidId", NativeHelper.getAndroidId());
				jobj.put("MacAddress", NativeHelper.getMacAddress());
				jobj.put("Mail", NativeHelper.getMailAddress());
				jobj.put("SimType", NativeHelper.getSimType());
				jobj.put("WifiApn", NativeHelper.getWifiApnName());
				
				jobj.put("Memory", getMemoryInfo());
			} catch (Exception e) {
				NativeHelper.log(e);
			}
		}
		
		if (jobj != null) {
			try {
				jobj.put("ImageCache", NativeHelper.getImageCachePath());
				jobj.put("idXGPush", NativeHelper.getMetaData("XG_V2_ACCESS_ID"));

				// The key is always present; it is written as "" when no token was read.
				if(TextUtils.isEmpty(tokenXGPush)){
					jobj.put("tokenXGPush", "");
				} else {
					jobj.put("tokenXGPush", tokenXGPush);
				}
				
				// "referrer" is added only when a saved value exists, so consumers must treat it
				// as optional.
				String strReferrer = NativeHelper.getValue("psreferrer");
				if (!TextUtils.isEmpty(strReferrer)) {
					jobj.put("referrer", strReferrer);
				}
			} catch (Exception e) {
				NativeHelper.log(e);
			}
		}
		
		if(jobj != null){
			try {
				// The finished JSON text is stored in a static field of NativeHelper, where other
				// code reads it.
				NativeHelper.strSysInfo = jobj.toString();
				NativeHelper.log(NativeHelper.strSysInfo);
			} catch (Exception ex) {
				NativeHelper.log(ex);
			}
		}
	}
		
	private long getMemoryInfo() {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		manager.getMemoryInfo(info);
		// availMem is the available system memory in bytes.
		return info.availMem;
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// The GL surface uses RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	public static CommonActivity getInstance() {
		return self == null ? null : self.get();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("debug", "----------------Base.onResume-----------------");
		XGPushManager.onActivityStarted(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.d("debug", "----------------Base.onPause-----------------");
		XGPushManager.onActivityStoped(this);
	}
	
	@Override
	protected void onDestroy() {
		Log.d("debug", "----------------Base.onDestroy-----------------");
		super.onDestroy();
		// After the reference is cleared, killProcess and System.exit end the process, so nothing
		// scheduled afterwards runs.
		self = null;
		
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Log.d("debug", "----------------Base.onNewIntent-----------------");
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		setIntent(intent);
	}
	
	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		Log.d("debug", "onActivityResult, request:" + request + ", result:" + result);
		
		// Each handler is tried in order until one reports the request as handled; anything left
		// over goes to Activity.onActivityResult.
		boolean isHandled = false;
		if (!isHandled) {
			isHandled = onPhotoSelect(request, result, data);
		}
		if (!isHandled) {
			Log.d("debug", "At last, call Activity.onActivityResult with " + request);
			super.onActivityResult(request, result, data);
		}
	}
	
	@Override
	protected void onStart() {
		Log.d("debug", "----------------AppMainUI.onStart-----------------");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.d("debug", "----------------AppMainUI.onStop-----------------");
		super.onStop();
	}

	public void onPurchaseFinish(Object obj){}
	
	/**
	 * Request 2016080201 is a camera result read from tmpCamera.jpg, and 2016080202 is a gallery
	 * pick read from the returned Uri. Both start a crop with 2016080203, whose result is saved
	 * and uploaded. Returns true only for these three codes with RESULT_OK.
	 */
	protected boolean onPhotoSelect(int request, int result, Intent data) {
		switch (request) {
		case 2016080201:
			// Returning false passes a cancelled or failed result on to the base handler.
			if (result != Activity.RESULT_OK) {
				// 返回时出错处理
				return false;
			}
			// 返回时只用考虑正常情况
			File file = new File(Environment.getExternalStorageDirectory(),
					"tmpCamera.jpg");
			// Expects the camera to have written tmpCamera.jpg in the external storage root.
			Uri uri = Uri.fromFile(file);
			doPhotoZoom(uri, 2016080203);
			break;
		case 2016080202:
			if (result != Activity.RESULT_OK) {
				// 返回时出错处理
				return false;
			}
			// 返回时只用考虑正常情况
			if (data != null) {
				Uri url = data.getData();
				if (url != null) {
					doPhotoZoom(url, 2016080203);
				}
			}
			break;
		case 2016080203:
			if (result != Activity.RESULT_OK) {
				// 返回时出错处理
				return false;
			}
			// 返回时只用考虑正常情况
			if (data != null) {
				doPhotoSave(data);
			}
			break;
		default:
			return false;
		}

		return true;
	}
	
	public void doPhotoSave(Intent data) {
		// 处理返回的图片数据并上传
		Bundle extras = data.getExtras();
		if (extras != null) {
			// Because the crop ran with return-data set to true, the cropped bitmap arrives as the
			// "data" extra.
			Bitmap bmp = data.getParcelableExtra("data");
			if (bmp != null) {
				ByteArrayOutputStream bStream = new ByteArrayOutputStream();
				// JPEG quality is 85. Base64.DEFAULT wraps lines, so the encoded string contains
				// newlines.
				bmp.compress(Bitmap.CompressFormat.JPEG, 85, bStream);
				String strImageUpdate = Base64.encodeToString(
						bStream.toByteArray(), Base64.DEFAULT);
				submitUserHead(InvokeHandler.upLoadHeadImageUrl,
						InvokeHandler.upLoadHeadImageAuth, strImageUpdate);
			}
		}
	}
	
	public native void submitUserHead(String url, String auth,
			String imageData);
	
	public void doPhotoZoom(Uri url, int requestCode) {
		try {
			
			// 参数设置一下
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(url, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1); // 宽高比例一致
			intent.putExtra("aspectY", 1);
			// outputX,outputY 是剪裁图片的宽高
			intent.putExtra("outputX", 144);
			intent.putExtra("outputY", 144);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			NativeHelper.log(e);
		}
	}

	/**
	 * Does nothing here; subclasses override it to act on message ids.
	 */
	public void handleMessage(int msgid, Bundle data) {
		
	}
}
