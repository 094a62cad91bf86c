/*
 * Converts density-independent pixels to pixels with the application's display metrics; at density
 * 2.0, dp2px(8) gives 16.0, unrounded.
 */
package com.peldevo.mall.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.peldevo.mall.rn.container.AppContext;

public class CommUtils {
    public static DisplayMetrics getWindowDisplay() {
        return AppContext.getInstance().getResources().getDisplayMetrics();
    }

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getWindowDisplay());
    }
}
