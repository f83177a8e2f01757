/*
 * Contract for the home screen view: it supplies the parameter maps for the home page and goods
 * requests and receives each section of the parsed replies through its own callback.
 */
package ljt.com.ypsq.model.fxw.home;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.GoodsBean;
import ljt.com.ypsq.model.fxw.bean.GoodsLib;
import ljt.com.ypsq.model.fxw.bean.HomeBanner;
import ljt.com.ypsq.model.fxw.bean.UserMessageBean;

public interface HomeViewInterface extends BaseViewInterface {

	/**
	 * Receives the coupon list from the 1006 reply.
	 */
	public void onHomeGoodsSuccess(List<GoodsBean> datas);
	public void onBannerSuccess(List<HomeBanner> datas);

	public void onUserMessage(UserMessageBean user_message_data);

	/**
	 * 设置图片提示层
	 */
	public void onImageTips(List<HomeBanner> couponadvert);

	/**
	 * 现货类型列表
	 */
	public void onSpainGoodsType(List<HomeBanner> goods_types);

	/**
	 * 获取货品库成功
	 */
	public void onGoodsLibSuccess(List<GoodsLib> couponindustry);
	/**
	 * Read by HomePresenter.getHomeGoodsList for request 1006, while getHomePageParams below feeds
	 * request 1009.
	 */
	public Map<String, Object> getGoodsParams();
	public Map<String, Object>getHomePageParams();
}
