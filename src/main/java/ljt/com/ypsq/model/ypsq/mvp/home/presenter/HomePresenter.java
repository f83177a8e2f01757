/*
 * Loads the home screen. initMessage sends five requests with codes 1001 to 1005, while 1006 and
 * 1007 go out only when called directly. Each request reads its parameters from the view and hands
 * them to HomeModel with its code. onDataSuccess then switches on that code, reads the NetResult
 * field that kind of reply fills, and passes the result on only when it is non-null.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.contract.HomeContract;
import ljt.com.ypsq.model.ypsq.mvp.home.model.HomeModel;

public class HomePresenter extends BasePresenter3<HomeContract.View> implements HomeContract.Presenter, BasePresenter3.InetSuccessGson {
    /**
     * Initialized after super(mViewInterface) returns, so it is null inside the BasePresenter3
     * constructor.
     */
    private HomeModel model = new HomeModel(this);

    public HomePresenter(HomeContract.View mViewInterface) {
        super(mViewInterface);
    }

    @Override
    public void initMessage() {
        // All five requests go out one after another without waiting on each other, and each
        // params getter of the view is called during this method, so the view must be able to
        // build every parameter map by then.
        getHomeBanner();
        getHomeGongGao();
        getHomePinTuanGoods();
        getHomeTuiJianGoods();
        getHomeLikesGoods();
    }

    @Override
    public void getHomeBanner() {
        model.getHomeBanner(mView.getBannerParams(), 1001);
    }

    @Override
    public void getHomeGongGao() {
        model.getHomeGongGao(mView.getHomeGongGaoParams(), 1002);
    }

    @Override
    public void getHomePinTuanGoods() {
        model.getHomePinTuanGoods(mView.getHomePinTuanParams(), 1003);
    }

    @Override
    public void getHomeTuiJianGoods() {
        model.getHomeTuiJianGoods(mView.getHomeTuiJianParams(), 1004);
    }

    @Override
    public void getHomeLikesGoods() {
        model.getHomeLikesGoods(mView.getHomeLikesGoodsParams(), 1005);
    }

    @Override
    public void getHomeBisId() {
        // Not part of initMessage; the business-id lookup is sent only when a caller asks for it,
        // with code 1006.
        model.getHomeBisId(mView.getHomeBisIdParams(), 1006);
    }

    @Override
    public void getHomeGongGaoMessage() {
        model.getHomeGongGaoMessage(mView.getHomeGongGaoMessageParams(), 1007);
    }

    @Override
    public void onDataSuccess(int whereRequest, NetResult gsonOutObject) {
        // Every case but 1007 reads one field of NetResult and skips the callback when its result
        // is null, so the view hears nothing for an empty reply; the field each case reads
        // (gsonOutData, gsonOutList or listAndList) must itself be non-null.
        switch (whereRequest) {
            case 1001: {
                // The banner reply carries two parts: getShouye goes to onBannerResult and
                // getTuijian to onImageResult. Each is checked on its own, so either, both or
                // neither callback may fire.
                if (gsonOutObject.gsonOutData.getResult() != null) {
                    if (gsonOutObject.gsonOutData.getResult().getShouye() != null)
                        mView.onBannerResult(gsonOutObject.gsonOutData.getResult().getShouye());
                    if (gsonOutObject.gsonOutData.getResult().getTuijian() != null)
                        mView.onImageResult(gsonOutObject.gsonOutData.getResult().getTuijian());
                }
            }
            break;
            case 1002: {
                if (gsonOutObject.gsonOutList.getResult() != null)
                    if (gsonOutObject.gsonOutList.getResult() != null)
                        mView.onGongGaoResult(gsonOutObject.gsonOutList.getResult());
            }
            break;
            case 1003: {
                if (gsonOutObject.gsonOutList.getResult() != null)
                    if (gsonOutObject.gsonOutList.getResult() != null)
                        mView.onPinGoodsResult(gsonOutObject.gsonOutList.getResult());
            }
            break;
            case 1004: {
                if (gsonOutObject.gsonOutList.getResult() != null)
                    if (gsonOutObject.gsonOutList.getResult() != null)
                        mView.onTuiResult(gsonOutObject.gsonOutList.getResult());
            }
            break;
            case 1005: {
                // Liked goods are read from listAndList rather than gsonOutList, unlike the other
                // list replies.
                if (gsonOutObject.listAndList.getResult() != null)
                    if (gsonOutObject.listAndList.getResult() != null)
                        mView.onLikesResult(gsonOutObject.listAndList.getResult());
            }
            break;

            case 1006: {
                if (gsonOutObject.gsonOutList.getResult() != null)
                    if (gsonOutObject.gsonOutList.getResult() != null)
                        mView.onHomeBisIdResult(gsonOutObject.gsonOutList.getResult());
            }
            break;
            case 1007: {
                // The announcement-detail reply is forwarded whole, so unpacking it is left to the
                // view.
                mView.onGongGaoMessageResult(gsonOutObject);
            }
            break;
            // Codes outside 1001 to 1007 are dropped without any callback.
            default:
                break;
        }
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
