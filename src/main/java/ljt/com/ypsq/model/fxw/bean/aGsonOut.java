/*
 * Outer reply wrapper with read-only code, msg and data; code is a string, so compare it to "200"
 * or "301" with equals.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

/**
 * fxw 返回外层 {code, msg, data}; code "200" 成功, "301" 登录失效
 */
public class aGsonOut implements Serializable {
    private String code;
    private String msg;
    private aGsonData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public aGsonData getData() {
        return data;
    }
}
