/*
 * Turns each cart operation into a network call. The parameter map is wrapped as a request body,
 * sent to the matching service endpoint, and handed with its request code to the inherited net
 * helper. The presenter passed to the constructor goes to BaseModel3.
 */
package ljt.com.ypsq.model.ypsq.mvp.car.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.car.contract.CarContract;

public class CarModel extends BaseModel3 implements CarContract.Model { // 购物车

    public CarModel(BasePresenter3 presenter) {
        // The presenter reference is kept by the base class; CarPresenter passes itself here.
        super(presenter);
    }

    @Override
    public void toGetCarGoodsList(Map<String, Object> params, int requestCode) { // 获取购物车的商品
        // Uses the two-argument net overload, unlike GoodsMessageModel, which always passes two
        // extra boolean flags.
        net(getService().ypsq_get_car_goods_list(getRequestBody(params)), requestCode);
    }

    @Override
    public void toChangeGoodsNum(Map<String, Object> params, int requestCode) { // 改变商品个数
        net(getService().ypsq_get_change_goods_num(getRequestBody(params)), requestCode);
    }

    @Override
    public void toChangeGoodsIsSelectedState(Map<String, Object> params, int requestCode) { // 改变商品是否被选中
        net(getService().ypsq_get_change_single_goods_selected(getRequestBody(params)), requestCode);
    }

    @Override
    public void toDeleteGoodsFormCar(Map<String, Object> params, int requestCode) { // 删除商品
        net(getService().ypsq_get_delete_goods_from_car(getRequestBody(params)), requestCode);
    }

    @Override
    public void toChangeAllGoodsIsSelectedState(Map<String, Object> params, int requestCode) { // 改变全部商品的选中状态
        net(getService().ypsq_get_change_all_goods_selected(getRequestBody(params)), requestCode);
    }
}
