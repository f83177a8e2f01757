/*
 * Issues the home screen requests and forwards each outcome to HomePresenter. Each method
 * hard-codes its own request code, which the presenter later uses to choose a branch. The banner
 * and icon requests call the same endpoint with an empty body and differ only in that code.
 */
package ljt.com.ypsq.model.fxw.home;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class HomeModel extends BaseModel2 {
	private HomePresenter presenter;

	public HomeModel(HomePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(int requestCode, String errCode, String errMessage, String data) {
		presenter.onFail(requestCode, errCode, errMessage);
	}

	@Override
	public void onResponse(int id, String result) throws JSONException {
		presenter.onSuccess(id, result);
	}

	public void getBannerImages() {
		net(getService().app_home_banner(getRequestBody("")), 1001);
	}

	public void getHomePageMessage(Map<String, Object> params) {
		// Passes the map to getRequestBodyAddCommonParams instead of serializing it here; code
		// 1009 tags the combined home page reply.
		net(getService().app_home(getRequestBodyAddCommonParams(params)), 1009);
	}

	public void getHomeGoods(Map<String, Object> params) {
		// Goods list request, tagged 1006 for the presenter's switch.
		net(getService().app_Home_goods_list(
				getRequestBodyAddCommonParams(params)), 1006);
	}

	public void getHomeIconTypes() {
		net(getService().app_home_banner(getRequestBody("")), 1002);
	}
}
