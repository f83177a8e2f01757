/*
 * Pairs a conid with its con_content text, both strings with plain accessors. GoodsLibBean holds
 * these in nested lists.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class GoodsLibItem implements Serializable {
    private String conid;
    private String con_content;

    public String getCon_content() {
        return con_content;
    }

    public String getConid() {
        return conid;
    }

    public void setCon_content(String con_content) {
        this.con_content = con_content;
    }

    public void setConid(String conid) {
        this.conid = conid;
    }
}
