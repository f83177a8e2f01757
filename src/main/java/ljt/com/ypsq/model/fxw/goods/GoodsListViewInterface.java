/*
 * View contract for goods lists: one parameter supplier and one result callback for the library
 * request, and another pair for the list request.
 */
package ljt.com.ypsq.model.fxw.goods;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.GoodsBean;
import ljt.com.ypsq.model.fxw.bean.GoodsLib;

public interface GoodsListViewInterface extends BaseViewInterface {
    Map<String, Object> getGoodsLibParams();
    Map<String, Object> getGoodsListParams();

    void onGoodsLib(List<GoodsLib> goodsLib);

    void onGoodsList(List<GoodsBean> goodsList);
}
