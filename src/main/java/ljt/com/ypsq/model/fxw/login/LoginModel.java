/*
 * Issues the login-related requests for LoginPresenter and forwards their results back to it. Each
 * method serializes its parameter map with Gson and sends it under a fixed request code. The
 * image-code and SMS-code methods both call app_regist_code with code 1008, and login calls
 * app_login with 1005.
 */
package ljt.com.ypsq.model.fxw.login;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

import retrofit2.Call;

public class LoginModel extends BaseModel2{
    private LoginPresenter presenter;
    public LoginModel(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取登录验证码
     * @param params
     */
    public void getloginImageCode(Map<String ,Object> params){
        Call<String> call = getService().app_regist_code(getRequestBody(new Gson().toJson(params)));
        net(call,1008);
    }

    /**
     * 获取登录短信验证码
     * @param params
     */
    public void getloginPhoneCode(Map<String ,Object> params){
        // Same endpoint and request code as getloginImageCode, so the presenter handles both
        // replies the same way.
        Call<String> call = getService().app_regist_code(getRequestBody(new Gson().toJson(params)));
        net(call,1008);
    }
    
    /**
     * 登录
     * @param params
     */
    public void login(Map<String ,Object> params){
        Call<String> call = getService().app_login(getRequestBody(new Gson().toJson(params)));
        net(call,1005);
    }

    @Override
    public void onFailure(int requestCode, String errCode, String errMessage, String data) {
        presenter.onFail(requestCode,errCode,errMessage);
    }

    @Override
    public void onResponse(int requestCode, String response) throws JSONException {
        presenter.onSuccess(requestCode,response);
    }
}
