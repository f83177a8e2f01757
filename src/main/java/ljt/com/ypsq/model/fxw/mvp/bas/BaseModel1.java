/*
 * Deprecated base for models that send Retrofit calls through the Api2 singleton and route the
 * replies to a BasePresenter1. Every net overload forwards to Api2.getInstance().baseEnqueue.
 * Overloads without an OnNetResponse argument register this model as the listener, so
 * onResponseApi logs the reply and passes it to the presenter's onSuccess, while onFailureApi
 * passes failures to onFail. The remaining helpers build request bodies through CommonUtils from
 * JSON strings, JSONObject instances or maps, and expose the shared ApiService used to create
 * calls.
 */
package ljt.com.ypsq.model.fxw.mvp.bas;

import android.app.Activity;

import okhttp3.RequestBody;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.net.Api2;
import ljt.com.ypsq.net.ApiService;
import ljt.com.ypsq.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

@Deprecated
public abstract class BaseModel1 implements Api2.OnNetResponse{
    private String TAG = "BaseModel3";
    /**
     * Receives every reply delivered to this model's own callbacks; it is set once in the
     * constructor.
     */
    private BasePresenter1 presenter1;

    public BaseModel1(BasePresenter1 presenter) {
        this.presenter1 = presenter;

    }

    /**
     * 基本请求方法
     *
     * @param call        retrofit retrofit2.Call
     * @param requestCode 请求参数 用于不同请求使用同一个回调时确定请求类型
     */
    public void net(Call<String> call, int requestCode) {
        // Passes this model as the listener, so the result arrives in onResponseApi or
        // onFailureApi.
        Api2.getInstance().baseEnqueue(call,requestCode,this);
    }

    /**
     * 基本请求方法
     *
     * @param call        retrofit retrofit2.Call
     * @param requestCode 请求参数 用于不同请求使用同一个回调时确定请求类型
     */
    public void net(Call<String> call, int requestCode, Api2.OnNetResponse onNetResponse) {
        // The given listener takes the place of this model, so this model does not call presenter1
        // for this request.
        Api2.getInstance().baseEnqueue(call,requestCode,onNetResponse);
    }

    /**
     * 基本请求方法
     *
     * @param call        retrofit retrofit2.Call
     * @param requestCode 请求参数 用于不同请求使用同一个回调时确定请求类型
     * @param showToast   是否显示提示
     * @param showLoading 是否显示loading
     */
    public void net(Call<String> call, int requestCode, boolean showToast, boolean showLoading) {
        Api2.getInstance().baseEnqueue(call,requestCode,this,showToast,showLoading);
    }



    /**
     * 基本请求方法
     *
     * @param call        retrofit retrofit2.Call
     * @param requestCode 请求参数 用于不同请求使用同一个回调时确定请求类型
     * @param showToast   是否显示提示
     * @param showLoading 是否显示loading
     */
    public void net(Call<String> call, Api2.OnNetResponse onNetResponse, int requestCode, boolean showToast, boolean showLoading) {
        Api2.getInstance().baseEnqueue(call,requestCode,onNetResponse,showToast,showLoading);
    }

    /**
     * 基本请求方法
     *
     * @param call        retrofit retrofit2.Call
     * @param requestCode 请求参数 用于不同请求使用同一个回调时确定请求类型
     * @param showToast   是否显示提示
     * @param showLoading 是否显示loading
     */
    public void net(Call<String> call, int requestCode, boolean showToast, boolean showLoading, boolean showLoadingCancle) {
        Api2.getInstance().baseEnqueue(call,requestCode,this,showToast,showLoading,showLoadingCancle);
    }

    /**
     * 基本请求方法
     *
     * @param call        retrofit retrofit2.Call
     * @param requestCode 请求参数 用于不同请求使用同一个回调时确定请求类型
     * @param showToast   是否显示提示
     * @param showLoading 是否显示loading
     */
    public void net(Call<String> call, Api2.OnNetResponse onNetResponse, int requestCode, boolean showToast, boolean showLoading, boolean showLoadingCancle) {
        Api2.getInstance().baseEnqueue(call,requestCode,onNetResponse,showToast,showLoading,showLoadingCancle);
    }

    public void net(Activity activity, Call<String> call, int requestCode, boolean showToast, boolean showLoading) {
        // The Activity variants pass the activity through to Api2 along with the flags; this one
        // and the next use this model as the listener.
        Api2.getInstance().baseEnqueue(activity,call,requestCode,this,showToast,showLoading);
    }

    public void net(Activity activity, Call<String> call, int requestCode, boolean showToast, boolean showLoading, boolean showLoadingCancle) {
        Api2.getInstance().baseEnqueue(activity,call,requestCode,this,showToast,showLoading,showLoadingCancle);
    }

    public void net(Activity activity, Call<String> call, Api2.OnNetResponse onNetResponse, int requestCode, boolean showToast, boolean showLoading, boolean showLoadingCancle) {
        Api2.getInstance().baseEnqueue(activity,call,requestCode,onNetResponse,showToast,showLoading,showLoadingCancle);
    }


    @Override
    public void onResponseApi(int requestCode, String response) throws JSONException {
        // Logs the request code and raw reply before handing them on.
        LogUtils.iTag(TAG, requestCode + "==" + response);
        presenter1.onSuccess(requestCode, response);
    }

    @Override
    public void onFailureApi(int requestCode, String errCode, String errMessage, String data) {
        // The data argument is not passed on; the presenter receives only the code and the
        // message.
        presenter1.onFail(requestCode, errCode, errMessage);
    }

    public JSONObject getToken() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put declares JSONException but throws it only for a null key or a
            // non-finite number, and neither is possible here.
            jsonObject.put("token", "");
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    /**
     * Returns a fresh, empty object on each call.
     */
    public JSONObject getCommenJson() {
        JSONObject jsonObject = new JSONObject();

        return jsonObject;
    }

    /**
     * Builds a new Gson on each call and returns whatever Gson yields for the string, which is
     * null for empty input.
     */
    public <T> T jsonToBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public RequestBody getRequestBody(String json) {
        return CommonUtils.getRequestBody(json);
    }

    public RequestBody getRequestBody(JSONObject json) {
        return CommonUtils.getRequestBody(json);
    }
    /**
     * Adds the token key to the caller's own object, so the passed JSONObject is changed rather
     * than copied.
     */
    public RequestBody getRequestBodyToken(JSONObject json) {
        try {
            json.put("token", "");
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(json);
    }
    /**
     * Serializes the map unchanged with Gson; no further keys are added.
     */
    public RequestBody getRequestBodyAddCommonParams(Map<String,Object> params) {
        return CommonUtils.getRequestBody(new Gson().toJson(params));
    }

    public RequestBody getRequestBody_Token() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", "");
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(json);
    }
    /**
     * Same as the no-argument form plus adTypeId; for example, tabId 3 gives a body with token and
     * adTypeId 3.
     */
    public RequestBody getRequestBody_Token(int tabId) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", "");
            json.put("adTypeId",tabId);
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(json);
    }

    public RequestBody getRequestMixBody(Map<String,File> files,Map<String,Object> params) {
        return CommonUtils.getRequestMix2Body(files,params);
    }

    /**
     * Fetched from the Api2 singleton on every call rather than cached.
     */
    public ApiService getService() {
        return Api2.getInstance().getApiService();
    }

}
