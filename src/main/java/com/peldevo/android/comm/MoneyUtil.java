/*
 * Removes trailing zeros from a numeric price string with BigDecimal, and returns the input
 * unchanged when it does not parse as a number.
 */
package com.peldevo.android.comm;

import java.math.BigDecimal;

public class MoneyUtil {

    private static final String TAG = "MoneyUtil";
    private static final boolean DEBUG = false;

    public static String priceRemoveZero(String str) {
        String s;
        try {
            // toPlainString prevents scientific notation: "12.500" becomes "12.5" and "100.00"
            // becomes "100", not "1E+2". A null str is not caught here.
            s = new BigDecimal(str).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return str;
        }
        return s;
    }

}
