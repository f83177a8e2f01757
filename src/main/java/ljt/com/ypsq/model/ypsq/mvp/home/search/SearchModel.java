/*
 * Sends the three search requests. Each one turns the map into a request body with getRequestBody
 * and hands the service call and request code to the inherited net method.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.search;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;

public class SearchModel extends BaseModel3 implements SearchContract.Model {
    /**
     * The presenter given here is the one the base model is built with; SearchPresenter passes
     * itself.
     */
    public SearchModel(BasePresenter3 mPresenter) {
        super(mPresenter);
    }


    @Override
    public void getHistorySearchKey(Map<String, Object> map,int requestCode) {
        net(getService().ypsq_get_history_key(getRequestBody(map)),requestCode);
    }

    @Override
    public void getHotSearchKey(Map<String, Object> map,int requestCode) {
        net(getService().ypsq_get_hot_key(getRequestBody(map)),requestCode);
    }

    @Override
    public void toSearchGoods(Map<String, Object> map,int requestCode) {
        net(getService().ypsq_search_goods_list(getRequestBody(map)),requestCode);
    }

}
