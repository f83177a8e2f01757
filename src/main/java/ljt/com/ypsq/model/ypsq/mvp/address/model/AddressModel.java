/*
 * Turns each address operation into an HTTP call: the View's parameter map is serialized to a JSON
 * body, passed to the matching ApiService endpoint, and enqueued through BaseModel3.net with the
 * caller's request code. Each reply returns to this model as the listener and is forwarded to the
 * presenter given to the constructor, so nothing is parsed here.
 */
package ljt.com.ypsq.model.ypsq.mvp.address.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.address.contract.AddressContract;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;

public class AddressModel extends BaseModel3 implements AddressContract.Model {
    /**
     * The presenter is kept by BaseModel3 and receives every raw reply or failure from these
     * calls.
     */
    public AddressModel(BasePresenter3 presenter) {
        super(presenter);
    }

    @Override
    public void getAddressList(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_me_address_list(getRequestBody(params)), requestCode);
    }

    @Override
    public void getAddressMessageById(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_me_address_message(getRequestBody(params)), requestCode);
    }

    @Override
    public void toAddAddress(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_me_add_address(getRequestBody(params)), requestCode);
    }

    @Override
    public void toUpdateAddress(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_me_update_address(getRequestBody(params)), requestCode);
    }

    @Override
    public void toDeleteAddress(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_me_delete_address(getRequestBody(params)), requestCode);
    }
}
