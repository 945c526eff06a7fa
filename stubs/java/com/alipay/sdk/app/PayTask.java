// Stand-in for the Alipay SDK (com.alipay.sdk), not served by any registry: only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No Alipay here: payV2 answers "6001" (the user cancelled), never "9000" (paid). Only a test may
 * change the answer, through setTestResultStatus.
 */
public class PayTask {

    private static String testResultStatus;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus != null ? testResultStatus : "6001";
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }

    /** Test use only: the resultStatus the next payV2 calls answer (null = the default "6001"). */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }
}
