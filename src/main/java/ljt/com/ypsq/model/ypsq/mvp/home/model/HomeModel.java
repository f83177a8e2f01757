/*
 * Maps each home-page request to a service endpoint and hands the call, with the caller's message
 * code, to the inherited net helper. Two parameter shapes are used. getHomeBanner, getHomeGongGao,
 * getHomeLikesGoods and getHomeGongGaoMessage pass the map as is. getHomePinTuanGoods,
 * getHomeTuiJianGoods and getHomeBisId wrap it with getRequestBody first.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.contract.HomeContract;

public class HomeModel extends BaseModel3 implements HomeContract.Model {

    public HomeModel(BasePresenter3 mPresenter3) {
        super(mPresenter3);
    }

    @Override
    public void getHomeBanner(Map<String, Object> mapParams, int mMessageWhat) {
        // The raw map is passed here, so this endpoint's service declaration must accept a map;
        // switching it to getRequestBody means changing that declaration too.
        net(getService().ypsq_home_get_banner(mapParams), mMessageWhat);
    }

    @Override
    public void getHomeGongGao(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_home_get_Announcement(mapParams), mMessageWhat);
    }

    @Override
    public void getHomePinTuanGoods(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_app_home_pin_tuan_goods(getRequestBody(mapParams)), mMessageWhat);

    }

    @Override
    public void getHomeTuiJianGoods(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_app_home_tui_jian_goods(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void getHomeLikesGoods(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_home_get_like_goods(mapParams), mMessageWhat);
    }

    @Override
    public void getHomeBisId(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_home_get_bis_id(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void getHomeGongGaoMessage(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_home_get_Announcement_message(mapParams), mMessageWhat);
    }
}
