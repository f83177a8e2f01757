/*
 * Connects the warehouse view to WareHouseModel through a single request code, 5543. That code is
 * used both when the list is requested and when onDataSuccess decides whether to pass a reply on
 * to the view.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.warehouse.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.warehouse.contract.WareHouseContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.warehouse.model.WareHouseModel;

public class WareHousePresenter extends BasePresenter3<WareHouseContract.View> implements WareHouseContract.Presenter {
    /**
     * Created after the superclass constructor returns, so it is null during that constructor.
     */
    private WareHouseModel model = new WareHouseModel(this);

    public WareHousePresenter(WareHouseContract.View mViewInterface) {
        super(mViewInterface);
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void onDataSuccess(int whereRequest, NetResult gsonOutObject) {
        // Replies with any other code are ignored, so changing 5543 means changing it here and in
        // toGetWareHouseList together.
        if (whereRequest == 5543) {
            mView.onWareHouseListResult(gsonOutObject);
        }
    }

    @Override
    public void toGetWareHouseList() {
        model.toGetWareHouseList(mView.getWareHouseListParams(), 5543);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }
}
