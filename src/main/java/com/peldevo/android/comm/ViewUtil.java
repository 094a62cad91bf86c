/*
 * Sets a TextView's line height in dp by adding the difference from the font's natural line height
 * as extra line spacing.
 */
package com.peldevo.android.comm;

import android.widget.TextView;

public class ViewUtil {
    public static void setLineHeight(TextView textView, int heightDp) {
        int fontLineHeight = textView.getPaint().getFontMetricsInt(null);
        // For example, if the target converts to 60 px and the font line is 45 px, 15 px is added
        // to each line. A target below 45 px gives negative spacing.
        int spacingExtra = UnitUtil.dp2px(textView.getContext(), heightDp) - fontLineHeight;
        textView.setLineSpacing(spacingExtra, 1);
    }

}
