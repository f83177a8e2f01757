/*
 * Presenter for registration. It reads the phone, invitation code and verification code from the
 * attached view, checks the phone format with RegexUtils, and calls the model; invalid input shows
 * a short toast instead of sending a request. Replies come back by request code, 1007 for
 * registration and 1008 for the code request, and errors for either go to the view's onFail.
 */
package ljt.com.ypsq.model.fxw.regist;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class RegistPresenter extends BasePresenter<RegistViewInterface> implements BasePresenter.InetSuccessGson{

	private RegistModel registModel;

	public RegistPresenter(RegistViewInterface view){
		super(view);
		registModel = new RegistModel(this);
	}

	@Override
	public InetSuccessGson getInetSuccessGsonListener() {
		return this;
	}

	@Override
	public void onDataSuccess(int requestCode, aGsonData gsonData) {
		// Any other code is ignored.
		if (requestCode==1007) {
			getAttachView().RegistSuccessful();
		}else if (requestCode==1008) {
			getAttachView().sendPhoneSuccessful();
		}
		
	}

	@Override
	public void onCodeError(int requestCode, String errCode, String errMessage) {
		getAttachView().onFail(requestCode, errCode, errMessage);
	}
	
	/**
	 * 注册
	 */
	public void regist() {
		// Without an attached view, neither a request nor a toast happens.
		if (isViewAttached()) {
			String phone = getAttachView().getPhone();
			String friendCode = getAttachView().getFriendCode();
			String validate = getAttachView().getValidate();
			// The request goes out only when RegexUtils.isMobileExact accepts phone and friendCode is not null.
			// validate is sent as it stands, with no check.
			if (RegexUtils.isMobileExact(phone) && friendCode!=null) {
				Map<String, Object> paramas = new HashMap<>();
				paramas.put("mobile", phone);
				// An empty friendCode still passes the null check and is sent as an empty
				// invitation_code.
				paramas.put("invitation_code", friendCode);
				paramas.put("verifyCode", validate);
				registModel.regist(paramas);
			}else {
				ToastUtils.showShort("请正确输入账号或密码");
			}
		}
	}
	
	/**
	 * 获取验证码
	 */
	public void getRegistCode() {
		if (isViewAttached()) {
			String phone = getAttachView().getPhone();
			// phone is checked for null before RegexUtils.isMobileExact is called on it.
			if (phone!=null&&RegexUtils.isMobileExact(phone)) {
				Map<String, Object> paramas = new HashMap<>();
				// Only the mobile key is sent for the code request.
				paramas.put("mobile", phone);
				registModel.getRegistCode(paramas);
			}else {
				ToastUtils.showShort("请正确输入账号或密码");
			}
		}
	}
}
