/*
 * Pairs a key and value with an int img and an optional sum string; the constructor sets all of
 * them except sum.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
    private String key;
    private String value;
    private String sum;
    private int img;

    public CommonBean(String key, String value, int img) {
        this.key = key;
        this.value = value;
        this.img = img;
    }

    public int getImg() {
        return img;
    }

    /**
     * Returns "" in place of null, as getValue does too, while getSum returns null until setSum is
     * called.
     */
    public String getKey() {
        return key==null?"":key;
    }

    public String getSum() {
        return sum;
    }

    public String getValue() {
        return value==null?"":value;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
