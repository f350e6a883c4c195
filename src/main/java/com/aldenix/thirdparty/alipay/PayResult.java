/*
 * Wraps the map returned by the Alipay SDK's payV2 by copying out only the resultStatus, result
 * and memo entries. Other keys are skipped, and a missing key leaves its field null.
 */
package com.aldenix.thirdparty.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map returned by the Alipay SDK's payV2: resultStatus (e.g. "9000" paid, "6001"
 * cancelled), result (the signed response) and memo (a message).
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            // TextUtils.equals compares a null key without throwing.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(key, "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Example: a map of resultStatus 9000, an empty memo and no result prints as
        // resultStatus={9000};memo={};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
