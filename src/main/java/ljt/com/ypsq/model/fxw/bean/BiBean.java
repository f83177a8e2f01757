/*
 * Declares an empty serializable class; instances carry no data, only their type.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class BiBean implements Serializable {
}
