/*
 * Wraps a single page string, set by its only constructor; unlike the other beans it is not
 * Serializable.
 */
package ljt.com.ypsq.model.fxw.bean;

public class MainPageBean {
    public String page;

    public MainPageBean(String page) {
        this.page = page;
    }
}
