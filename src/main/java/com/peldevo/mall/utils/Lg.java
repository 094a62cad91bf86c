package com.peldevo.mall.utils;

import android.util.Log;

/**
 * App log: i for the trace, fe for a state that should never happen, err for a caught throwable.
 */
public class Lg {
    private static final String TAG = "Lg";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void fe(String msg) {
        Log.e(TAG, msg, new IllegalStateException(msg));
    }

    public static void err(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}
