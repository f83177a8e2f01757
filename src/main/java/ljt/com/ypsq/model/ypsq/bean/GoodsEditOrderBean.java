/*
 * Holds one cart line used when editing an order, with every value kept as a string, counts and
 * prices included. It has only accessors and a toString. Arithmetic and validation therefore
 * happen in callers after parsing, and there an unset field is null.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * removing a field makes previously serialized instances unreadable.
 */
public class GoodsEditOrderBean implements Serializable {
    private String cart_id;
    private String pro_id;
    private String p_name;
    private String con_content1;
    private String con_content2;
    private String associator_price;
    /**
     * Quantity kept as text and null until set. Integer.parseInt on an unset count throws
     * NumberFormatException, as it does on "" or "2.5".
     */
    private String count;
    /**
     * Selection state is a string rather than a boolean, so callers compare its text, and an unset
     * value is null.
     */
    private String selected;
    private String thumb;
    private String rec_rate;
    private String unit_price;

    public String getAssociator_price() {
        return associator_price;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getCon_content1() {
        return con_content1;
    }

    public String getCon_content2() {
        return con_content2;
    }

    public String getCount() {
        return count;
    }

    public String getP_name() {
        return p_name;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getPro_ids() {
        return pro_ids;
    }

    public String getRec_rate() {
        return rec_rate;
    }

    public String getSelected() {
        return selected;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setAssociator_price(String associator_price) {
        this.associator_price = associator_price;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setCon_content1(String con_content1) {
        this.con_content1 = con_content1;
    }

    public void setCon_content2(String con_content2) {
        this.con_content2 = con_content2;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setPro_ids(String pro_ids) {
        this.pro_ids = pro_ids;
    }

    public void setRec_rate(String rec_rate) {
        this.rec_rate = rec_rate;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    /**
     * Declared after the accessors that use it. A method may refer to a field declared later in
     * the class body, so this position changes nothing.
     */
    private String pro_ids;

    @Override
    public String toString() {
        // Builds a one-line summary that quotes each value. A null field prints as the word null
        // inside the quotes, e.g. count='null'.
        return "GoodsEditOrderBean{" +
                "cart_id='" + cart_id + '\'' +
                ", pro_id='" + pro_id + '\'' +
                ", p_name='" + p_name + '\'' +
                ", con_content1='" + con_content1 + '\'' +
                ", con_content2='" + con_content2 + '\'' +
                ", associator_price='" + associator_price + '\'' +
                ", count='" + count + '\'' +
                ", selected='" + selected + '\'' +
                ", thumb='" + thumb + '\'' +
                ", rec_rate='" + rec_rate + '\'' +
                ", unit_price='" + unit_price + '\'' +
                '}';
    }
}
