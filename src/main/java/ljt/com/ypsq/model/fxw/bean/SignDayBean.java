/*
 * Bundles one sign-in state through plain accessors: an int flag, a string id, a reward string and
 * a list of SignItemBean entries.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;
import java.util.List;

public class SignDayBean implements Serializable {
    /**
     * Declared int, so it reads 0 until setIstodaysignin is called; the other fields are String or
     * List and read null until set.
     */
    private int istodaysignin;//是否今天已签到	string/
    private String checkinid;//签到id	Int/
    private List<SignItemBean> signin_details;//签到详情	array/
    private String reward_currency;//签到得蛋币	string/

    public String getCheckinid() {
        return checkinid;
    }

    public int getIstodaysignin() {
        return istodaysignin;
    }

    public String getReward_currency() {
        return reward_currency;
    }

    public List<SignItemBean> getSignin_details() {
        return signin_details;
    }

    public void setCheckinid(String checkinid) {
        this.checkinid = checkinid;
    }

    public void setIstodaysignin(int istodaysignin) {
        this.istodaysignin = istodaysignin;
    }

    public void setReward_currency(String reward_currency) {
        this.reward_currency = reward_currency;
    }

    /**
     * Stores the list reference itself, and getSignin_details hands back that same list.
     */
    public void setSignin_details(List<SignItemBean> signin_details) {
        this.signin_details = signin_details;
    }
}
