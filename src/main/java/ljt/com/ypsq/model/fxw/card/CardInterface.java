/*
 * Contract for the card list screen: the view supplies the request parameters and receives the
 * goods list, which can be null.
 */
package ljt.com.ypsq.model.fxw.card;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.GoodsBean;

public interface CardInterface extends BaseViewInterface {
    Map<String, Object> getRequestParams();

    void onResultOk(List<GoodsBean> list);
}
