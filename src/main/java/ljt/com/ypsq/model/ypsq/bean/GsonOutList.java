/*
 * Envelope for list replies holding two separate ListData lists, result and res, plus has_more,
 * statuscode, message and status. A reply may fill either list, and callers read the one their
 * endpoint fills.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;
import java.util.List;

public class GsonOutList implements Serializable {
    private List<ListData> result;

    public List<ListData> getRes() {
        return res;
    }

    public void setRes(List<ListData> res) {
        this.res = res;
    }

    private List<ListData> res;

    /**
     * The boolean has_more gets the is prefix on its getter. It defaults to false when never set,
     * so a reply without that key reads as false.
     */
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    private boolean has_more;
    private String statuscode;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;

    public List<ListData> getResult() {
        return result;
    }

    public void setResult(List<ListData> result) {
        this.result = result;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;
}
