/*
 * Serializable record of the logged-in user. identity, phone and nickname have only setters and
 * token has only a getter, so id, mobile, username, logintoken and token are the values that can
 * be read back.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

/**
 * 登录用户
 */
public class UserBean implements Serializable {
    private int id;//会员id
    private String mobile;//手机号
    private String username;//用户名
    private String logintoken;//登录token
    /**
     * Kept apart from logintoken, and each has its own getter.
     */
    private String token;
    private String identity;//身份
    private String phone;
    private String nickname;//昵称

    /**
     * 0 when the id was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
    }

    public String getToken() {
        return token;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
