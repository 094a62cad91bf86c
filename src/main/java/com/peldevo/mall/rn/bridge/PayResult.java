package com.peldevo.mall.rn.bridge;

import java.util.Map;

/**
 * The Alipay SDK's pay result map, read by key. A missing key gives null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
