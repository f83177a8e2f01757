/*
 * Declares the warehouse-list flow in three roles. The View supplies the request parameters and
 * receives the NetResult. The Presenter starts the fetch and, through InetSuccessGson, takes the
 * reply, while the Model sends the request tagged with a message code.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.warehouse.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface WareHouseContract {
    interface View extends BaseViewInterface3 {
        Map<String, Object> getWareHouseListParams();

        void onWareHouseListResult(NetResult mObject);
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        void toGetWareHouseList();

    }

    interface Model {
        void toGetWareHouseList(Map<String, Object> mapParams, int mMessageWhat);

    }
}
