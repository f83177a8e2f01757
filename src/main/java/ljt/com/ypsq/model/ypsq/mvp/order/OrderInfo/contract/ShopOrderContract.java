/*
 * Declares the model, view and presenter sides for order screens. These screens list orders and
 * load their details for both shop and tuan orders, fetch a warehouse code, quit or sure both
 * plain and group orders, apprease goods with images and look up trans info. The presenter takes a
 * parameter map from a View getter and passes it to the Model method of the same name with a
 * request code. The reply comes back through the matching View callback. The apprease request is
 * the only one that also carries files, taken from getImageFileParams alongside getAppreaseParams.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.contract;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface ShopOrderContract {
    interface Model {
        void toGetShopOrderList(Map<String, Object> params, int requestCode);

        void toGetWareHouseCode(Map<String, Object> params, int requestCode);

        void toGetShopOrderDetails(Map<String, Object> params, int requestCode);

        void toGetTuanOrderList(Map<String, Object> params, int requestCode);

        void toGetTuanOrderDetails(Map<String, Object> params, int requestCode);

        void toQuitOrder(Map<String, Object> params, int requestCode);

        void toSureOrder(Map<String, Object> params, int requestCode);

        void toSureGroupOrder(Map<String, Object> params, int requestCode);

        void toQuitGroupOrder(Map<String, Object> params, int requestCode);

        /**
         * This is the only model method that takes two maps. The files and the fields go out
         * together in one request, so the view must supply both before the call.
         */
        void toAppreaseOrderGoods(Map<String, File> fileMap, Map<String, Object> params, int requestCode);

        void toLookTransInfo(Map<String, Object> params, int requestCode);
    }

    interface View extends BaseViewInterface3 {
        Map<String, Object> getShopOrderListParams();

        Map<String, Object> getGetWareHouseCodeParams();

        Map<String, Object> getShopOrderDetailsParams();

        Map<String, Object> getTuanOrderListParams();

        Map<String, Object> getTuanOrderDetailsParams();

        Map<String, Object> getQuitOrderParams();

        Map<String, Object> getSureOrderParams();

        Map<String, Object> getSureGroupOrderParams();

        Map<String, Object> getQuitGroupOrderParams();

        Map<String, Object> getAppreaseParams();

        /**
         * Supplies the files that go with getAppreaseParams. This is the only getter that returns
         * File values.
         */
        Map<String, File> getImageFileParams();

        Map<String, Object> getLookTransInfoParams();

        void onGetShopOrderListResult(NetResult netResult);

        void onGetWareHouseCodeResult(NetResult netResult);

        void onGetShopOrderDetailsResult(NetResult netResult);

        void onGetTuanOrderListResult(NetResult netResult);

        void onGetTuanOrderDetailsResult(NetResult netResult);

        void onQuitOrderResult(NetResult netResult);

        void onSureOrderResult(NetResult netResult);

        void onSureGroupOrderResult(NetResult netResult);

        void onQuitGroupOrderResult(NetResult netResult);

        void onApraseResult(NetResult netResult);

        void onLookTransInfoResult(NetResult netResult);
    }

    /**
     * The triggers take no arguments, so their inputs can only come from the View getters.
     */
    interface Presenter extends BasePresenter3.InetSuccessGson {
        void toGetShopOrderList();

        void toGetWareHouseCode();

        void toGetShopOrderDetails();

        void toGetTuanOrderList();

        void toGetTuanOrderDetails();

        void toQuitOrder();

        void toSureOrder();

        void toSureGroupOrder();

        void toQuitGroupOrder();

        void toAppreaseOrderGoods();

        void toLookTransInfo();
    }
}
