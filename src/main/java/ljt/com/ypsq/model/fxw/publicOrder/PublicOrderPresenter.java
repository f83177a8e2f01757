/*
 * Presenter for buying and selling orders. Each request method reads its parameters from the
 * attached view and sends them through the model with a fixed code: 1035 and 1036 for buy load and
 * commit, 1037 and 1038 for sell. onDataSuccess uses the same codes to choose the view callback.
 */
package ljt.com.ypsq.model.fxw.publicOrder;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class PublicOrderPresenter extends BasePresenter<PublicOrderInterface> implements BasePresenter.InetSuccessGson{

	private PublicOrderModel model;

	public PublicOrderPresenter(PublicOrderInterface view) {
		super(view);
		// The model is built with this presenter so its onResponse and onFailure can hand replies
		// back here.
		model=new PublicOrderModel(this);
	}

	@Override
	public InetSuccessGson getInetSuccessGsonListener() {
		return this;
	}

	@Override
	public void onDataSuccess(int requestCode, aGsonData gsonData) {
		switch (requestCode) {
		case 1035:
			getAttachView().initPublicBuyOrderMessage(gsonData);
			break;
		case 1036:
			getAttachView().commitPublicBuyOrderMessage();
			break;
		case 1037:
			getAttachView().initPublicSellOrderMessage(gsonData);
			break;
		case 1038:
			getAttachView().commitPublicSellOrderMessage();
			break;
		}
		
	}

	@Override
	public void onCodeError(int requestCode, String errCode, String errMessage) {
		getAttachView().onFail(requestCode, errCode, errMessage);
	}

	public void initPublicBuyOrderMessage() {
		// With no attached view, nothing is sent and nothing is reported.
		if (isViewAttached()) {
			model.initPublicBuyOrderMessage(getAttachView().initPublicBuyParams(), 1035);
		}
	}


	public void commitPublicBuyOrderMessage() {
		if (isViewAttached()) {
			model.commitPublicBuyOrderMessage(getAttachView().commitPublicBuyParams(), 1036);
		}
	}


	public void initPublicSellOrderMessage() {
		if (isViewAttached()) {
			model.initPublicSellOrderMessage(getAttachView().initPublicSellParams(), 1037);
		}
	}


	public void commitPublicSellOrderMessage() {
		if (isViewAttached()) {
			model.commitPublicSellOrderMessage(getAttachView().commitPublicSellParams(), 1038);
		}
	}

}
