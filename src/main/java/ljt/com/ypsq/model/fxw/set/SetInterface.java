package ljt.com.ypsq.model.fxw.set;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.VersionBean;

/**
 * 设置
 *
 */
public interface SetInterface extends BaseViewInterface {

	/**
	 * 执行登出
	 */
	public void onLoginOutResult();

	/**
	 * 获取登出参数
	 */
	public Map<String, Object> getLoginOutParams();

	/**
	 * 检测版本执行结果
	 */
	public void onCheckVersionResult(VersionBean appversion);

	/**
	 * 获取检测版本的参数
	 */
	public Map<String, Object> getCheckVersionParams();
}
