/*
 * Holds one banner entry as three strings: a bis_id, a creation time and an image. It has plain
 * getters and setters and no logic. GsonData keeps lists of these in its tuijian and shouye
 * fields.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class BannerData implements Serializable {
    private String bis_id;
    private String create_time;
    private String image;

    public String getBis_id() {
        return bis_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImage() {
        return image;
    }

    public void setBis_id(String bis_id) {
        this.bis_id = bis_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
