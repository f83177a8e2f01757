/*
 * Carries one set of market figures as strings, filled and read only through plain getters and
 * setters with no checks or conversions.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class ChangeTopMessage implements Serializable{
    private String consultprice;//	咨询价	string/
    private String todayOpenprice;//	当日开盘价	string/
    /**
     * Nothing here keeps maxprice at or above minprice, or compares either to the opening or
     * consult price, so callers must not rely on that ordering.
     */
    private String maxprice;//	最高价格	string/
    private String minprice;//	最低价格	string/
    private String quantitysought;//	求购量	string/
    private String transaction;//	成交量	string/
    /**
     * Held as text, so any sign or percent mark stays in whatever form it was set; a reader must
     * parse it before comparing or sorting.
     */
    private String updown;//	涨跌幅	string/

    public String getConsultprice() {
        return consultprice;
    }

    public String getTodayOpenprice() {
        return todayOpenprice;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getQuantitysought() {
        return quantitysought;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getUpdown() {
        return updown;
    }

    public void setConsultprice(String consultprice) {
        this.consultprice = consultprice;
    }

    public void setTodayOpenprice(String todayOpenprice) {
        this.todayOpenprice = todayOpenprice;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public void setQuantitysought(String quantitysought) {
        this.quantitysought = quantitysought;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }
}
