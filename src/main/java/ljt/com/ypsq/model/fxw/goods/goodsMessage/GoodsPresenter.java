/*
 * Connects a GoodsInterface view to GoodsModel for goods info (1010), card collection (1012),
 * countdown finish (1011) and purchase (1048). Each request method reads its parameters from the
 * view and fires the matching model call. onDataSuccess reacts per code: it sends a view callback,
 * shows a toast on the application context, or both.
 */
package ljt.com.ypsq.model.fxw.goods.goodsMessage;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.utils.CommonUtils;

public class GoodsPresenter extends BasePresenter<GoodsInterface> implements
        BasePresenter.InetSuccessGson {
    /**
     * Created in the field initializer, which runs after super(...) returns and before
     * initDadaGson, so the model holds this presenter from the start.
     */
    private GoodsModel model = new GoodsModel(this);
    public GoodsPresenter(GoodsInterface goodsInterface) {
        super(goodsInterface);
        initDadaGson(this);
    }

    /**
     * These four methods call getAttachView without checking isViewAttached, so a view must be
     * attached when they are called.
     */
    public void getGoods(){
        model.getGoodsMessage(getAttachView().getGoodsParams(),1010);
    }
    public void collectCard(){
        model.collectCard(getAttachView().getCollectCardParams(),1012);
    }
    public void countDownTimeFinish(){
        model.countDownTimeFinish(getAttachView().getFinishTimeParams(),1011);
    }
    public void buyCard(){
        model.buyCard(getAttachView().buyCardParams(),1048);
    }
    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {
        getAttachView().onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onDataSuccess(int code, aGsonData aGsonData) {
        switch (code){
            case 1010:
                getAttachView().onGoodsSuccessful(aGsonData.getCoupons());
                break;
            // A successful card collection triggers nothing: no view callback and no toast.
            case 1012:
                break;
            // When the countdown finishes, only a toast is shown; the view gets no callback.
            case 1011:
                CommonUtils.showToast(MyApplication.context,"任务完成");
                break;
            case 1048:
                // The view is notified first, then the success toast is shown.
                getAttachView().onBuySuccessful();
                CommonUtils.showToast(MyApplication.context,"兑换成功");
                break;
            default:
                break;
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
