/*
 * Sends the four order requests through the service inherited from BaseModel3. Each time it wraps
 * the parameter map with getRequestBody and passes the caller's request code through to net.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.contract.CleannerContract;

public class CleannerModel extends BaseModel3 implements CleannerContract.Model {
    /**
     * CleannerPresenter passes itself here, and the codes it sends are the ones its onDataSuccess
     * switches on.
     */
    public CleannerModel(BasePresenter3 presenters) {
        super(presenters);
    }

    @Override
    public void toSureOrderAddress(Map<String, Object> params, int code) {
        net(getService().ypsq_cleann_address(getRequestBody(params)), code);
    }

    @Override
    public void toCreateOrder(Map<String, Object> params, int code) {
        net(getService().ypsq_cleann_create_order(getRequestBody(params)), code);
    }

    @Override
    public void toPayOrder(Map<String, Object> params, int code) {
        net(getService().ypsq_cleann_pay_order(getRequestBody(params)), code);
    }

    @Override
    public void toGetOrderList(Map<String, Object> params, int code) {
        net(getService().ypsq_cleann_get_list(getRequestBody(params)), code);
    }
}
