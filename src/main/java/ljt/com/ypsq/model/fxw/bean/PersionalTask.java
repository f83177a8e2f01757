/*
 * Groups a list of TaskBean records with an invite code and an authentication status string, all
 * read and written through plain accessors.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;
import java.util.List;

public class PersionalTask implements Serializable{
    private List<TaskBean> task;                   //	任务列表	array/
    private String invitecode;                   //	邀请码	string/
    private String authenticationstatus;//是否实名认证:1未实名认证，2审核中， 3已认证

    public String getAuthenticationstatus() {
        return authenticationstatus;
    }

    public void setAuthenticationstatus(String authenticationstatus) {
        this.authenticationstatus = authenticationstatus;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public List<TaskBean> getTask() {
        return task;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    /**
     * Stores the given list reference; getTask returns that same list, so edits made through
     * either show in both, and it is null until set.
     */
    public void setTask(List<TaskBean> task) {
        this.task = task;
    }
}
