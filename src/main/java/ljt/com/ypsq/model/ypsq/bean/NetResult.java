/*
 * Holds whichever parsed forms BasePresenter3.onSuccess set for one reply; all fields that did not
 * match the reply's shape stay null.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class NetResult implements Serializable {

    public TranceMessageBean tranceMessageBean;

    public Data data;

    public GsonOutData gsonOutData;

    public GsonOutList gsonOutList;
    public GsonOutListAndList listAndList;   //list Table
    public GsonListStringData listString;
}
