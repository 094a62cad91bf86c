package com.peldevo.android.comm;

import android.widget.TextView;

public class ViewUtil {
    public static void setLineHeight(TextView textView, int heightDp) {
        int spacingExtra = textView.getPaint().getFontMetricsInt(null);
        // Extra spacing is the target height minus the font's own line height; a negative value
        // tightens lines.
        int paddingPx = UnitUtil.dp2px(textView.getContext(), heightDp) - spacingExtra;
        textView.setLineSpacing(paddingPx, 1);
    }

}
