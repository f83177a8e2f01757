/*
 * Plain serializable holder of eight string fields; nothing in it checks, converts or combines the
 * values.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class PayCleanOrderMessage implements Serializable {
    public String selectServiceType;
    public String abluentMoney;
    public String time;
    public String name;
    public String mobile;
    public String typeMoney;
    public String address;
    public String value;
}
