/*
 * Links the VIP level view to its model: getVipMessage sends the view's parameters tagged 1015,
 * and the res list and member_data of a 1015 reply go to the view's VipLevelMessageResult.
 */
package ljt.com.ypsq.model.fxw.vip.vipLevelMessage;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class VipLevelMessagePresenter extends BasePresenter<VipLevelMessageInterface> implements BasePresenter.InetSuccessGson{

    private VipLevelMessageModel model;

    public VipLevelMessagePresenter(VipLevelMessageInterface viewInterface) {
        super(viewInterface);
        model = new VipLevelMessageModel(this);
    }

    public void getVipMessage(){
        // With no view attached nothing is sent, since the request parameters come from the view.
        if (isViewAttached()) {
            model.getVipMessage(getAttachView().getRequestParams(),1015);
        }
    }

    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {
        getAttachView().onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData datas) {
        // Replies carrying any other request code are dropped here.
        if (requestCode == 1015) {
            getAttachView().VipLevelMessageResult(datas.getRes(),datas.getMember_data());
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
