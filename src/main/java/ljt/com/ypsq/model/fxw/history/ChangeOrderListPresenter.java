/*
 * Connects a ChangeOrderListInterface view to its model. getChangeOrderList reads parameters from
 * the view and sends request 1040. The parsed reply arrives in onDataSuccess, which splits it into
 * the five lists the view shows. Errors reported by code go to the view's onFail.
 */
package ljt.com.ypsq.model.fxw.history;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class ChangeOrderListPresenter extends BasePresenter<ChangeOrderListInterface>
		implements BasePresenter.InetSuccessGson {
	private ChangeOrderListModel model;

	public ChangeOrderListPresenter(ChangeOrderListInterface view) {
		super(view);
		model = new ChangeOrderListModel(this);
	}

	/**
	 * Returns this presenter as the InetSuccessGson listener, so parsed results reach
	 * onDataSuccess and onCodeError below.
	 */
	@Override
	public InetSuccessGson getInetSuccessGsonListener() {

		return this;
	}

	@Override
	public void onCodeError(int requestCode, String errCode, String errMessage) {

		getAttachView().onFail(requestCode, errCode, errMessage);
	}

	@Override
	public void onDataSuccess(int requestCodeId, aGsonData data) {

		switch (requestCodeId) {
		case 1040:
			// A null payload skips all five callbacks, so the view receives no list at all rather
			// than empty ones.
			if (data!=null) {
				getAttachView().onResultBuyOrderOk(data.getPurchaseinfo());
				getAttachView().onResultSellOrderOk(data.getSellbillinfo());
				getAttachView().onResultChangeingOrderOk(
						data.getInexchangeinfo());
				getAttachView().onResultFinishOrderOk(data.getFinishinfo());
				getAttachView().onResultFrzzeOrderOk(data.getFreezeinfo());
			}

			break;

		default:
			break;

		}

	}

	/**
	 * Does nothing when no view is attached, because the parameters come from the view.
	 */
	public void getChangeOrderList() {
		if (isViewAttached())
			model.getOrderList(getAttachView().getRequestParams(), 1040);

	}

}
