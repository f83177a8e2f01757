/*
 * Holds one order record as strings, with plain getters and setters and a toString. No accessor
 * checks or converts a value, so numeric texts such as price, number and total_price must be
 * parsed by callers, and each field stays null until set.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class OrderBean implements Serializable{
    private String id;
    private String mobile;//	手机号	string/
    private String income;
    private String identify;
    private String type;
    private String number;
    private String price;//	单价	string/
    private String total_price;//	总价	string/
    private String status;//	状态	string/
    /**
     * id, orderid and ordernum are three separate fields; none is derived from another, and each
     * must be set on its own.
     */
    private String orderid;//	交易订单编号	string/
    private String createtime;//	创建时间	string/
    private String ordernum;

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    public String getIncome() {
        return income;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getType() {
        return type;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only id, mobile, price, number and status; income, identify, type, total_price,
     * orderid, createtime and ordernum are left out. A null field appears as the text null inside
     * the quotes, so an order with id "7" and nothing else set gives OrderBean{id='7',
     * mobile='null', price='null', number='null', status='null'}.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "id='" + id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", price='" + price + '\'' +
                ", number='" + number + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
