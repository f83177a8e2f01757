/*
 * Declares the group goods screen contract. The view supplies the request parameters, the
 * presenter asks the model for the list with a request code, and the result returns to
 * onGroupGoodsListResult.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.groupgood.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface GroupGoodContract {
    interface Model {// 接口
        void getGroupGoodsList(Map<String, Object> param, int netWorkType);
    }

    interface View extends BaseViewInterface3 {
        Map<String, Object> getGroupGoodsParams();

        void onGroupGoodsListResult(NetResult result);
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        void getGroupGoodsList();
    }
}
