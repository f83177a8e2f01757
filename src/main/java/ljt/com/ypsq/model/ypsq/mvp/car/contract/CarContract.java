/*
 * Sets out the cart screen's contract across three roles. The View builds a parameter map for each
 * of five cart operations and receives each server reply as a NetResult. The Model sends a map
 * tagged with an integer request code. The Presenter exposes no-argument triggers that join the
 * two. Each operation appears once in each role, so adding one means a params getter and a result
 * callback on View, a Model method and a Presenter method.
 */
package ljt.com.ypsq.model.ypsq.mvp.car.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface CarContract {
    interface View extends BaseViewInterface3 {
        /**
         * The presenter calls this when the request is sent, so the map should reflect the view's
         * state at that moment.
         */
        Map<String, Object> getGetCarGoodsListParams(); // 获取购物车的商品

        void onGetGetCarGoodsListResult(NetResult result); // 获取购物车的商品


        Map<String, Object> getChangeGoodsNumParams(); // 改变商品个数

        void onChangeGoodsNumResult(NetResult result); // 改变商品个数


        Map<String, Object> getChangeGoodsIsSelectedStateParams(); // 改变商品是否选中状态

        void onChangeGoodsIsSelectedStateResult(NetResult result); // 改变商品是否选中状态


        Map<String, Object> getDeleteGoodsFormCarParams(); // 删除商品

        void onDeleteGoodsFormCarResult(NetResult result); // 删除商品


        Map<String, Object> getChangeAllGoodsIsSelectedStateParams(); // 改变全部商品的选中状态

        void onChangeAllGoodsIsSelectedStateResult(NetResult result); // 改变全部商品的选中状态
    }

    interface Model {
        /**
         * The presenter passes its own constant as requestCode and matches it in onDataSuccess to
         * pick the View callback.
         */
        void toGetCarGoodsList(Map<String, Object> params, int requestCode); // 获取购物车的商品

        void toChangeGoodsNum(Map<String, Object> params, int requestCode); // 改变商品个数

        void toChangeGoodsIsSelectedState(Map<String, Object> params, int requestCode); // 改变商品是否被选中

        void toDeleteGoodsFormCar(Map<String, Object> params, int requestCode); // 删除商品

        void toChangeAllGoodsIsSelectedState(Map<String, Object> params, int requestCode); // 改变全部商品的选中状态
    }

    /**
     * Extends the success/error listener interface, so an implementing presenter also receives the
     * network replies itself.
     */
    interface Presenter extends BasePresenter3.InetSuccessGson {
        void toGetCarGoodsList(); // 获取购物车的商品

        void toChangeGoodsNum(); // 改变商品个数

        void toChangeGoodsIsSelectedState(); // 改变商品是否选中状态

        void toDeleteGoodsFormCar(); // 删除商品

        void toChangeAllGoodsIsSelectedState(); // 改变全部商品的选中状态
    }
}
