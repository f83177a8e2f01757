/*
 * Drives account adding between the view and AccoundAddModel. When a view is attached, each public
 * action reads its parameters from the view and sends them under a fixed request id: 1031 for bank
 * card, 1032 for ZHI and 1028 for phone code. The base presenter parses each reply. On a success
 * code, onDataSuccess maps the id back to the matching view callback; other codes reach the view's
 * onFail through onCodeError.
 */
package ljt.com.ypsq.model.fxw.accound;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class AccoundAddPresenter extends BasePresenter<AccoundAddInterface> implements BasePresenter.InetSuccessGson {

    private AccoundAddModel model;

    public AccoundAddPresenter(AccoundAddInterface view) {
        super(view);
        initDadaGson(this);
        model = new AccoundAddModel(this);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestId, String eCode, String eMsg) {
        getAttachView().onFail(requestId, eCode, eMsg);
    }

    @Override
    public void onDataSuccess(int requestId, aGsonData data) {
        // Ids other than the three listed fall through silently.
        switch (requestId) {
            case 1031://添加 银行卡账户
                getAttachView().onBankCardSuccess();
                break;
            case 1032://添加 支付宝账户
                getAttachView().onBankZHISuccess();
                break;
            case 1028:
                getAttachView().onSendCodeMessage();
                break;
        }
    }


    public void addBankCardAccound() {
        if (isViewAttached()) {
            model.addBankCardAccound(getAttachView().getAddBankParmas(), 1031);

        }

    }

    public void addZhiAccound() {
        if (isViewAttached()) {
            model.addZhiAccound(getAttachView().getAddZHIParmas(), 1032);

        }

    }

    public void sendPhoneCode() {
        if (isViewAttached()) {
            model.sendPhoneCode(getAttachView().sendPhoneCodeParmas(), 1028);
        }
    }
}
