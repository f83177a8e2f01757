package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

/**
 * 我的商品库、优惠券库的 一个item 该item 的象征性的图片来自这个对象
 */

public class GoodsBean implements Serializable{
    /**
     * id is an int here, unlike the string ids in the other beans.
     */
    public int id;
    public String imageurl;      //图片链接
    public String qrcodeimgurl; //我的商品库二维码图片链接
    public String qrcodepath;        //我的商品库二维码内容路径
    public String title;        //我的商品库商品标题
    public String content;    //我的商品库 详情
    public String type;        //我的商品库商品名称
    public String source;   //我的商品库软件来源
    public String price;    //我的商品库折扣价
    public String oldPrice;//我的商品库原价
    /**
     * Starts as "0" (ordinary), so an instance with nothing assigned reads as a non-live item.
     */
    public String goodsType ="0"; //商品类型：0=普通，1=直播（0否 1是,商品库详情使用）
    public String paytypes;//	我的商品库商品类型 1淘宝 2天猫 3京东 4拼多多 5 其他
    public String paystate;  //我的商品库商品状态 1开启 2暂封 3下架
    public String ordernum ;            //我的商品库商品来源编号
    public String skuname;      //我的商品库商品sku名称
    public String iscountdown;//我的商品库 是否开启秒杀0:否1:是（倒计时）
    //商品详情======================
    public String buylink;//商品详情购买链接
    public String finalprice;//商品详情最终价

    //优惠券库======================
    public String discount;//折扣
    public String discountdesc;          //优惠券库:优惠券 整理过后的面值 如减30元或满多少减多少，其他
    public String quota;//优惠券库 面额数
    public String couponbegintime;//	优惠券开始时间	string/
    public String couponendtime;//优惠券结束时间	string/
    /**
     * Also starts as "0" (ordinary coupon) until something sets it.
     */
    public String couponType = "0";//优惠券类型：0=普通，1=秒杀（我的优惠券库）
    public String hadGetNum;//优惠券已抢数量（优惠券秒杀时间段使用）
    public String isfull;
    public String isreceive;
    public String platform_name;//优惠券平台名称：淘宝 天猫 京东 拼多多 其他
    public String buyseniority;//购买资历
}
