/*
 * Plain serializable pair of a drawable resource id and a label, filled through its setters;
 * drawableId stays 0 until set.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

/**
 * 首页图标: 图片 + 名称
 */
public class HomeIconBean implements Serializable {
    private int drawableId;
    private String name;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
