/*
 * Presenter for the exchange page. Each public request method reads its parameters from the
 * attached view and has ChangePageModel call one endpoint under a fixed code: 1020 for the header,
 * 1021 for sell orders, 1022 for buy orders and 1026 for the message check. onDataSuccess switches
 * on that same code to pick the aGsonData field and the view callback. Error codes go straight to
 * the view's onFail.
 */
package ljt.com.ypsq.model.fxw.change;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.utils.CommonUtils;

public class ChangePagePresenter extends BasePresenter<ChangePageInterface> implements BasePresenter.InetSuccessGson {

    private ChangePageModel model;
    public ChangePagePresenter(ChangePageInterface changePage) {
        super(changePage);
        model=new ChangePageModel(this);
    }


    @Override
    public BasePresenter.InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {
        getAttachView().onFail(requestCode,errCode,errMessage);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {
        // Any code not listed here, including a reply to a request sent under another code, is
        // ignored without notice.
        switch (requestCode){
            case 1020:
                getAttachView().onChangePageTop(data.getRecord());
                break;
            case 1021:
                // The sell list is filled from payzone, so a change to the parsed bean must keep
                // this field.
                getAttachView().onChangePageToSellOrderList(data.getPayzone());
                break;
            case 1022:
                // The whole payload is logged before the buy list is taken from sellbill.
                CommonUtils.logUtil(data.toString());
                getAttachView().onChangePageToBuyOrderList(data.getSellbill());
                break;
            case 1026:
                // Any value other than exactly "1", such as "0" or a missing field, is read as false.
                getAttachView().onCheckMessageResult("1".equals(data.getIsaccounts()),"1".equals(data.getIsauthentication()),data.getTadpole());
                break;
        }
    }

    public void getChangePageTop() {
        if (isViewAttached()){
            model.getChangePageTop(getAttachView().getChangePageTopParams(),1020);
        }
    }

    public void getToSellOrderList() {
        if (isViewAttached()){
            model.getToSellOrderList(getAttachView().getChangePageToSellOrderListParams(),1021);
        }
    }

    public void getToBuyOrderList() {
        if (isViewAttached()){
            model.getToBuyOrderList(getAttachView().getChangePageToBuyOrderListParams(),1022);
        }
    }

    public void checkIsMessage() {
        if (isViewAttached()){
            model.checkIsMessage(getAttachView().getCheckIsMessageParams(),1026);
        }
    }
}
