/*
 * Loads the VIP level ranking. getVipRank sends the view's parameters under code 1016 when a view
 * is attached, and onDataSuccess passes the parsed addition field to the view.
 */
package ljt.com.ypsq.model.fxw.vip;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class VipRankPresenter extends BasePresenter<VipRankInterface> implements BasePresenter.InetSuccessGson {
    private VipRankModel model;

    public VipRankPresenter(VipRankInterface view) {
        super(view);
        model = new VipRankModel(this);
    }

    //等级排名接口
    public void getVipRank() {
        if (isViewAttached())
            model.getVipRank(getAttachView().getRequestParams(), 1016);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String code, String msg) {
        // Errors reach the view only through onFail, without a toast.
        getAttachView().onFail(requestCode, code, msg);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {
        switch (requestCode) {
            case 1016:
                // Only code 1016 is handled. The value of getAddition is handed to the view
                // unchanged.
                getAttachView().VipLevelRankResult(data.getAddition());
                break;
        }
    }
}
