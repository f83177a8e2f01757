/*
 * Holds a con_content1 value together with its content1_name, both strings with plain accessors.
 * GsonData keeps a list of these in config_info.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class GoodsType implements Serializable {
    private String con_content1;
    private String content1_name;

    public String getCon_content1() {
        return con_content1;
    }

    public String getContent1_name() {
        return content1_name;
    }

    public void setCon_content1(String con_content1) {
        this.con_content1 = con_content1;
    }

    public void setContent1_name(String content1_name) {
        this.content1_name = content1_name;
    }
}
