/*
 * Declares the rent house screen contract. The view supplies the request parameters, the presenter
 * asks the model for the list with a request code, and the result returns to
 * onRentHouseListResult.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.house.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface RentHouseContract {
    interface Model {// 接口
        void getRentHouseList(Map<String, Object> param, int netWorkType);
    }

    interface View extends BaseViewInterface3 {
        Map<String, Object> getRentHouseListParams();

        void onRentHouseListResult(NetResult result);
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        void getRentHouseList();
    }
}
