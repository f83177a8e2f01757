/*
 * Holds one day of a sign-in grid as two strings, a day number and a status code.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class SignItemBean implements Serializable {
    private String few_days;//第几天	string/
    /**
     * Compare as text, for example "6", since the codes are kept as strings.
     */
    private String status;//状态	string/ 1=上排，2=下排，3=右排，4左排，5=已签到，6=今日签到

    public String getFew_days() {
        return few_days;
    }

    public String getStatus() {
        return status;
    }

    public void setFew_days(String few_days) {
        this.few_days = few_days;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
