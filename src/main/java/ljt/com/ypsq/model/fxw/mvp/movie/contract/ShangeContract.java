/*
 * Declares the three roles of one screen's request flow: the view supplies request parameter maps
 * and takes the results, the presenter starts the three requests, and the model sends each request
 * with a caller-chosen request code that ties the reply back to its callback.
 */
package ljt.com.ypsq.model.fxw.mvp.movie.contract;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.fxw.bean.ShangBean;
import ljt.com.ypsq.model.fxw.mvp.bas.BaseViewInterface1;

public interface ShangeContract {

    interface View extends BaseViewInterface1 {
        //参数回调
        Map<String, Object> getListParams();

        Map<String, Object> getDataParams();

        Map<String, Object> getRequestParams();

        //请求成功回调
        void onResultTabsOk(List<ShangBean> list);

        void onResultListOk(List<ShangBean> beans);


        void onResultDataOk(String content);

    }

    interface Presenter {
        void getListData();

        void getDataMessage();


        void initData();
    }

    interface Model {
        void getListData(Map<String, Object> params, int requestCode);

        void getDataMessage(Map<String, Object> params, int requestCode);

        void initData(Map<String, Object> params, int requestCode);
    }
}
