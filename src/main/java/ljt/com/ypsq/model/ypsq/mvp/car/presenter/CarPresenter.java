/*
 * Connects the cart view to CarModel. Each trigger reads the current parameters from the view and
 * forwards them to the model with a fixed request code. When a reply succeeds, onDataSuccess
 * switches on that code and calls the View callback for the same operation.
 */
package ljt.com.ypsq.model.ypsq.mvp.car.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.car.contract.CarContract;
import ljt.com.ypsq.model.ypsq.mvp.car.model.CarModel;

public class CarPresenter extends BasePresenter3<CarContract.View> implements CarContract.Presenter { // 购物车
    /**
     * Created in the constructor and used by every trigger method.
     */
    private CarModel model;

    /**
     * The codes 6015 to 6019 must stay distinct, because onDataSuccess tells the replies apart
     * only by these values.
     */
    public final int GET_CAR_GOODS_LIST = 6015; // 获取购物车的商品
    public final int CHANGE_GOODS_NUM = 6016; // 改变商品个数
    public final int CHANGE_GOODS_SELECTED = 6017; // 改变商品是否选中状态
    public final int DELETE_GOODS_FORM_CAR = 6018; // 删除商品
    public final int CHANGE_ALL_GOODS_SELECTED = 6019; // 改变全部商品的选中状态

    public CarPresenter(CarContract.View baseView) {
        super(baseView);
        // Passing this lets the model's base class route replies back to this presenter.
        model = new CarModel(this);
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public void onDataSuccess(int requestCode, NetResult rResult) {
        // For example, a reply tagged 6016 reaches onChangeGoodsNumResult. Any code outside 6015
        // to 6019 falls to default and is dropped.
        switch (requestCode) {
            case GET_CAR_GOODS_LIST:
                mView.onGetGetCarGoodsListResult(rResult);
                break;

            case CHANGE_GOODS_NUM:
                mView.onChangeGoodsNumResult(rResult);
                break;

            case CHANGE_GOODS_SELECTED:
                mView.onChangeGoodsIsSelectedStateResult(rResult);
                break;

            case DELETE_GOODS_FORM_CAR:
                mView.onDeleteGoodsFormCarResult(rResult);
                break;

            case CHANGE_ALL_GOODS_SELECTED:
                mView.onChangeAllGoodsIsSelectedStateResult(rResult);
                break;

            default:
                break;
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        // The presenter itself serves as the listener for success and error replies.
        return this;
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void toGetCarGoodsList() { // 获取购物车的商品
        // The view's params getter is called at send time, so it must be ready when this trigger
        // runs.
        model.toGetCarGoodsList(mView.getGetCarGoodsListParams(), GET_CAR_GOODS_LIST);
    }

    @Override
    public void toChangeGoodsNum() { // 改变商品个数
        model.toChangeGoodsNum(mView.getChangeGoodsNumParams(), CHANGE_GOODS_NUM);
    }

    @Override
    public void toChangeGoodsIsSelectedState() { // 改变商品是否被选中
        model.toChangeGoodsIsSelectedState(mView.getChangeGoodsIsSelectedStateParams(), CHANGE_GOODS_SELECTED);
    }

    @Override
    public void toDeleteGoodsFormCar() { // 删除商品
        model.toDeleteGoodsFormCar(mView.getDeleteGoodsFormCarParams(), DELETE_GOODS_FORM_CAR);
    }

    @Override
    public void toChangeAllGoodsIsSelectedState() { // 改变全部商品的选中状态
        model.toChangeAllGoodsIsSelectedState(mView.getChangeAllGoodsIsSelectedStateParams(), CHANGE_ALL_GOODS_SELECTED);
    }
}
