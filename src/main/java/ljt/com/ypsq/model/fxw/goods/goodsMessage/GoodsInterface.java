/*
 * View contract for the goods detail screen. It supplies parameter maps for four requests: goods
 * info, collecting a card, finishing the countdown and buying. Only goods info and buying have
 * success callbacks.
 */
package ljt.com.ypsq.model.fxw.goods.goodsMessage;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.GoodsBean;

public interface GoodsInterface extends BaseViewInterface {
    //获取商品信息的参数
    Map<String,Object> getGoodsParams();
    //获取商品信息后的回调方法
    void onGoodsSuccessful(GoodsBean specificBean);

    //获取加入卡包的参数
    Map<String,Object> getCollectCardParams();
    //倒计时结束的参数
    Map<String,Object> getFinishTimeParams();

    //购买参数
    Map<String,Object> buyCardParams();
    //购买成功
    void onBuySuccessful();

}
