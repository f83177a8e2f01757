/*
 * Public fields for a reply: listData maps each string key to a ListData list, alongside status,
 * message, pingjia and result strings.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Data implements Serializable {
    public Map<String,List<ListData>> listData;

    public String statuscode;

    public String message;

    public String status;

    public String pingjia;

    public String result;
}
