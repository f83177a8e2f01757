/*
 * Connects a GoodsListViewInterface view to GoodsListModel. Each public request method pulls its
 * own parameter map from the view and asks the model to send it. onDataSuccess then splits the
 * responses by code: 1003 goes to onGoodsLib and 1004 to onGoodsList. Error codes go to the view's
 * onFail.
 */
package ljt.com.ypsq.model.fxw.goods;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class GoodsListPresenter extends BasePresenter<GoodsListViewInterface> implements
        BasePresenter.InetSuccessGson {
    private GoodsListModel model;

    public GoodsListPresenter(GoodsListViewInterface goodsListViewInterface) {
        super(goodsListViewInterface);
        model = new GoodsListModel(this);
    }

    /**
     * Skipped entirely when no view is attached.
     */
    public void getGoodsLib() {
        if (isViewAttached()) {
            Map<String, Object> params = getAttachView().getGoodsLibParams();
            model.getGoodsLib(params);
        }
    }

    public void getGoodsList() {
        // This reads from the view directly, so a view must be attached. A null map is allowed,
        // and the model then sends an empty-string body.
        Map<String, Object> params = getAttachView().getGoodsListParams();
        model.getGoodsList(params);
    }

    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {
        getAttachView().onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onDataSuccess(int code, aGsonData aGsonData) {
        // 1003 hands the view the goods library; 1004 gives the response's coupon list as its
        // goods list.
        switch (code) {
            case 1003:
                getAttachView().onGoodsLib(aGsonData.getCouponindustry());
                break;
            case 1004:
                getAttachView().onGoodsList(aGsonData.getCoupon());
                break;
            default:
                break;
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
