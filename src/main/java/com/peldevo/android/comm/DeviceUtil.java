/*
 * Static device helpers: the navigation bar height, read from the platform's resources by name,
 * and maker checks against Build.MANUFACTURER ignoring case.
 */
package com.peldevo.android.comm;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

public class DeviceUtil {

    /**
     * The system navigation bar's height in px, 0 when the device shows none.
     */
    public static int getSystemNavHeight(Context context) {
        Resources res = context.getResources();
        int showId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 for an unknown name, so when the flag is missing this check is
        // skipped and the height lookup decides.
        if (showId > 0 && !res.getBoolean(showId)) {
            return 0;
        }
        int heightId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return heightId > 0 ? res.getDimensionPixelSize(heightId) : 0;
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
