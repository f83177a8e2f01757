/*
 * Sends the four goods-library requests through the service inherited from BaseModel3, passing
 * each request code on to net so that the owning presenter can tell the replies apart.
 */
package ljt.com.ypsq.model.ypsq.mvp.goodslib.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.goodslib.contract.GoodsLibContract;

public class GoodsLibModel extends BaseModel3 implements GoodsLibContract.Model {
    /**
     * The presenter given here is handed to BaseModel3, and GoodsLibPresenter passes itself.
     */
    public GoodsLibModel(BasePresenter3 presenters) {
        super(presenters);
    }

    @Override
    public void getGoodsLibFirst(Map<String, Object> params, int code) {
        // Only this request passes the parameter map unchanged; the other three wrap it with
        // getRequestBody first.
        net(getService().ypsq_home_get_goods_lib(params),code);
    }

    @Override
    public void getGoodsLibSecond(Map<String, Object> params, int code) {
        net(getService().ypsq_app_goods_lib_second(getRequestBody(params)),code);
    }

    @Override
    public void getGoodsList(Map<String, Object> params, int code) {
        net(getService().ypsq_app_goods_list_by_second_lib(getRequestBody(params)),code);
    }

    @Override
    public void getGoodsListByFirstLib(Map<String, Object> params, int code) {
        net(getService().ypsq_app_goods_list_by_first_lib(getRequestBody(params)),code);
    }
}
