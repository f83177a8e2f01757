/*
 * Maps each shop and group order request to a Retrofit call on the shared service and starts it
 * through the inherited net helper, using the caller's request code. Ten of the eleven methods
 * wrap the parameter map with getRequestBody. The exception is toAppreaseOrderGoods, which builds
 * a combined body from a file map and a parameter map with getRequestMixBody. No method inspects
 * the response; the request code is what ties each reply back to the call that caused it.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.model;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.contract.ShopOrderContract;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class ShopOrderModel extends BaseModel3 implements ShopOrderContract.Model {
    /**
     * The owning presenter is passed up to BaseModel3.
     */
    public ShopOrderModel(BasePresenter3 presenter) {
        super(presenter);
    }

    @Override
    public void toGetShopOrderList(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_shop_order_list(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toGetWareHouseCode(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_order_wareHouse_code(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toGetShopOrderDetails(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_shop_order_detail(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toGetTuanOrderList(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_tuan_order_list(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toGetTuanOrderDetails(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_tuan_ordeer_detail(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toQuitOrder(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_quit_order(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toSureOrder(Map<String, Object> params, int requestCode) {
        // Plain and group orders each have their own sure endpoint, and likewise their own quit
        // endpoint. The caller has to choose the method that fits the order kind.
        Call<String> call = getService().ypsq_sure_order_handle(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toSureGroupOrder(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_sure_group_order_handle(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toQuitGroupOrder(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_quit_group_order(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toAppreaseOrderGoods(Map<String, File> fileMap, Map<String, Object> params, int requestCode) {
        // Uses getRequestMixBody instead of getRequestBody so that the files in fileMap travel in
        // the same request as the fields in params.
        Call<String> call = getService().ypsq_me_apprease_goods(getRequestMixBody(fileMap, params));
        net(call, requestCode);
    }

    @Override
    public void toLookTransInfo(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_order_trains_info(getRequestBody(params));
        net(call, requestCode);
    }
}
