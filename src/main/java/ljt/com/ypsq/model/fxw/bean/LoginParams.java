/*
 * Gathers the values for one login request; each is set and read through plain accessors with no
 * checks.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class LoginParams implements Serializable {
    private String mobile ;//	是		手机号
    private String passward ;//		是		密码
    private String code ;//		是		验证码
    /**
     * An int that reads 0 until setLoginType is called, so callers must set 1 or 2 explicitly
     * before use.
     */
    private int loginType ;//		是		1：验证码登录  2：密码登录

    public String getCode() {
        return code;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassward() {
        return passward;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassward(String passward) {
        this.passward = passward;
    }
}
