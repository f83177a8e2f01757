/*
 * Describes one category node as strings, with plain accessors that neither check nor convert
 * values; every field is null until set.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class ShangBean implements Serializable{
    private String  id ;//	排序	string/
    /**
     * Held as text, so a caller testing for a top-level category must compare against "0" or parse
     * it; a value such as "12" marks a child category.
     */
    private String  pid ;//	上级分类：0当大分类，大于0为子分类	string/
    private String  catname ;//	分类名称	string/
    private String  ordernum ;//	排序	string/
    /**
     * Kept as a single string; nothing here splits it into separate ids or checks it against pid.
     */
    private String  arrchildid ;//	下级栏目	string/
    private String  createtime ;//	创建时间	string/
    private String  title ;//	分类名称	string/
    private String  thumb ;//	分类图标	string/

    public String getArrchildid() {
        return arrchildid;
    }

    public String getCatname() {
        return catname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPid() {
        return pid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setArrchildid(String arrchildid) {
        this.arrchildid = arrchildid;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
