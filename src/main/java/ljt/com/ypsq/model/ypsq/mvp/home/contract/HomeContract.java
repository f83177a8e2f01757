/*
 * Lays out the home screen's contract for seven home requests. The view supplies a parameter map
 * for each request, the presenter starts it with no arguments, and the model sends it with an int
 * tag named what. Unlike the other contracts here, Presenter does not extend
 * BasePresenter3.InetSuccessGson.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.contract;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.BannerData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface HomeContract {
    interface View extends BaseViewInterface3 {
        //获取banner
        void onBannerResult(List<BannerData> list);
        /**
         * onImageResult has no parameter getter of its own and no matching request in Model or
         * Presenter.
         */
        void onImageResult(List<BannerData> list);
        void onGongGaoResult(List<ListData> result);
        /**
         * onGongGaoMessageResult receives the whole NetResult instead of a decoded list.
         */
        void onGongGaoMessageResult(NetResult result);
        void onTuiResult(List<ListData> result);
        void onPinGoodsResult(List<ListData> list);
        /**
         * Likes arrive as a list of lists and are kept nested here, not flattened.
         */
        void onLikesResult(List<List<ListData>> list);
        void onHomeBisIdResult(List<ListData> list);


        Map<String, Object> getBannerParams();
        Map<String, Object> getHomeGongGaoParams();
        Map<String, Object> getHomeGongGaoMessageParams();
        Map<String, Object>getHomeBisIdParams();
        Map<String, Object> getHomeTuiJianParams();

        Map<String, Object> getHomePinTuanParams();

        Map<String, Object>getHomeLikesGoodsParams();

        }

    interface Model {
        void getHomeBanner(Map<String, Object> params, int what);
        void getHomeGongGao(Map<String, Object> params, int what);
        void getHomeBisId(Map<String, Object> params, int what);
        void getHomeGongGaoMessage(Map<String, Object> params, int what);
        void getHomeTuiJianGoods(Map<String, Object> params, int what);
        void getHomePinTuanGoods(Map<String, Object> params, int what);
        void getHomeLikesGoods(Map<String, Object> params, int what);

    }

    interface Presenter {
        void getHomeBanner();
        void getHomeGongGao();
        void getHomeGongGaoMessage();
        void getHomeTuiJianGoods();
        void getHomePinTuanGoods();
        void getHomeLikesGoods();
        void getHomeBisId();

    }
}
