/*
 * Connects the rent house view to RentHouseModel. getRentHouseList sends the view's parameters
 * under request code 3333, and onDataSuccess forwards a result to the view only when it carries
 * that code.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.house.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.house.contract.RentHouseContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.house.model.RentHouseModel;

public class RentHousePresenter extends BasePresenter3<RentHouseContract.View> implements RentHouseContract.Presenter {

    private RentHouseModel model;

    public RentHousePresenter(RentHouseContract.View v) {
        super(v);
        model = new RentHouseModel(this);
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void getRentHouseList() {
        // 3333 must match the check in onDataSuccess, or the list result never reaches
        // onRentHouseListResult.
        model.getRentHouseList(mView.getRentHouseListParams(), 3333);
    }

    @Override
    public void onDataSuccess(int netWorkType, NetResult t) {
        if (netWorkType == 3333) {
            mView.onRentHouseListResult(t);
        }
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        // Returns itself as the success listener, so responses arrive in onDataSuccess.
        return this;
    }
}
