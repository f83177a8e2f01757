/*
 * Presenter for the card list. getCardList reads the parameters from the attached view and has
 * CardModel send them under request code 1039. Successful replies arrive as aGsonData in
 * onDataSuccess, and error codes arrive in onCodeError; both are passed to the view. The presenter
 * builds its own model and registers itself as the listener through getInetSuccessGsonListener.
 */
package ljt.com.ypsq.model.fxw.card;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class CardPresenter extends BasePresenter<CardInterface> implements BasePresenter.InetSuccessGson {

    private CardModel model;

    public CardPresenter(CardInterface pageInterface) {
        super(pageInterface);
        model = new CardModel(this);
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
        switch (requestCode){
            // This must match the code passed in getCardList, or the reply is dropped without any
            // notice.
            case 1039:
                // A null data becomes a null list for the view instead of an exception, so
                // onResultOk has to handle null.
                getAttachView().onResultOk(data==null?null:data.getGoods_list());
                break;
        }
    }

    public void getCardList() {
        // Nothing is sent while no view is attached, because the parameters come from the view.
        if (isViewAttached()){
            model.getCardList(getAttachView().getRequestParams(),1039);
        }
    }
}
