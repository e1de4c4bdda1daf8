/*
 * Static bridge for game script code in the engine. It forwards messages to the host activity's
 * handler and answers queries about the app and device: manifest meta-data, engine-saved
 * preferences, version, locale, and device, SIM and network identifiers. It can also restart or
 * exit the process and open the camera or gallery. Most methods get their Context from
 * CommonActivity, so calls must come after that activity has set it up. Many queries catch
 * failures, log them and return an empty string or 0.
 */
package com.pridetra.ext;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dorrevik.util.device.MacAddressHelper;
import com.pridetra.CommonActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class NativeHelper {
	public static String strSysInfo = "";
	/**
	 * These stay empty strings until checkSys copies the build values into them.
	 */
	public static String sysFINGERPRINT = "";
	public static String sysMODEL = "";
	public static String sysPRODUCT = "";

	private static final String TAG = "NativeHelper";

	// 游戏脚本经引擎的Java桥调用：把消息交给 CommonActivity.theMsgHandler
	public static void sendMessage(int id, String msg1, String msg2, String msg3, String msg4) {
		Bundle data = new Bundle();
		data.putString("msg1", msg1);
		data.putString("msg2", msg2);
		data.putString("msg3", msg3);
		data.putString("msg4", msg4);
		// The Bundle travels as the message's obj, with id as its what. The message is queued on
		// the handler's looper, so this returns before it is handled.
		Message msg = CommonActivity.theMsgHandler.obtainMessage(id, data);
		CommonActivity.theMsgHandler.sendMessage(msg);
	}

	public static void log(String msg) {
		// valueOf turns a null message into the text "null" instead of failing.
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(Throwable ex) {
		Log.e(TAG, String.valueOf(ex), ex);
	}

	private static Context context() {
		return CommonActivity.getContext();
	}

	// manifest 中的 meta-data
	public static String getMetaData(String key) {
		try {
			Context ctx = context();
			ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			// Values of any type, such as numbers or booleans, come back in string form. A missing
			// key, absent meta-data or a failed lookup all yield an empty string.
			return value == null ? "" : String.valueOf(value);
		} catch (Exception e) {
			log(e);
			return "";
		}
	}

	// 游戏通过引擎保存的值
	public static String getValue(String key) {
		// Reads the Cocos2d-x preference file through getAll, so values stored as int, float,
		// boolean or string all work; an int 3 comes back as "3".
		Object value = context().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getAll().get(key);
		return value == null ? "" : String.valueOf(value);
	}

	public static int getResId(String pkg, String type, String name) {
		// Returns 0 when no resource matches, as getIdentifier does.
		return context().getResources().getIdentifier(name, type, pkg);
	}

	// 结束本包的其它进程，不结束自己
	public static void killOtherApp(Context ctx, String pkg) {
		ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		if (processes == null) {
			return;
		}
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			// Matches by prefix, so processes named like pkg:remote are included as well. The
			// current process is skipped so the caller keeps running.
			if (info.pid != myPid && info.processName != null && info.processName.startsWith(pkg)) {
				android.os.Process.killProcess(info.pid);
			}
		}
	}

	public static void checkSys() {
		sysFINGERPRINT = Build.FINGERPRINT;
		sysMODEL = Build.MODEL;
		sysPRODUCT = Build.PRODUCT;
	}

	private static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
		Context ctx = context();
		// Flag 0 asks only for basic fields, which is enough for the version code and name.
		return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
	}

	public static int getVersionCode() {
		try {
			return getPackageInfo().versionCode;
		} catch (Exception e) {
			log(e);
			// 0 signals that the lookup failed.
			return 0;
		}
	}

	public static String getVersionName() {
		try {
			return getPackageInfo().versionName;
		} catch (Exception e) {
			log(e);
			return "";
		}
	}

	public static String getDeviceName() {
		return Build.DEVICE;
	}

	public static String getDeviceVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getCountry() {
		return Locale.getDefault().getCountry();
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static String getIMEI() {
		try {
			TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId throws SecurityException without the phone-state permission; that is
			// caught and logged like any other failure.
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			log(e);
			return "";
		}
	}

	public static String getAndroidId() {
		String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getMacAddress() {
		String mac = MacAddressHelper.getMacAddress(context());
		return mac == null ? "" : mac;
	}

	public static String getMailAddress() {
		try {
			Account[] accounts = AccountManager.get(context()).getAccountsByType("com.google");
			// Only the first Google account's name is returned; with no account, the result is an
			// empty string.
			return accounts.length > 0 ? accounts[0].name : "";
		} catch (Exception e) {
			log(e);
			return "";
		}
	}

	public static String getSimType() {
		TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
		// getSimOperator gives the SIM operator's MCC+MNC digits.
		String operator = tm.getSimOperator();
		return operator == null ? "" : operator;
	}

	public static String getWifiApnName() {
		WifiManager wm = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
		String ssid = wm.getConnectionInfo() == null ? null : wm.getConnectionInfo().getSSID();
		return ssid == null ? "" : ssid;
	}

	public static String getImageCachePath() {
		File dir = new File(context().getCacheDir(), "image");
		// The directory is created on every call so callers can write into it straight away. A
		// failure to create it is not reported.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	// 半秒后重新启动游戏，然后退出
	public static void restart() {
		Context ctx = context();
		Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		if (intent != null) {
			// NEW_TASK is needed because the alarm, not an activity, starts the launch intent.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pending = PendingIntent.getActivity(ctx, 0, intent,
					PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
			// The alarm is set before exitApp kills the process, so the system relaunches the app
			// 500 ms later. RTC alarms do not wake a sleeping device.
			alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pending);
		}
		exitApp();
	}

	public static void exitApp() {
		Activity activity = CommonActivity.getInstance();
		if (activity != null) {
			activity.finish();
		}
		// Nothing after this call runs; finish alone would leave the process alive.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void showPicturePickerByCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(Environment.getExternalStorageDirectory(), "tmpCamera.jpg");
		// The camera writes the photo to tmpCamera.jpg at the external storage root. The result
		// comes back through CommonActivity's onActivityResult with this request code.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		CommonActivity.getInstance().startActivityForResult(intent, 2016080201);
	}

	public static void showPicturePickerByAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// The chosen image arrives in CommonActivity's onActivityResult under this second request
		// code.
		CommonActivity.getInstance().startActivityForResult(intent, 2016080202);
	}
}
