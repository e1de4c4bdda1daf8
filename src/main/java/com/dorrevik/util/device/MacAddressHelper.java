/*
 * Provides the device's Wi‑Fi MAC address and keeps it in private shared preferences, stored
 * through a Base64Encrypter built from the package name. getMacAddress first tries the stored
 * value, then the live WifiManager value, and saves any non-empty result. When both are empty it
 * registers a static receiver and turns Wi‑Fi on. The receiver later reads the address, saves it,
 * turns Wi‑Fi off and unregisters itself. The static flag receiverRegistered is shared by both
 * paths, so the receiver is registered and unregistered at most once per cycle.
 */
package com.dorrevik.util.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public final class MacAddressHelper {

    /**
     * Guards registerReceiver and unregisterReceiver, so repeated calls neither register the same
     * receiver twice nor unregister one that is not registered.
     */
    private static boolean receiverRegistered;

    private static BroadcastReceiver wifiStateReceiver = new BroadcastReceiver()
    {

        // Runs on each Wi‑Fi state change broadcast; while the address is still empty, for example
        // during enabling, it does nothing and waits for the next broadcast.
        public final void onReceive(Context context, Intent intent)
        {
            WifiManager wifiManager = (WifiManager)context.getSystemService(
                    Context.WIFI_SERVICE);
            String mac = wifiManager.getConnectionInfo().getMacAddress();
            if(!TextUtils.isEmpty(mac))
            {
                saveMacAddress(context, mac);
                // Wi‑Fi is switched off again only after a non-empty address has been saved,
                // undoing the enable done in getMacAddress.
                wifiManager.setWifiEnabled(false);
                unregisterWifiReceiver(context);
            }
        }
    };

    /**
     * Returns the stored or live address; when neither is available yet it returns an empty value,
     * and a later call can find the address saved by the receiver.
     */
    public static String getMacAddress(final Context context) {

        Base64Encrypter base64Encrypter = new Base64Encrypter(context.getPackageName());

        String storedMac = getPref(PREF_KEY_MAC, context, "");

        String mac = "";

        if (TextUtils.isEmpty(storedMac)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            mac = wifiManager.getConnectionInfo().getMacAddress();

            saveMacAddress(context, mac);

        } else {

            mac = base64Encrypter.decrypt(storedMac);
        }


        if (TextUtils.isEmpty(mac)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            // turn wifi on; the receiver stores the MAC once it is readable
            registerWifiReceiver(context);
            wifiManager.setWifiEnabled(true);
        }

        return mac;
    }

    private static void registerWifiReceiver(Context context) {
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            context.registerReceiver(wifiStateReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    private static void unregisterWifiReceiver(Context context) {

        if (receiverRegistered) {
            context.unregisterReceiver(wifiStateReceiver);

            receiverRegistered = false;
        }
    }


    /**
     * Same lookup as the first half of getMacAddress, without the fallback that enables Wi‑Fi.
     */
    private static String readStoredMac(Context context) {

        Base64Encrypter base64Encrypter = new Base64Encrypter(context.getPackageName());

        String storedMac = getPref(PREF_KEY_MAC, context, "");

        String mac = "";

        if (TextUtils.isEmpty(storedMac)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            mac = wifiManager.getConnectionInfo().getMacAddress();

            saveMacAddress(context, mac);

        } else {

            mac = base64Encrypter.decrypt(storedMac);
        }

        return mac;
    }

    public static void saveMacAddress(final Context context, final String mac) {
        Base64Encrypter base64Encrypter = new Base64Encrypter(context.getPackageName());
        // Empty or null addresses are not written, so an empty reading does not overwrite an
        // address saved earlier.
        if (!TextUtils.isEmpty(mac))
            putPref(PREF_KEY_MAC, base64Encrypter.encrypt(mac), context);
    }

    private static void putPref(String key, String value, Context context) {
        SharedPreferences preference = context.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor settings = preference.edit();
        settings.putString(key, value);
        // commit writes synchronously, so the value is persisted before the caller continues.
        settings.commit();
    }

    private static String getPref(String key, Context context, String defaultValue) {
        SharedPreferences preference = context.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE);

        if (preference != null) {
            return preference.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public final static String PREF_KEY_MAC = "dcn_key_mac_ip";
}
