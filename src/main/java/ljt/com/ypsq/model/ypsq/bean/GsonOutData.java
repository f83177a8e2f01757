/*
 * Envelope for a reply whose result is one GsonData object, alongside statuscode and message
 * strings. It has only accessors and no checks, so callers inspect statuscode before reading
 * result.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class GsonOutData implements Serializable {

    private GsonData result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String statuscode;

    private String message;

    public GsonData getResult() {
        return result;
    }

    public void setResult(GsonData result) {
        this.result = result;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }


}
