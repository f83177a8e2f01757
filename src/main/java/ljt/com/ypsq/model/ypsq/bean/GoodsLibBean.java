/*
 * Holds a named content group whose con_content is a list of lists of GoodsLibItem, so an item is
 * reached by two indexes. For example, getCon_content().get(0).get(1) is the second item of the
 * first inner list, and either level is null when unset.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsLibBean implements Serializable {
    private String content_name;
    private List<List<GoodsLibItem>> con_content;

    public List<List<GoodsLibItem>> getCon_content() {
        return con_content;
    }

    public String getContent_name() {
        return content_name;
    }

    public void setCon_content(List<List<GoodsLibItem>> con_content) {
        this.con_content = con_content;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }
}
