/*
 * Declares the goods-library contract, which links a view, a model and a presenter. For each of
 * four requests, the presenter takes a parameter map from the view and hands it to the model with
 * a request code. Decoded lists then go back to the view's callbacks.
 */
package ljt.com.ypsq.model.ypsq.mvp.goodslib.contract;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface GoodsLibContract {
    interface View extends BaseViewInterface3{
        void onFirstLib(List<ListData> listData);
        void onSecondLib(List<ListData> listData);
        /**
         * Replies from the second-library goods request and from the first-library goods request
         * both come here.
         */
        void onGoodsList(List<ListData>listData);
        Map<String,Object>getGoodsLibFirstParams();
        Map<String,Object>getGoodsLibSecondParams();
        Map<String,Object>getGoodsListParams();
        Map<String,Object>getGoodsListByFirstLibParams();
    }
    interface Model{
        void getGoodsLibFirst(Map<String,Object>params,int code);
        void getGoodsLibSecond(Map<String,Object>params,int code);
        void getGoodsList(Map<String,Object>params,int code);
        void getGoodsListByFirstLib(Map<String,Object>params,int code);
    }
    interface Presenter extends BasePresenter3.InetSuccessGson{
        void getGoodsLibFirst();
        void getGoodsLibSecond();
        void getGoodsList();
        void getGoodsListByFirstLib();
    }

}
