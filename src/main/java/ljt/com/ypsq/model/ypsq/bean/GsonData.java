/*
 * Catch-all holder for the result object of many different replies. One class carries images and
 * banner lists, prices, inventory, shipping, address, order and payment fields, so each reply
 * fills only the fields whose keys it has and leaves the rest null. GsonOutData wraps it as its
 * result. Fields and accessors are interleaved in no set order, and some fields are public as well
 * as having accessors. Most values, amounts and counts included, are strings that callers parse.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No serialVersionUID is declared, so adding or removing a field breaks reading instances
 * serialized earlier. Serializing also walks every non-null field, so each held ListData,
 * PingJiaNum, Data or pro_info object must itself be serializable, or writing fails with
 * NotSerializableException.
 */
public class GsonData implements Serializable {
    private String jifen;
    /**
     * This is the only field with a capitalised name. With Gson's default naming, a JSON key is
     * matched to the field name exactly, so the key must read Traces. Renaming the field to traces
     * would leave it null after parsing.
     */
    private List<ListData> Traces;
    /**
     * Public as well as wrapped by getA_id and setA_id, so code can change it without the setter.
     * Province, city, area, address, mobile and rec_name are public in the same way.
     */
    public String a_id;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    /**
     * Reads inventory, which is declared just below. Java lets a method use a field declared later
     * in the class body.
     */
    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    private String inventory;
    /**
     * Maps a string key to a single ListData entry. get returns null for a key the reply lacked,
     * and the map itself is null when never set, so check it before calling get.
     */
    private Map<String,ListData> transportInfo;

    public Map<String, ListData> getTransportInfo() {
        return transportInfo;
    }

    public void setTransportInfo(Map<String, ListData> transportInfo) {
        this.transportInfo = transportInfo;
    }

    public String getMention() {
        return mention;
    }

    public void setMention(String mention) {
        this.mention = mention;
    }

    private String mention;

    public List<ListData> getTraces() {
        return Traces;
    }

    /**
     * Assigns without this. because the lower-case parameter traces does not shadow the
     * capitalised field. A parameter named Traces would turn this line into a self-assignment.
     */
    public void setTraces(List<ListData> traces) {
        Traces = traces;
    }

    public List<String> getDes_images() {
        return des_images;
    }

    public void setDes_images(List<String> des_images) {
        this.des_images = des_images;
    }

    private List<String> des_images;
    private String column_use;

    public List<ListData> getColumn() {
        return column;
    }

    public void setColumn(List<ListData> column) {
        this.column = column;
    }

    private List<ListData> column;

    public String getColumn_monery() {
        return column_monery;
    }

    public void setColumn_monery(String column_monery) {
        this.column_monery = column_monery;
    }

    private String column_monery;

    /**
     * config1_info holds a single GoodsLibBean, while config_info below holds a list of GoodsType.
     * Despite the similar names they are separate properties, and a reply may fill either, both or
     * neither.
     */
    public GoodsLibBean getConfig1_info() {
        return config1_info;
    }

    public void setConfig1_info(GoodsLibBean config1_info) {
        this.config1_info = config1_info;
    }

    private GoodsLibBean config1_info;

    public String getColumn_use() {
        return column_use;
    }

    public void setColumn_use(String column_use) {
        this.column_use = column_use;
    }

    private List<GoodsType> config_info;

    public List<GoodsType> getConfig_info() {
        return config_info;
    }

    public void setConfig_info(List<GoodsType> config_info) {
        this.config_info = config_info;
    }

    public String getPintuan_count() {
        return pintuan_count;
    }

    public void setPintuan_count(String pintuan_count) {
        this.pintuan_count = pintuan_count;
    }

    private String pintuan_count;

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    private String group_price;

    /**
     * tuijian and shouye both hold BannerData lists. Only the key each is filled from tells them
     * apart.
     */
    public List<BannerData> getTuijian() {
        return tuijian;
    }

    public void setTuijian(List<BannerData> tuijian) {
        this.tuijian = tuijian;
    }

    private List<BannerData> tuijian;

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    private String sold;

    public Object getPro_info() {
        return pro_info;
    }

    public void setPro_info(Object pro_info) {
        this.pro_info = pro_info;
    }

    /**
     * Declared as Object, so its runtime type depends on what filled it. Given an Object field,
     * Gson builds a LinkedTreeMap for a JSON object, an ArrayList for an array and a Double for a
     * number (12 arrives as 12.0). Callers cast or re-parse it accordingly.
     */
    private Object pro_info;

    public String getCon_id() {
        return con_id;
    }

    public void setCon_id(String con_id) {
        this.con_id = con_id;
    }

    private  String con_id;

    public String getYkj_price() {
        return ykj_price;
    }

    public void setYkj_price(String ykj_price) {
        this.ykj_price = ykj_price;
    }

    private String ykj_price;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    private String cat_name;

    public PingJiaNum getShu() {
        return shu;
    }

    public void setShu(PingJiaNum shu) {
        this.shu = shu;
    }

    private PingJiaNum shu;

    public String getWx_introduce() {
        return wx_introduce;
    }

    public void setWx_introduce(String wx_introduce) {
        this.wx_introduce = wx_introduce;
    }

    private String wx_introduce;

    /**
     * res, weiyou, column and Traces are all ListData lists read from different keys. Each is
     * null, not empty, when never set.
     */
    public List<ListData> getRes() {
        return res;
    }

    public void setRes(List<ListData> res) {
        this.res = res;
    }

    private List<ListData> res;

    public List<ListData> getWeiyou() {
        return weiyou;
    }

    public void setWeiyou(List<ListData> weiyou) {
        this.weiyou = weiyou;
    }

    private List<ListData> weiyou;

    public List<BannerData> getShouye() {
        return shouye;
    }

    public void setShouye(List<BannerData> shouye) {
        this.shouye = shouye;
    }

    private List<BannerData> shouye;

    public ListData getAddress_info() {
        return address_info;
    }

    public void setAddress_info(ListData address_info) {
        this.address_info = address_info;
    }

    private ListData address_info;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    private List<String> images;

    public String getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(String transport_type) {
        this.transport_type = transport_type;
    }

    public String getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(String transport_fee) {
        this.transport_fee = transport_fee;
    }

    public List<String> getTransportType() {
        return transportType;
    }

    public void setTransportType(List<String> transportType) {
        this.transportType = transportType;
    }

    private String transport_fee;
    private String transport_type;
    /**
     * transportType, a list of strings, and transport_type, a single string, are distinct
     * properties with near-identical names. Their accessors getTransportType and getTransport_type
     * are easy to mix up.
     */
    private List<String> transportType;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    private String brand;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String province;

    public String city;

    public String area;


    private String post_mode;

    public String getPost_mode() {
        return post_mode;
    }

    public void setPost_mode(String post_mode) {
        this.post_mode = post_mode;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    private String post_code;



    public String getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    private String total_weight;

    private String pay_time;

    private String webview;

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    private String cat_id;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    private String order_type;
    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPro_amount() {
        return pro_amount;
    }

    public void setPro_amount(String pro_amount) {
        this.pro_amount = pro_amount;
    }

    public String getPro_total_amount() {
        return pro_total_amount;
    }

    public void setPro_total_amount(String pro_total_amount) {
        this.pro_total_amount = pro_total_amount;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    /**
     * Amounts such as this one, pro_amount, pro_total_amount, price and total_amount are strings,
     * so arithmetic needs parsing first. With double, 0.1 + 0.2 gives 0.30000000000000004, which
     * is why exact decimal parsing keeps totals precise. Double.parseDouble throws
     * NullPointerException on a null amount and NumberFormatException on an empty one.
     */
    private String original_price;

    private String pro_amount;

    private String pro_total_amount;

    private String status_text;
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The remaining order and payment fields are declared together here, after their accessors.
     * Their position changes nothing for the accessors or for field-based mapping.
     */
    private String total_amount;
    private String order_no;
    private String create_time;
    private String order_status;
    public String address;
    public String mobile;
    public String rec_name;
    private String payment;
    private String thumb;
    private String p_name;
    private String shopid;
    /**
     * noncestr, prepayid, sign, timestamp, partnerid and appid are held as received strings.
     * Nothing here checks sign against the other values, so they are only as consistent as the
     * reply that filled them.
     */
    private String noncestr;
    private String prepayid;
    private String sign;
    private String timestamp;
    private String pro_id;
    private String price;
    private String pc;
    private String order_id;
    private String partnerid;
    private String appid;
    private String payment_text;

    public String getAssociator_price() {
        return associator_price;
    }

    public void setAssociator_price(String associator_price) {
        this.associator_price = associator_price;
    }

    private String associator_price;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    private String express_no;

    public Data getPingjia() {
        return pingjia;
    }

    public void setPingjia(Data pingjia) {
        this.pingjia = pingjia;
    }

    /**
     * A whole Data object, not a string. Data has its own pingjia field typed String, so the
     * nested text is reached as getPingjia().pingjia, and getPingjia() returns null when unset.
     */
    private Data pingjia;

    public String getPayment_text() {
        return payment_text;
    }

    public void setPayment_text(String payment_text) {
        this.payment_text = payment_text;
    }


}
