/*
 * Fetches the rent house list. It turns the parameter map into a request body, calls the rent
 * house service method, and passes that call with its request code to the inherited net method.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.house.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.house.contract.RentHouseContract;

public class RentHouseModel extends BaseModel3 implements RentHouseContract.Model {

    public RentHouseModel(BasePresenter3 presenter3) {
        super(presenter3);
    }

    @Override
    public void getRentHouseList(Map<String, Object> param, int netWorkType) {
        net(getService().ypsq_rent_house_icon(getRequestBody(param)), netWorkType);
    }
}
