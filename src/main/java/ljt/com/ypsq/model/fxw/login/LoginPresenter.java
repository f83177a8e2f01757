/*
 * Validates the login form read from LoginViewInterface and hands valid input to LoginModel. Each
 * action returns at once when no view is attached, and invalid input produces a short toast
 * instead of a request. Replies come back through onDataSuccess, keyed by request code: 1005
 * builds a UserBean from id, mobile, username and login token for loginSuccessful, and 1008
 * triggers getPhoneCodeSuccessful. The constructor registers this presenter with initDadaGson
 * before it creates the model.
 */
package ljt.com.ypsq.model.fxw.login;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.UserBean;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class LoginPresenter  extends BasePresenter<LoginViewInterface> implements BasePresenter.InetSuccessGson{

    private LoginModel loginModel;
    public LoginPresenter(LoginViewInterface view) {
        super(view);
        // Registers this object as the receiver of parsed replies before the model exists, so it
        // is in place before any request can be sent.
        initDadaGson(this);
        loginModel = new LoginModel(this);
    }

    /**
     * 获取登录图形验证码
     */
    public void getLoginImageCode(){
        if(isViewAttached()){
            // Passes a null map, which Gson serializes as the JSON literal null.
            loginModel.getloginImageCode(null);
        }
    }

    /**
     * 获取登录短信验证码
     */
    public void getLoginPhoneCode(){
        if(isViewAttached()){
            String phone = getAttachView().getPhone();
            // The request goes out only when RegexUtils.isMobileExact accepts the phone; otherwise only the toast is
            // shown.
            if(RegexUtils.isMobileExact(phone)){
                Map<String,Object> params = new HashMap<>();
                params.put("mobile",phone);
                loginModel.getloginPhoneCode(params);
            }else {
                ToastUtils.showShort("请正确输入账号或验证码");
            }
        }
    }

    /**
     * 短信验证码登录
     */
    public void loginByValidate(){
        if(isViewAttached()){
            String phone = getAttachView().getPhone();
            String validate = getAttachView().getValidate();
            String imageCode = getAttachView().getImageCode();
            Map<String ,Object> params = new HashMap<>();
            // Checks run in the order phone, SMS code, image code; only the first failure is
            // toasted, and the request goes out only when all three pass.
            if(!RegexUtils.isMobileExact(phone)){
                ToastUtils.showShort("请正确输入账号");
            }else if(StringUtils.isEmpty(validate)){
                ToastUtils.showShort("请输入短信验证码");
            }else if(StringUtils.isEmpty(imageCode)){
                ToastUtils.showShort("请输入图形验证码");
            }else {
                params.put("mobile",phone);
                params.put("verifyCode",validate);
                params.put("captcha",imageCode);
                loginModel.login(params);
            }
        }
    }

    @Override
    public void onCodeError(int requestCode, String code, String msg) {
        getAttachView().onFail(requestCode,code,msg);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {
        if(requestCode==1005){
            UserBean bean = new UserBean();
            bean.setId(Integer.valueOf(data.getId()));
            bean.setMobile(data.getMobile());
            bean.setUsername(data.getUsername());
            bean.setLogintoken(data.getLogintoken());
            getAttachView().loginSuccessful(bean);
        }else if(requestCode == 1008){
            getAttachView().getPhoneCodeSuccessful();
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
