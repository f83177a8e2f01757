/*
 * Reply shape whose result is a plain list of strings, alongside its status code.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;
import java.util.List;

public class GsonListStringData implements Serializable {

    public List<String> result;

    public String statuscode;
}
