/*
 * Shows a short toast, passing the work to CommUtil.runOnUIThread.
 */
package com.peldevo.android.comm;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toast(final Context context, final String message) {
        CommUtil.runOnUIThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

}
