/*
 * Holds three public string fields, id, accound and name, with no methods.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class AccoundBean implements Serializable{
    public  String id;
    public  String accound;
    public  String name;
}
