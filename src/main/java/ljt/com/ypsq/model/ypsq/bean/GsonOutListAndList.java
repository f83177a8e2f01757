/*
 * Envelope whose result is a list of ListData lists, so items are reached by two indexes. For
 * example, getResult().get(1).get(0) is the first item of the second inner list. The status code
 * and message sit alongside it.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;
import java.util.List;

public class GsonOutListAndList implements Serializable {

    private String statuscode;

    private String message;

    private List<List<ListData>> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<List<ListData>> getResult() {
        return result;
    }

    public void setResult(List<List<ListData>> result) {
        this.result = result;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }


}
