/*
 * Presenter for the settings screen. loginOut and getCheckVersion send the view's parameters with
 * codes 1052 and 1051. onDataSuccess uses those codes to call onLoginOutResult or to pass the
 * reply's appversion to onCheckVersionResult.
 */
package ljt.com.ypsq.model.fxw.set;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class SetPresenter extends BasePresenter<SetInterface> implements BasePresenter.InetSuccessGson{

	private SetModel model;

	public SetPresenter(SetInterface view) {
		super(view);
		model=new SetModel(this);
	}
	
	@Override
	public InetSuccessGson getInetSuccessGsonListener() {
		return this;
	}

	@Override
	public void onDataSuccess(int requestCode, aGsonData gsonData) {
		// Other codes are ignored.
		switch (requestCode) {
		case 1051:
			getAttachView().onCheckVersionResult(gsonData.getAppversion());
			break;
		case 1052:
			getAttachView().onLoginOutResult();
			break;
		}
	}
	
	@Override
	public void onCodeError(int requestCode, String errCode, String errMessage) {
		getAttachView().onFail(requestCode, errCode, errMessage);
	}

	public void loginOut() {
		// With no attached view, the request is not sent.
		if (isViewAttached()) {
			model.loginOut(getAttachView().getLoginOutParams(), 1052);
		}
	}

	public void getCheckVersion() {
		if (isViewAttached()) {
			model.getCheckVersion(getAttachView().getCheckVersionParams(), 1051);
		}
	}


}
