// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served): it never
// pays; payV2 answers "6001" (not paid) unless a test has set the answer itself. A "9000" (paid) answer also
// does what Alipay's servers do then: notify the merchant's notify_url (named in the signed order string).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer ("9000" = paid); null resets. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus;
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("result", "");
        result.put("memo", status == null ? "stand-in: not paid" : "");
        if ("9000".equals(status)) {
            notifyMerchant(orderInfo);
        }
        return result;
    }

    private static void notifyMerchant(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        if (fields.get("notify_url") == null) {
            return;
        }
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(fields.get("notify_url")).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Alipay's own notice carries more fields and a signature; this one posts only these
            // three, as written in the order string.
            String form = "trade_status=TRADE_SUCCESS&out_trade_no=" + fields.get("out_trade_no")
                    + "&total_amount=" + fields.get("total_amount");
            http.getOutputStream().write(form.getBytes("UTF-8"));
            http.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
