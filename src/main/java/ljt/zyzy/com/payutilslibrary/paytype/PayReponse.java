/*
 * Serializable holder of the fields a payment request needs. It is filled by JSON parsing by field
 * name and read through getters only, since there are no setters.
 */
package ljt.zyzy.com.payutilslibrary.paytype;

import java.io.Serializable;

/**
 * 微信支付所需参数 (PayReq). Field names must stay as the server sends them, Gson maps by name.
 */
public class PayReponse implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
