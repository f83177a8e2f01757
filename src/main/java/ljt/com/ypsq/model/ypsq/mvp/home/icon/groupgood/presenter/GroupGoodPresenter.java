/*
 * Connects the group goods view to GroupGoodModel. getGroupGoodsList sends the view's parameters
 * under request code 9001, and onDataSuccess forwards a result to the view only when it carries
 * that code.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.groupgood.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.groupgood.contract.GroupGoodContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.groupgood.model.GroupGoodModel;

public class GroupGoodPresenter extends BasePresenter3<GroupGoodContract.View> implements GroupGoodContract.Presenter {

    private GroupGoodModel model;

    public GroupGoodPresenter(GroupGoodContract.View v) {
        super(v);
        model = new GroupGoodModel(this);
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void getGroupGoodsList() {
        // 9001 must match the check in onDataSuccess, or the result never reaches
        // onGroupGoodsListResult.
        model.getGroupGoodsList(mView.getGroupGoodsParams(), 9001);
    }

    @Override
    public void onDataSuccess(int netWorkType, NetResult t) {
        if (netWorkType == 9001) {
            mView.onGroupGoodsListResult(t);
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
