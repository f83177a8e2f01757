/*
 * Describes one other user as strings plus a CommonBean held in sum, each read and written through
 * plain getters and setters. No method validates or converts values, and every field stays null
 * until its setter runs.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class FriendsBean implements Serializable{
    private String id;//	非好友id	string/
    private String collection_sum;//	收藏数	string/
    private String isauthentication;//	是否已实名认证	string/
    /**
     * mobile and phone are separate fields with separate accessors; setting one never updates the
     * other, so both must be filled if both are read.
     */
    private String mobile;//	手机号	string/
    private String phone;//	手机号	string/
    private String username;//	昵称	string/
    private String popularity;//	我的人气级别	string/
    private String popularity_friend;//	好友人气级别	string/

    public String getId() {
        return id;
    }

    public String getCollection_sum() {
        return collection_sum;
    }

    public String getIsauthentication() {
        return isauthentication;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getPopularity_friend() {
        return popularity_friend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCollection_sum(String collection_sum) {
        this.collection_sum = collection_sum;
    }

    public void setIsauthentication(String isauthentication) {
        this.isauthentication = isauthentication;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setPopularity_friend(String popularity_friend) {
        this.popularity_friend = popularity_friend;
    }

    /**
     * Declared after the accessors but part of the same object; nothing here assigns it, so getSum
     * returns null until setSum is called. The CommonBean is kept by reference, so later changes
     * to that object show through getSum.
     */
    private CommonBean sum;

    public CommonBean getSum() {
        return sum;
    }

    public void setSum(CommonBean sum) {
        this.sum = sum;
    }
}
