package com.peldevo.android.comm;

import android.content.Context;

public class UnitUtil {
    /**
     * Rounded to the nearest px: 20dp at density 2.75 gives 55.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
