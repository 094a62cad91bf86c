/*
 * Each getter reads one fact from system services or settings through the AppContext singleton,
 * except getVersion, which uses the context it is given.
 */
package com.peldevo.mall.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.peldevo.mall.rn.container.AppContext;

import java.util.Locale;

/**
 * Device details sent with every backend request.
 */
public class DeviceUtils {

    public static String getDeviceNameSync() {
        String name = Settings.Global.getString(AppContext.getInstance().getContentResolver(), Settings.Global.DEVICE_NAME);
        // An unset or empty device name falls back to the model string.
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }

    /**
     * "0.0.0.0" when there is no Wi-Fi address, which callers read as a cellular connection.
     */
    public static String getIpAddressSync() {
        WifiManager wifiManager = (WifiManager) AppContext.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager or connection info gives 0; an int of 0x0100A8C0 gives
        // 192.168.0.1.
        int ip = wifiManager == null || wifiManager.getConnectionInfo() == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        // The address comes little-endian: the low byte is the first part.
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }

    public static String getUniqueIdSync() {
        // Returned as stored, with no fallback, unlike the device name.
        return Settings.Secure.getString(AppContext.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and reported as an empty version name rather than
            // thrown.
            Lg.err(e);
            return "";
        }
    }
}
