package com.dorrevik.data;

/**
 * 支付宝支付结果，格式为 resultStatus={…};memo={…};result={…}
 */
public final class PayResult {
    public String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
            }
        }
    }
}
