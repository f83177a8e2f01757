/*
 * Sends each goods-detail request to its service endpoint, with the parameter map wrapped as a
 * request body. For dialog data, dialog prices and add-to-cart, an int type chooses among several
 * endpoints. The like and group-buy list calls pass true as net's first flag; every other call
 * passes false, false.
 */
package ljt.com.ypsq.model.ypsq.mvp.goodsdetail.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.goodsdetail.contract.GoodsMessageContract;

public class GoodsMessageModel extends BaseModel3 implements GoodsMessageContract.Model {
    public GoodsMessageModel(BasePresenter3 presenter) {
        super(presenter);
    }

    @Override
    public void getGoodsMessageLikeGoods(Map<String, Object> map, int requestCode) { // 获取商品详情最下面喜欢的商品
        // Same flags as the group-buy call below, so both reply paths end at onGoodsResult in the
        // same way.
        net(getService().ypsq_app_like_goods_message(getRequestBody(map)), requestCode, true, false);
    }

    @Override
    public void getGoodsPingJiaMessage(Map<String, Object> map, int requestCode) { // 获取商品详情评价
        net(getService().ypsq_app_goods_ping_jia_message(getRequestBody(map)), requestCode, false, false);
    }

    @Override
    public void getGoodsMessagePinGoods(Map<String, Object> map, int requestCode) { // 获取商品详情拼团商品
        net(getService().ypsq_app_pin_goods_message(getRequestBody(map)), requestCode, true, false);
    }

    @Override
    public void getGoodsDialogMessage(Map<String, Object> map, int requestCode, int type) { // 获取弹出框数据
        // Types 0, 1 and 3 use the cart dialog endpoint. Anything else, such as 2 or a negative
        // value, uses the group dialog endpoint.
        if (type == 0 || type == 1 || type == 3) {
            net(getService().ypsq_goods_message_dialog_car(getRequestBody(map)), requestCode, false, false);
        } else {
            net(getService().ypsq_goods_message_dialog_group(getRequestBody(map)), requestCode, false, false);
        }
    }

    @Override
    public void getGoodsDialogPrice(Map<String, Object> map, int requestCode, int type) { // 获取弹出框的规格数据（普通商品，拼团商品）
        // The three checks are exclusive, so at most one request is sent. For example, type 3
        // matches the same price endpoint as 0, while type 4 sends nothing, and
        // onGoodsDialogGuiResult never fires for it.
        if (type == 0 || type == 3) {
            net(getService().ypsq_goods_message_dialog_price(getRequestBody(map)), requestCode, false, false);
        }
        if (type == 1) {
            net(getService().ypsq_goods_message_dialog_single_price(getRequestBody(map)), requestCode, false, false);
        }
        if (type == 2) {
            net(getService().ypsq_goods_message_dialog_group_price(getRequestBody(map)), requestCode, false, false);
        }
    }

    @Override
    public void toAddGoodsToCar(Map<String, Object> params, int requestCode, int type) { // 添加商品到购物车
        // Type 0 means group here, although type 0 means the cart endpoint in the dialog methods
        // above; every other value adds as a single item.
        if (type == 0) {
            net(getService().ypsq_add_group_goods_to_car(getRequestBody(params)), requestCode, false, false);
        } else {
            net(getService().ypsq_add_single_goods_to_car(getRequestBody(params)), requestCode, false, false);
        }
    }
}
