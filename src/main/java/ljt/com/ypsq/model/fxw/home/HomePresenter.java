/*
 * Runs the home screen. initNetData shows loading and requests the home page (1009). That single
 * reply fills the banner, member, type, advert and industry sections of the view. getHomeGoodsList
 * requests the goods list (1006). Results arrive in onDataSuccess keyed by request code, and
 * server error codes go to the view's onFail.
 */
package ljt.com.ypsq.model.fxw.home;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class HomePresenter extends BasePresenter<HomeViewInterface> implements
		BasePresenter.InetSuccessGson {
	private HomeModel model;

	public HomePresenter(HomeViewInterface view) {
		super(view);
		model = new HomeModel(this);
	}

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

		// One reply feeds five view callbacks in a fixed order, each getter pulling a different
		// section of the same aGsonData.
		case 1009:
			getAttachView().onBannerSuccess(data.getBannerinfo());
			getAttachView().onUserMessage(data.getMemberinfo());
			getAttachView().onSpainGoodsType(data.getCoupontype());
			getAttachView().onImageTips(data.getCouponadvert());
			getAttachView().onGoodsLibSuccess(data.getCouponindustry());
			break;
		case 1006:
			getAttachView().onHomeGoodsSuccess(data.getCoupon());
			break;
		// Code 1002 (icon types) is matched, but nothing is forwarded to the view.
		case 1002:
			break;
		default:
			break;

		}

	}

	public void getBanner() {
		model.getBannerImages();
	}

	/**
	 * Reads parameters from the view, so a view must be attached when this runs; the same holds
	 * for getHomeGoodsList.
	 */
	public void getHomePageMessage() {
		Map<String, Object> homePageParams = getAttachView()
				.getHomePageParams();
		model.getHomePageMessage(homePageParams);
	}

	public void getHomeGoodsList() {
		Map<String, Object> goodsParams = getAttachView().getGoodsParams();
		model.getHomeGoods(goodsParams);
	}

	public void getHomeIconType() {
		model.getHomeIconTypes();
	}

	/**
	 * The loading indicator appears only when a view is attached, but the home page request is
	 * sent either way.
	 */
	public void initNetData() {
		if (isViewAttached())
			getAttachView().showLoading();
		getHomePageMessage();

	}
}
