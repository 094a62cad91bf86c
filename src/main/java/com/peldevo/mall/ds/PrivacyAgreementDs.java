/*
 * Keeps the user's privacy-agreement acceptance as a single boolean preference. hasAccept reads
 * false until setAccept writes true.
 */
package com.peldevo.mall.ds;

import com.peldevo.android.comm.SpUtil;
import com.peldevo.mall.rn.container.AppContext;

public class PrivacyAgreementDs {
    private final static String KEY_ACCEPT_PRIVACY_AGREEMENT = "accept_privacy";

    public static boolean hasAccept() {
        return SpUtil.getBoolean(AppContext.getInstance(), KEY_ACCEPT_PRIVACY_AGREEMENT, false);
    }

    public static void setAccept() {
        SpUtil.setBoolean(AppContext.getInstance(), KEY_ACCEPT_PRIVACY_AGREEMENT, true);
    }
}
