/*
 * MVP contract for five address operations: fetching the list, fetching one entry's details,
 * adding, updating and deleting. For each operation the Presenter reads a parameter map from the
 * View, hands it to the Model with a request code, and the parsed reply comes back through
 * InetSuccessGson.onDataSuccess, which calls the View's matching result method. The View's
 * parameter getters are read at call time, so they must return current input whenever the
 * presenter method runs.
 */
package ljt.com.ypsq.model.ypsq.mvp.address.contract;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.Data;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface AddressContract {
    public interface View extends BaseViewInterface3 {
        Map<String, Object> getAddressListParams();

        void onAddressListResult(List<ListData> list);

        Map<String, Object> getAddressMessageByIdParams();

        void onAddressMessageByIdResult(GsonData gsonData);

        Map<String, Object> getAddAddressParams();

        void onAddAddressResult(Data data);

        Map<String, Object> getUpdateAddressParams();

        void onUpdateAddressResult(Data data);

        Map<String, Object> getDeleteAddressParams();

        /**
         * AddressPresenter always passes null here, so implementations must not read the argument.
         */
        void onDeleteAddressResult(Data data);
    }

    public interface Presenter extends BasePresenter3.InetSuccessGson {
        void getAddressList();

        void getAddressMessageById();

        void toAddAddress();

        void toUpdateAddress();

        void toDeleteAddress();
    }

    public interface Model {
        /**
         * requestCode is sent with the request and handed back with the reply so one presenter can
         * tell the five responses apart.
         */
        void getAddressList(Map<String, Object> params, int requestCode);

        void getAddressMessageById(Map<String, Object> params, int requestCode);

        void toAddAddress(Map<String, Object> params, int requestCode);

        void toUpdateAddress(Map<String, Object> params, int requestCode);

        void toDeleteAddress(Map<String, Object> params, int requestCode);
    }
}
