/*
 * Holds the settings for one image pick: whether to crop, the target width and height, and a
 * source type string, plus three optional strings named action, h5tag and uniqueClickTag. It is a
 * plain mutable holder. The four-argument constructor leaves the three optional strings null.
 * Every field can be changed later through its setter.
 */
package ljt.zyzy.com.imageselectlibrary;

/**
 * @Description 图片选择类型的参数
 */

public class SelectPhotoTypeBean {

    // 是否需要剪裁
    private boolean iscrop;
    // 宽
    private int width;
    // 高
    private int height;
    // 0 图库;1 相机
    private String type;

    /**
     * Set only by the seven-argument constructor or setAction, and null otherwise, as are h5tag
     * and uniqueClickTag below.
     */
    private String action;

    private String h5tag;

    private String uniqueClickTag;

    /**
     * Leaves action, h5tag and uniqueClickTag null.
     */
    public SelectPhotoTypeBean(boolean iscrop, int width, int height, String type) {
        this.iscrop = iscrop;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public SelectPhotoTypeBean(boolean iscrop, int width, int height, String type, String action, String h5tag, String uniqueClickTag) {
        this.iscrop = iscrop;
        this.width = width;
        this.height = height;
        this.type = type;
        this.action = action;
        this.h5tag = h5tag;
        this.uniqueClickTag = uniqueClickTag;
    }

    public String getAction() {
        return action;
    }

    public String getH5Tag() {
        return h5tag;
    }

    public int getHeight() {
        return height;
    }

    public String getType() {
        return type;
    }

    public String getUniqueClickTag() {
        return uniqueClickTag;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Getter for the crop flag, named to match the field rather than following the usual isX
     * pattern.
     */
    public boolean iscrop() {
        return iscrop;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setH5Tag(String h5tag) {
        this.h5tag = h5tag;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIscrop(boolean iscrop) {
        this.iscrop = iscrop;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueClickTag(String uniqueClickTag) {
        this.uniqueClickTag = uniqueClickTag;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
