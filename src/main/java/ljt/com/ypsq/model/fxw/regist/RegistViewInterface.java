package ljt.com.ypsq.model.fxw.regist;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;

/**
 * @Title	注册
 */
public interface RegistViewInterface extends BaseViewInterface{
	
	/**
	 * 获取用户输入的手机号码
	 */
	public String getPhone();

	/**
	 * @Title	获取用户输入好友推荐码
	 */
	public String getFriendCode() ;
	
	/**
	 * @Title	获取用户输入验证码
	 */
	public String getValidate();
	
	/**
	 * @Title	注册成功
	 */
	public void RegistSuccessful();

	/**
	 * @Title	获取验证码成功
	 */
	public void sendPhoneSuccessful();
}
