// Stand-in for Bugly's CrashReport: the crash service can't be had, and the real SDK would take
// over the JVM's uncaught-exception handler (and exit the test JVM). This one only logs.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "crash reporting not available; initCrashReport(" + appId + ") ignored");
    }
}
