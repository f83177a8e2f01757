/*
 * Public string fields for one entry, with no accessors, so callers read and assign the fields
 * directly.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class GsonGonggao implements Serializable{

    public String create_time;
    public String id;

    public String typeDes;


    public String img;
    public String title;
    public String type;
    public String url;
    public String warn;



}
