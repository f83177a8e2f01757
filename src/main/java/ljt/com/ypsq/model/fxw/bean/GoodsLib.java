/*
 * Holds an id, name and industry_name as public strings, with no methods.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class GoodsLib implements Serializable{
    public String id ;
    public String name ;
    public String industry_name ;
}
