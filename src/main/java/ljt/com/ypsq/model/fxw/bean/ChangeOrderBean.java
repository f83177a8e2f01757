/*
 * Holds one order record as plain strings, read and written only through its getters and setters.
 * No method checks or converts a value, so every field is null until set, and numeric texts such
 * as number, price and total_price must be parsed by callers. Nothing links status to statusText
 * or computes total_price from number and price; each is stored exactly as passed in.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class ChangeOrderBean implements Serializable {
    private String id;//	订单号	string/
    private String phone;//	手机号	string/
    private String identify;//	真实姓名	string/
    private String type;//	服务类型	string/
    private String number;//	交易数量	string/
    private String price;//	单价	string/
    private String total_price;//	交易总价	string/
    private String isexist;//	是否存在矿金	string/
    private String identity;//	身份证号	string/
    private String pay_status;//	支付状态	string/
    private String status;//	状态	string/
    /**
     * Set separately from status; no code here derives one from the other, so callers that change
     * status must set this too if they show it.
     */
    private String statusText;//	状态	string/
    private String createtime;//	提交时间	string/

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdentify() {
        return identify;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the stored text as is; with a number of "3" and a price of "2.5" it still returns
     * whatever was set, not "7.5".
     */
    public String getTotal_price() {
        return total_price;
    }

    public String getIsexist() {
        return isexist;
    }

    public String getIdentity() {
        return identity;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setIsexist(String isexist) {
        this.isexist = isexist;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
