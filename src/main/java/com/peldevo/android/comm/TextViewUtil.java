/*
 * Turns an HTML string into styled text, either setting it on a TextView or returning the Spanned.
 */
package com.peldevo.android.comm;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

public class TextViewUtil {

    public static void setHtml(TextView textView, String textString) {
        // From API 24 (N) the compact mode is passed explicitly, which separates block elements
        // with single line breaks. Older releases only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(textString, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(textString));
        }
    }

    public static Spanned toHtmlSpanned(String textString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(textString, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(textString);
        }
    }

}
