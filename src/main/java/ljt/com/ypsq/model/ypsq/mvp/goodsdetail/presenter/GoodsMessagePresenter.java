/*
 * Connects the goods-detail view to GoodsMessageModel. Each trigger reads the view's params, tags
 * the request with a code from 1001 to 1006, and passes any type unchanged. onDataSuccess uses
 * that code to unwrap the reply and call the matching View callback. Error replies are ignored.
 */
package ljt.com.ypsq.model.ypsq.mvp.goodsdetail.presenter;

import ljt.com.ypsq.model.ypsq.bean.GsonOutData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.goodsdetail.contract.GoodsMessageContract;
import ljt.com.ypsq.model.ypsq.mvp.goodsdetail.model.GoodsMessageModel;

public class GoodsMessagePresenter extends BasePresenter3<GoodsMessageContract.View> implements GoodsMessageContract.Presenter {
    private GoodsMessageModel messageModel;

    /**
     * The codes must stay distinct, because onDataSuccess uses them alone to route replies.
     */
    private final int GOODSMESSAGE_PIN = 1001;
    private final int GOODSMESSAGE_LIKE = 1002;
    private final int GOODSMESSAGE_PING_JIA = 1003;
    private final int GOODSMESSAGE_MESSAGE = 1004;
    private final int GOODSMESSAGE_DIALOG_PRICE= 1005;
    private final int GOODSMESSAGE_ADD_TO_CAR = 1006;

    public GoodsMessagePresenter(GoodsMessageContract.View baseView) {
        super(baseView);
        messageModel = new GoodsMessageModel(this);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {
    }

    @Override
    public void onDataSuccess(int requestCode, NetResult result) {
        // Group-buy (1001) and liked (1002) replies both go to onGoodsResult, and the view is not
        // told which request answered.
        if (requestCode == GOODSMESSAGE_PIN || requestCode == GOODSMESSAGE_LIKE) {
            GsonOutData out = result.gsonOutData;
            // If gsonOutData is null, nothing is delivered and the view's callback does not run.
            if (out != null) {
                mView.onGoodsResult(out.getResult());
            }
        }

        if (requestCode == GOODSMESSAGE_PING_JIA) {
            GsonOutData out = result.gsonOutData;
            if (out != null) {
                mView.onPingJiaResult(out.getResult());
            }
        }

        if (requestCode == GOODSMESSAGE_MESSAGE) {
            GsonOutData out = result.gsonOutData;
            if (out != null) {
                mView.onGoodsDialogResult(out.getResult());
            }
        }

        if (requestCode == GOODSMESSAGE_DIALOG_PRICE) {
            GsonOutData out = result.gsonOutData;
            if (out != null) {
                mView.onGoodsDialogGuiResult(out.getResult());
            }
        }

        // Unlike the other branches, this one checks result.data rather than gsonOutData, and
        // passes the whole NetResult on.
        if (requestCode == GOODSMESSAGE_ADD_TO_CAR && result.data != null) {
            mView.onAddCarResult(result);
        }
    }

    @Override
    public void initMessage() {
    }

    @Override
    public void getGoodsMessageLikeGoods() {
        messageModel.getGoodsMessageLikeGoods(mView.getGoodsMessageLikeGoodsParams(), GOODSMESSAGE_LIKE);
    }

    @Override
    public void getGoodsPingJiaMessage() {
        messageModel.getGoodsPingJiaMessage(mView.getGoodsPingJiaMessageParams(), GOODSMESSAGE_PING_JIA);
    }

    @Override
    public void getGoodsMessagePinGoods() {
        messageModel.getGoodsMessagePinGoods(mView.getGoodsMessagePinGoodsParams(), GOODSMESSAGE_PIN);
    }

    @Override
    public void getGoodsDialogMessage(int type) {
        // The type is not checked here; the model decides which endpoint it selects.
        messageModel.getGoodsDialogMessage(mView.getGoodsDialogMessage(), GOODSMESSAGE_MESSAGE, type);
    }

    @Override
    public void getGoodsDialogPrice(int type) {
        messageModel.getGoodsDialogPrice(mView.getGoodsDialogPrice(), GOODSMESSAGE_DIALOG_PRICE, type);
    }

    @Override
    public void toAddGoodsToCar(int type) { // 添加商品到购物车
        messageModel.toAddGoodsToCar(mView.getAddCarParams(), GOODSMESSAGE_ADD_TO_CAR, type);
    }
}
