/*
 * Declares the three roles of the search screen. The view builds the parameter map for each
 * request and takes each reply, the presenter starts the requests, and the model sends them with a
 * request code that identifies the reply.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.search;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

/**
 * 首页模块
 */
public interface SearchContract {

    interface View extends BaseViewInterface3 {

        void onGetHotSearchKeyResult(NetResult data);

        void onGetHistorySearchKeyResult(NetResult data);

        void onToSearchGoodsResult(NetResult data);

        Map<String, Object> getHistorySearchKeyParams();

        Map<String, Object> getHotSearchKeyParams();

        Map<String, Object> getToSearchGoodsParams();



    }

    interface Presenter extends BasePresenter3.InetSuccessGson {

        void getHotSearchKey();

        void getHistorySearchKey();

        void toSearchGoods();
    }

    /**
     * Each method takes the view's map as given, plus the code that the presenter later matches in
     * onDataSuccess.
     */
    interface Model {

        void getHotSearchKey(Map<String, Object> map,int requestCode);

        void getHistorySearchKey(Map<String, Object> map,int requestCode);

        void toSearchGoods(Map<String, Object> map,int requestCode);
    }
}
