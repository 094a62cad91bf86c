// Stand-in for Alipay's PayTask: the real SDK calls Alipay's servers, and billing must reach no
// network here, so every payment answers unpaid, as a cancelled one does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once with resultStatus "6001" (cancelled), an empty result and a memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available in this build; payment cancelled");
        return result;
    }
}
