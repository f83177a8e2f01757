/*
 * Serializable holder of one type name, which has a getter but no setter.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

/**
 * 商品类型
 */
public class HomeType implements Serializable {
    private String name;//类型名称

    public String getName() {
        return name;
    }
}
