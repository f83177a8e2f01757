/*
 * Sets out the goods-detail screen's contract. The View supplies parameter maps for the
 * liked-goods list, the group-buy goods, reviews, the purchase dialog, dialog specifications and
 * add-to-cart, and receives the replies. Most replies arrive as GsonData; only add-to-cart returns
 * the whole NetResult. Dialog and add-to-cart calls carry an int type, which the Model uses to
 * choose an endpoint.
 */
package ljt.com.ypsq.model.ypsq.mvp.goodsdetail.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface GoodsMessageContract {
    interface View extends BaseViewInterface3 {
        Map<String, Object> getGoodsMessageLikeGoodsParams(); // 获取商品详情最下面喜欢的商品

        /**
         * Serves both the liked-goods and the group-buy requests, so it receives two different
         * lists.
         */
        void onGoodsResult(GsonData result); // 获取商品详情喜欢的商品和拼团商品


        Map<String, Object> getGoodsPingJiaMessageParams(); // 获取商品详情评价

        void onPingJiaResult(GsonData result); // 获取商品详情评价


        /**
         * Has no callback of its own; its replies arrive through onGoodsResult.
         */
        Map<String, Object> getGoodsMessagePinGoodsParams(); // 获取商品详情拼团商品


        Map<String, Object> getGoodsDialogMessage(); // 获取弹出框参数

        void onGoodsDialogResult(GsonData result); // 获取弹出框数据


        Map<String, Object> getGoodsDialogPrice(); // 获取弹出框参数

        void onGoodsDialogGuiResult(GsonData result); // 获取弹出框的规格数据


        Map<String, Object> getAddCarParams(); // 添加商品到购物车

        void onAddCarResult(NetResult result); // 添加商品到购物车
    }

    interface Model {
        void getGoodsMessageLikeGoods(Map<String, Object> params, int requestCode); // 获取商品详情最下面喜欢的商品

        void getGoodsPingJiaMessage(Map<String, Object> params, int requestCode); // 获取商品详情评价

        void getGoodsMessagePinGoods(Map<String, Object> params, int requestCode); // 获取商品详情拼团商品

        /**
         * dialogType values 0, 1 and 3 pick one endpoint in GoodsMessageModel; any other value
         * picks another.
         */
        void getGoodsDialogMessage(Map<String, Object> params, int requestCode, int dialogType); // 获取弹出框数据

        void getGoodsDialogPrice(Map<String, Object> params, int requestCode, int dialogType); // 获取弹出框的规格数据

        /**
         * In GoodsMessageModel, type 0 uses the group endpoint and any other value uses the single
         * endpoint.
         */
        void toAddGoodsToCar(Map<String, Object> params, int requestCode, int type); // 添加商品到购物车
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        void getGoodsMessageLikeGoods(); // 获取商品详情最下面喜欢的商品

        void getGoodsPingJiaMessage(); // 获取商品详情评价

        void getGoodsMessagePinGoods(); // 获取商品详情拼团商品

        void getGoodsDialogMessage(int dialogType); // 获取弹出框数据

        void getGoodsDialogPrice(int dialogType); // 获取弹出框的规格数据

        void toAddGoodsToCar(int type); // 添加商品到购物车
    }
}
