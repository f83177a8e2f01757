/*
 * Links an OrderRequestInterface view to OrderRequestModel. getOrderRequest reads the view's
 * parameters and sends request 1045. A successful parsed reply for that code calls the view's
 * onResultOk without passing any data.
 */
package ljt.com.ypsq.model.fxw.history.message.request;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class OrderRequestPresenter extends BasePresenter<OrderRequestInterface>
		implements BasePresenter.InetSuccessGson {
	private OrderRequestModel model;

	public OrderRequestPresenter(OrderRequestInterface view) {
		super(view);
		model = new OrderRequestModel(this);
	}

	@Override
	public InetSuccessGson getInetSuccessGsonListener() {

		return this;
	}

	@Override
	public void onCodeError(int requestCode, String errCode, String errMessage) {

		// Server error codes reach the view's shared onFail together with the request code.
		getAttachView().onFail(requestCode, errCode, errMessage);
	}

	@Override
	public void onDataSuccess(int requestCodeId, aGsonData data) {

		switch (requestCodeId) {
		case 1045:
			getAttachView().onResultOk();

			break;

		default:
			break;

		}

	}

	/**
	 * Skipped without notice when no view is attached.
	 */
	public void getOrderRequest() {
		if (isViewAttached())
			model.getOrderRequest(getAttachView().getRequestParams(),
					1045);

	}
}
