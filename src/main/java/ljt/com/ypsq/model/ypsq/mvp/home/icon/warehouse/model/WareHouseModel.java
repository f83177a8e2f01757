/*
 * Sends the warehouse-list request: the parameter map is wrapped by getRequestBody, and the
 * service call goes with the caller's message code to the inherited net helper.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.warehouse.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.warehouse.contract.WareHouseContract;

/**
 * Holds no state of its own; all request handling beyond choosing the endpoint is inherited from
 * BaseModel3.
 */
public class WareHouseModel extends BaseModel3 implements WareHouseContract.Model {

    public WareHouseModel(BasePresenter3 mPresenter3) {
        super(mPresenter3);
    }

    @Override
    public void toGetWareHouseList(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_get_warehouse_list(getRequestBody(mapParams)), mMessageWhat);
    }
}
