/*
 * Serializable holder for one banner entry, read and written through its public fields.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

/**
 * 首页轮播图、广告、类型 的一项
 */
public class HomeBanner implements Serializable {
    public String id;
    public String title;//标题
    public String image;//图片链接
    public String url;//跳转链接
}
