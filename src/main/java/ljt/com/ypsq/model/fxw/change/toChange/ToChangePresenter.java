/*
 * Presenter for the buy and sell form. Its four request methods pull parameters from the attached
 * view and send them under codes 1046 and 1047 for the commits and 1049 and 1050 for the initial
 * loads. onDataSuccess maps each code back to its view callback. Init-sell alone checks the
 * successful payload for an embedded error code.
 */
package ljt.com.ypsq.model.fxw.change.toChange;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class ToChangePresenter extends BasePresenter<ToChangeInterface> implements BasePresenter.InetSuccessGson {

    private ToChangeModel model;
    public ToChangePresenter(ToChangeInterface toChange) {
        super(toChange);
        model=new ToChangeModel(this);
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
        // An unlisted request code falls through and produces no callback at all.
        switch (requestCode){
            case 1046:
                // For either commit code the payload is not read; the reply arriving here is the
                // success signal.
                getAttachView().onBuySuccess();
                break;
            case 1047:
                getAttachView().onSellSuccess();
                break;
            case 1049:
                getAttachView().onInitBuySuccess(data.getOrder(),data.getPayment());
                break;
            case 1050:
                // A successful reply can still hold an error. If code is present, the view gets
                // code and message, and order and payment are not read.
                if (data.getCode()!=null){
                    getAttachView().onInitSellError(data.getCode(),data.getMessage());
                }else {
                    getAttachView().onInitSellSuccess(data.getOrder(), data.getPayment());
                }
                break;
        }
    }

    public void commitToBuy() {
        if (isViewAttached()){
            model.commitToBuy(getAttachView().getToBuyParams(),1046);
        }
    }

    public void commitToSell() {
        if (isViewAttached()){
            model.commitToSell(getAttachView().getToSellParams(),1047);
        }
    }

    public void initBuyData() {
        if (isViewAttached()){
            model.initBuyData(getAttachView().getInitBuyParams(),1049);
        }
    }

    public void initSellData() {
        if (isViewAttached()){
            model.initSellData(getAttachView().getInitSellParams(),1050);
        }
    }
}
