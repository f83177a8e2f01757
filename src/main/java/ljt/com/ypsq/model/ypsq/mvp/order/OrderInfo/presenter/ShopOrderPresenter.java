/*
 * Connects the order screens to ShopOrderModel for shop and group orders. Each toX method asks the
 * view for its request parameters at call time and hands them to the model with a fixed request
 * code. When a reply arrives, onDataSuccess switches on that code and calls the matching view
 * callback with the result. The model is built in the constructor with this presenter as its
 * argument, so the view must be able to supply parameters before any toX call.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.contract.ShopOrderContract;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.model.ShopOrderModel;

public class ShopOrderPresenter extends BasePresenter3<ShopOrderContract.View> implements ShopOrderContract.Presenter { // 订单
    private ShopOrderModel model;

    /**
     * OrderGoodsListFragment.onFail reads 4321/4322 as the list requests and 4328 as the pickup
     * code request, so these values must not change.
     */
    public final int GET_SHOP_ORDER_LIST = 4321; // 商城订单列表
    public final int GET_TUAN_ORDER_LIST = 4322; // 拼团订单列表
    public final int GET_SHOP_ORDER_DETAILS = 4323; // 商城订单详情
    public final int GET_TUAN_ORDER_DETAILS = 4324; // 拼团订单详情
    /**
     * All eleven codes are distinct constant variables, which is what lets them be case labels in
     * onDataSuccess; a reused value would route a reply to the wrong callback.
     */
    public final int QUIT_ORDER = 4325; // 取消订单
    public final int QUIT_GROUP_ORDER = 4326; // 取消拼团订单
    public final int SURE_ORDER = 4327; // 确认收货
    public final int GET_WAREHOUSE_CODE = 4328; // 自提码
    public final int SURE_GROUP_ORDER = 4329; // 拼团确认收货
    public final int APPREASE_ORDER_GOODS = 4330; // 评价商品
    public final int LOOK_TRANS_INFO = 4331; // 物流信息

    public ShopOrderPresenter(ShopOrderContract.View baseView) {
        super(baseView);
        // The model is given this presenter, whose getInetSuccessGsonListener returns itself.
        model = new ShopOrderModel(this);
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public void onDataSuccess(int requestCode, NetResult rResult) {
        // For example, a reply tagged 4328 reaches onGetWareHouseCodeResult, while an unknown code
        // falls to default and is dropped.
        switch (requestCode) {
            case GET_SHOP_ORDER_LIST:
                mView.onGetShopOrderListResult(rResult);
                break;

            case GET_TUAN_ORDER_LIST:
                mView.onGetTuanOrderListResult(rResult);
                break;

            case GET_SHOP_ORDER_DETAILS:
                mView.onGetShopOrderDetailsResult(rResult);
                break;

            case GET_TUAN_ORDER_DETAILS:
                mView.onGetTuanOrderDetailsResult(rResult);
                break;

            case QUIT_ORDER:
                mView.onQuitOrderResult(rResult);
                break;

            case QUIT_GROUP_ORDER:
                mView.onQuitGroupOrderResult(rResult);
                break;

            case SURE_ORDER:
                mView.onSureOrderResult(rResult);
                break;

            case GET_WAREHOUSE_CODE:
                mView.onGetWareHouseCodeResult(rResult);
                break;

            case SURE_GROUP_ORDER:
                mView.onSureGroupOrderResult(rResult);
                break;

            case APPREASE_ORDER_GOODS:
                mView.onApraseResult(rResult);
                break;

            case LOOK_TRANS_INFO:
                mView.onLookTransInfoResult(rResult);
                break;

            default:
                break;
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        // The presenter is its own success listener, which is why onDataSuccess above carries the
        // replies.
        return this;
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void toGetShopOrderList() { // 商城订单列表
        model.toGetShopOrderList(mView.getShopOrderListParams(), GET_SHOP_ORDER_LIST);
    }

    @Override
    public void toGetWareHouseCode() { // 自提码
        model.toGetWareHouseCode(mView.getGetWareHouseCodeParams(), GET_WAREHOUSE_CODE);
    }

    @Override
    public void toGetShopOrderDetails() { // 商城订单详情
        model.toGetShopOrderDetails(mView.getShopOrderDetailsParams(), GET_SHOP_ORDER_DETAILS);
    }

    @Override
    public void toGetTuanOrderList() { // 拼团订单列表
        model.toGetTuanOrderList(mView.getTuanOrderListParams(), GET_TUAN_ORDER_LIST);
    }

    @Override
    public void toGetTuanOrderDetails() { // 拼团订单详情
        model.toGetTuanOrderDetails(mView.getTuanOrderDetailsParams(), GET_TUAN_ORDER_DETAILS);
    }

    @Override
    public void toQuitOrder() { // 取消订单
        model.toQuitOrder(mView.getQuitOrderParams(), QUIT_ORDER);
    }

    @Override
    public void toSureOrder() { // 确认收货
        model.toSureOrder(mView.getSureOrderParams(), SURE_ORDER);
    }

    @Override
    public void toSureGroupOrder() { // 拼团确认收货
        model.toSureGroupOrder(mView.getSureGroupOrderParams(), SURE_GROUP_ORDER);
    }

    @Override
    public void toQuitGroupOrder() { // 取消拼团订单
        model.toQuitGroupOrder(mView.getQuitGroupOrderParams(), QUIT_GROUP_ORDER);
    }

    @Override
    public void toAppreaseOrderGoods() { // 评价商品
        // The only request built from two view sources: the image files and the evaluation form,
        // sent together under APPREASE_ORDER_GOODS.
        model.toAppreaseOrderGoods(mView.getImageFileParams(), mView.getAppreaseParams(), APPREASE_ORDER_GOODS);
    }

    @Override
    public void toLookTransInfo() { // 物流信息
        model.toLookTransInfo(mView.getLookTransInfoParams(), LOOK_TRANS_INFO);
    }
}
