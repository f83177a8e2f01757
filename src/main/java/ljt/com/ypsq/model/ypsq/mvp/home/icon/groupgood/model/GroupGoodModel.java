/*
 * Fetches the group goods list. It turns the parameter map into a request body, calls the group
 * goods service method, and passes that call with its request code to the inherited net method.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.groupgood.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.groupgood.contract.GroupGoodContract;

public class GroupGoodModel extends BaseModel3 implements GroupGoodContract.Model {
    public GroupGoodModel(BasePresenter3 p) {
        super(p);
    }

    @Override
    public void getGroupGoodsList(Map<String, Object> param, int netWorkType) {
        net(getService().ypsq_group_goods_icon(getRequestBody(param)), netWorkType);
    }
}
