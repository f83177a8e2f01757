/*
 * Holds one user's profile, payment and balance details as strings, with plain accessors that
 * neither check, mask nor convert any value. Each field is null until its setter runs, and getters
 * return the exact text set, so numeric fields such as tadpole and energy must be parsed by
 * callers.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class UserMessageBean implements Serializable{
    private String popularity;//	人气级别	string/
    private String levelname;//	等级描述	string
    /**
     * type and popularity are opaque strings here; no method maps them to levelname, which must be
     * set on its own.
     */
    private String type;//	帐号类型	string/
    private String identify;//	姓名	string/
    /**
     * idcard, bank_card, alicard and pay_order are kept in full. Getters return them unmasked, and
     * Java serialization of this object writes them too, since none is transient.
     */
    private String idcard;//	身份证号码	string/
    private String mobile;//	手机号码	string/
    private String alipay_name;//	支付宝名称	string/
    private String alicard;//	支付宝账号	string/
    private String bank_name;//	开户行	string
    private String bank_card;//	银行卡号	string/
    private String name;//	用户昵称	string/
    /**
     * tadpole and todaytadpole are separate fields; nothing here adds today's amount into the
     * total or checks that one does not exceed the other.
     */
    private String tadpole;//	蛙币总数	string/
    private String energy;//	能量值总数	string/
    private String pay_order;//	支付密码	string/
    private String todaytadpole;

    public String getAlicard() {
        return alicard;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getEnergy() {
        return energy;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdentify() {
        return identify;
    }

    public String getLevelname() {
        return levelname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored value as set, with no hashing or masking applied here.
     */
    public String getPay_order() {
        return pay_order;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getTadpole() {
        return tadpole;
    }

    public String getTodaytadpole() {
        return todaytadpole;
    }

    public String getType() {
        return type;
    }

    public void setAlicard(String alicard) {
        this.alicard = alicard;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay_order(String pay_order) {
        this.pay_order = pay_order;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setTadpole(String tadpole) {
        this.tadpole = tadpole;
    }

    public void setTodaytadpole(String todaytadpole) {
        this.todaytadpole = todaytadpole;
    }

    public void setType(String type) {
        this.type = type;
    }
}
