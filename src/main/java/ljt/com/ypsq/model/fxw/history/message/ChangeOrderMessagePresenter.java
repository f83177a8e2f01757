/*
 * Drives the order detail view. Each public method reads its parameters from the view, if one is
 * attached, and sends a request tagged 1041 to 1044. onDataSuccess routes the parsed reply by that
 * tag to the matching view callback. Only 1041 and 1042 pass data on, while 1043 and 1044 just
 * signal success.
 */
package ljt.com.ypsq.model.fxw.history.message;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class ChangeOrderMessagePresenter extends
		BasePresenter<ChangeOrderMessageInterface> implements
		BasePresenter.InetSuccessGson {

	private ChangeOrderMessageModel model;

	public ChangeOrderMessagePresenter(ChangeOrderMessageInterface view) {
		super(view);
		model = new ChangeOrderMessageModel(this);
	}

	/**
	 * Registers this presenter as the InetSuccessGson listener, so onDataSuccess and onCodeError
	 * below receive the results.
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

		// The tag is the request code given to the model; an unknown tag is ignored.
		switch (requestCodeId) {
		case 1041:
			// Forwards only the detailsinfo part of the reply to the view.
			getAttachView().onResultBuyOrSellMessage(data.getDetailsinfo());
			break;
		case 1042:
			getAttachView().onResultOrderStateMessage(data);
			break;
		case 1043:
			getAttachView().onCommitSuccessful();
			break;
		case 1044:
			getAttachView().onSureOrderSuccessful();
			break;
		default:
			break;

		}

	}

	public void getBuyOrSellOrderMessage() {
		if (isViewAttached())
			model.getBuyOrSellOrderMessage(getAttachView().getBuyOrSellParams(),
					1041);

	}

	public void getOrderStateMessage() {
		if (isViewAttached())
			model.getOrderStateMessage(getAttachView().getOrderStateParams(),
					1042);

	}

	/**
	 * Reads both the file map and the field map from the view in one call, so the view must have
	 * both ready before this is invoked.
	 */
	public void commitChangePingZheng() {
		if (isViewAttached())
			model.commitChangePingZheng(getAttachView().getFileParams(),getAttachView().getCommitMessageParams(),1043);

	}

	public void sureOrderToChange() {
	if (isViewAttached())
		model.sureOrderToChange(getAttachView().getSureToChangeParams(),1044);
	}
}
