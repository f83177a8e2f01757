/*
 * Connects an address View to an AddressModel. Each action pulls its parameters from the View when
 * invoked and sends them with a fixed code from 2080 to 2084. BasePresenter3 parses the reply and,
 * because this class registers itself as the listener, calls onDataSuccess here, which picks the
 * View callback by that same code.
 */
package ljt.com.ypsq.model.ypsq.mvp.address.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.address.contract.AddressContract;
import ljt.com.ypsq.model.ypsq.mvp.address.model.AddressModel;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;

public class AddressPresenter extends BasePresenter3<AddressContract.View> implements AddressContract.Presenter {
    /**
     * Created in the constructor after super returns; the base constructor's call to
     * getInetSuccessGsonListener does not touch it, so that order is sound.
     */
    private AddressModel model;

    public AddressPresenter(AddressContract.View view) {
        super(view);
        model = new AddressModel(this);
    }


    /**
     * 【我的地址】
     */
    @Override
    public void getAddressList() {
        // Reads mView directly, so this must only be called while the view is attached; after
        // detachView mView is null.
        model.getAddressList(mView.getAddressListParams(), 2080);
    }

    /**
     * 【我的地址详情】
     */
    @Override
    public void getAddressMessageById() {
        model.getAddressMessageById(mView.getAddressMessageByIdParams(), 2081);
    }

    /**
     * 【新增我的地址】
     */
    @Override
    public void toAddAddress() {
        model.toAddAddress(mView.getAddAddressParams(), 2082);
    }

    /**
     * 【修改我的收货地址】
     */
    @Override
    public void toUpdateAddress() {
        model.toUpdateAddress(mView.getUpdateAddressParams(), 2083);
    }

    /**
     * 【删除我的收货地址】
     */
    @Override
    public void toDeleteAddress() {
        model.toDeleteAddress(mView.getDeleteAddressParams(), 2084);
    }

    /**
     * The base constructor calls this before this class's fields are set; returning this routes
     * parsed replies to onDataSuccess below.
     */
    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void onCodeError(int requestCode, String statuscode, String message) {

    }

    @Override
    public void onDataSuccess(int requestCode, NetResult netResult) {
        // Each branch silently drops the response if the expected shape was not detected. The list
        // needs an array of objects, the details need an object, and add and update need a scalar
        // result. A reply that arrives after detachView is dropped.
        if (!isViewAttached())
            return;
        switch (requestCode) {
            case 2080:
                // gsonOutList is set only when the result array is empty or its first element is a
                // JSON object.
                if (netResult.gsonOutList != null)
                    mView.onAddressListResult(netResult.gsonOutList.getResult());
                break;
            case 2081:
                if (netResult.gsonOutData != null)
                    mView.onAddressMessageByIdResult(netResult.gsonOutData.getResult());
                break;
            case 2082:
                if (netResult.data != null)
                    mView.onAddAddressResult(netResult.data);
                break;
            case 2083:
                if (netResult.data != null)
                    mView.onUpdateAddressResult(netResult.data);
                break;
            case 2084:
                // Any reply that reached here passed the base class's status check, so delete
                // success is signalled with null whatever the body held.
                mView.onDeleteAddressResult(null);
                break;
        }
    }
}
