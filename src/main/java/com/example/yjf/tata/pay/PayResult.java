/*
 * Wraps the map returned by Alipay's PayTask.payV2 and exposes its resultStatus, result and memo
 * strings. A null map leaves all three fields null.
 */
package com.example.yjf.tata.pay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回：resultStatus 为 9000 代表支付成功
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // For logging. memo has no getter and appears only here.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
