/*
 * Sends the card list request and hands each reply back to its CardPresenter. getCardList turns
 * the parameter map into JSON and passes it to app_card_list through net with the caller's request
 * code. Replies come back through onResponse or onFailure, both of which forward to the presenter.
 */
package ljt.com.ypsq.model.fxw.card;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class CardModel extends BaseModel2 {
    private CardPresenter presenter;
    public CardModel(CardPresenter presenter) {
        this.presenter=presenter;
    }


    /**
     * Only errCode and errMessage reach the presenter. data is dropped here.
     */
    @Override
    public void onFailure(int requestCode, String errCode, String errMessage, String data) {

            presenter.onFail(requestCode,errCode,errMessage);

    }

    @Override
    public void onResponse(int requestCode, String json) throws JSONException {
            // The json string is handed on unparsed, together with the request code that net was
            // given.
            presenter.onSuccess(requestCode,json);
    }

    public void getCardList(Map<String, Object> params, int request) {
        Gson gson=new Gson();
        // The request code is carried through net unchanged so that it reaches onResponse or
        // onFailure, where the presenter uses it to route the reply.
        net(getService().app_card_list(getRequestBody(gson.toJson(params))),request);
    }
}
