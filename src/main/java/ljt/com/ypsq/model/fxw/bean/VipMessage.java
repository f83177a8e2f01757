/*
 * Holds one ranking screen's data: a title, timing text, balances, energy and popularity figures
 * as strings, plus a list of VipRankBean rows. Accessors store and return values unchanged with no
 * checks, so every field is null until set and numbers must be parsed by callers.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;
import java.util.List;

public class VipMessage implements Serializable {
    private String title;//	排行榜标题	string/
    /**
     * my_popularity, friend_popularity and popularity are three separate texts, each with its own
     * accessors.
     */
    private String  my_popularity  ;//	我的人气级别	string/
    private String  friend_popularity  ;//	朋友人气级别	string/
    private String time;//	更新时间	string/
    private String name;//	朋友昵称	string/
    private String tadpole;//	蛙币总数	string/
    /**
     * freezetadpole is a separate field from tadpole; nothing here subtracts one from the other to
     * get an available balance.
     */
    private String freezetadpole;//	冻结蛙币	string/
    private String energy;//	能量总数	string/
    /**
     * energy, energytotal, energydiff and addValue are each stored independently; no method
     * computes energydiff or adds addValue to energy.
     */
    private String  energytotal    ;//	当天能量产生总数	string/
    private String popularity;//	总人气	string/
    private String  energydiff    ;
    private String addValue;//	自动新增能量	string/
    private List<VipRankBean> list ;//	列表详情	array/

    public String getAddValue() {
        return addValue;
    }

    public String getEnergy() {
        return energy;
    }

    public String getEnergydiff() {
        return energydiff;
    }

    public String getEnergytotal() {
        return energytotal;
    }

    public String getFreezetadpole() {
        return freezetadpole;
    }

    public String getFriend_popularity() {
        return friend_popularity;
    }

    public List<VipRankBean> getList() {
        return list;
    }

    public String getMy_popularity() {
        return my_popularity;
    }

    public String getName() {
        return name;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getTadpole() {
        return tadpole;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAddValue(String addValue) {
        this.addValue = addValue;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setEnergydiff(String energydiff) {
        this.energydiff = energydiff;
    }

    public void setEnergytotal(String energytotal) {
        this.energytotal = energytotal;
    }

    public void setFreezetadpole(String freezetadpole) {
        this.freezetadpole = freezetadpole;
    }

    public void setFriend_popularity(String friend_popularity) {
        this.friend_popularity = friend_popularity;
    }

    /**
     * Stores the list reference as given, and getList returns that same list, so edits made
     * through either show in both.
     */
    public void setList(List<VipRankBean> list) {
        this.list = list;
    }

    public void setMy_popularity(String my_popularity) {
        this.my_popularity = my_popularity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setTadpole(String tadpole) {
        this.tadpole = tadpole;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
