/*
 * Fetches account details. When a view is attached, getAccoundMessage sends the view's parameters
 * under request id 1030, and the base class parses the reply. On a success code, onDataSuccess
 * takes the bank card and mobile from the reply data and passes them to the view; error codes
 * reach the view through onFail.
 */
package ljt.com.ypsq.model.fxw.accound.accoundMessage;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

/**
 * 获取账户信息
 */

public class AccoundMessagePresenter extends BasePresenter<AccoundMessageInterface> implements BasePresenter.InetSuccessGson {
    private AccoundMessageModel model;


    public AccoundMessagePresenter(AccoundMessageInterface view) {
        super(view);
        model = new AccoundMessageModel(this);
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
        switch (requestId) {
            case 1030://账户信息
                getAttachView().onAccoundMessage(data.getBank_card(),data.getMobile());
                break;
        }
    }

    public void getAccoundMessage() {
        if (isViewAttached()) {
            model.getAccoundMessage(getAttachView().getAccoundParams(), 1030);
        }

    }
}
