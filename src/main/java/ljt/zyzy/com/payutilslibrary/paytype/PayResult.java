/*
 * Parses a payment result string made of semicolon-separated key={value} parts into its
 * resultStatus and result values. A missing key, or an empty or null input, leaves the value as an
 * empty string.
 */
package ljt.zyzy.com.payutilslibrary.paytype;

import android.text.TextUtils;

/**
 * 支付宝支付结果, parsed from PayTask.pay's string:
 * resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    /**
     * The value of key is what stands between "key={" and the "}" that ends its part (the next
     * "};" or the last "}").
     */
    private static String getValue(String raw, String key) {
        String prefix = key + "={";
        int start = -1;
        int from = 0;
        while ((from = raw.indexOf(prefix, from)) >= 0) {
            // A match counts only at the very start or right after a ';'. So a key embedded as the
            // tail of a longer key, e.g. xresult={, is skipped.
            if (from == 0 || raw.charAt(from - 1) == ';') {
                start = from + prefix.length();
                break;
            }
            from += prefix.length();
        }
        if (start < 0) {
            return "";
        }
        // Example: in resultStatus={9000};memo={};result={ok}, resultStatus ends at the first };
        // and gives 9000. result has no }; after it, so it ends at the last } and gives ok.
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf("}");
        }
        // No closing brace after the start gives an empty string.
        if (end < start) {
            return "";
        }
        return raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
