/*
 * Base for models. It builds JSON request bodies and enqueues Retrofit calls through the Api2
 * singleton, usually registering itself as the Api2.OnNetResponse listener. A raw reply then goes
 * through onResponseApi to the presenter's onSuccess, and a failure through onFailureApi to the
 * presenter's onFail, so subclasses only pick an endpoint and a request code. The net overloads
 * differ only in what they pass on: a separate listener, progress dialog and cancel flags, a cache
 * flag, or an Activity.
 */
package ljt.com.ypsq.model.ypsq.mvp.base;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.net.Api2;
import ljt.com.ypsq.net.ApiService;
import ljt.com.ypsq.utils.CommonUtils;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public abstract class BaseModel3 implements Api2.OnNetResponse {
    private String TAG = BaseModel3.class.getSimpleName();
    /**
     * Set once in the constructor; every reply and failure for calls using this model as listener
     * is forwarded to it.
     */
    private BasePresenter3 presenter;

    public BaseModel3(BasePresenter3 presenter) {
        this.presenter = presenter;
    }

    public ApiService getService() {
        // Looked up from the Api2 singleton on each call rather than cached here.
        return Api2.getInstance().getApiService();
    }

    public RequestBody getRequestBody(String params) {
        return CommonUtils.getRequestBody(params);
    }

    public RequestBody getRequestBody(JSONObject params) {
        return CommonUtils.getRequestBody(params);
    }

    /**
     * Map参数转成Json请求体
     *
     * @param params json中的参数
     * @return
     */
    public RequestBody getRequestBody(Map<String, Object> params) {
        // A map such as {id=5} becomes the body {"id":5}; Gson writes a null map as the text null.
        String json = new Gson().toJson(params);
        return CommonUtils.getRequestBody(json);
    }

    /**
     * Map参数转成Json请求体
     *
     * @param params 参数
     * @return 请求体
     */
    public RequestBody getRequestBodyAddCommonParams(Map<String, Object> params) {
        // Builds exactly the same body as getRequestBody(Map); no extra keys are added here.
        String json = new Gson().toJson(params);
        return CommonUtils.getRequestBody(json);
    }

    public RequestBody getRequestBodyToken(JSONObject object) {
        try {
            // Changes the caller's object, replacing any existing token key, before it is
            // serialized.
            object.put("token", "");
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(object);
    }

    public RequestBody getRequestBody_Token() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", "");
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(object);

    }

    /**
     * Besides the token key, the body carries adTypeId as a number, so adTypeId 3 is sent as
     * "adTypeId":3.
     */
    public RequestBody getRequestBody_Token(int adTypeId) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", "");
            object.put("adTypeId", adTypeId);
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(object);
    }

    /**
     * json转对象
     *
     * @param json  要转换的json
     * @param clazz
     * @param <T>
     * @return
     */
    public <T> T jsonToBean(String json, Class<T> clazz) {
        // A new Gson per call; a null json string gives null rather than an exception.
        return new Gson().fromJson(json, clazz);
    }

    public void net(Call<String> call, final int requestCode) {
        // Passing this as the listener is what sends the reply on to presenter.onSuccess.
        Api2.getInstance().baseEnqueue(call, requestCode, this);
    }

    /**
     * With another listener, the reply goes to that listener and never reaches this model's
     * presenter.
     */
    public void net(Call<String> call, final int requestCode, final Api2.OnNetResponse listener) {
        Api2.getInstance().baseEnqueue(call, requestCode, listener);
    }

    public void net(Call<String> call, final int requestCode, boolean showPgDialog, boolean cancelable) {
        Api2.getInstance().baseEnqueue(call, requestCode, this, showPgDialog, cancelable);
    }

    public void net(Call<String> call, final Api2.OnNetResponse listener, final int requestCode, boolean showPgDialog, boolean cancelable) {
        Api2.getInstance().baseEnqueue(call, requestCode, listener, showPgDialog, cancelable);
    }

    public void net(Call<String> call, final int requestCode, boolean showPgDialog, boolean cancelable, boolean isCache) {
        Api2.getInstance().baseEnqueue(call, requestCode, this, showPgDialog, cancelable, isCache);
    }

    public void net(Call<String> call, final Api2.OnNetResponse listener, final int requestCode, boolean showPgDialog, boolean cancelable, boolean isCache) {
        Api2.getInstance().baseEnqueue(call, requestCode, listener, showPgDialog, cancelable, isCache);
    }

    public void net(Activity ativity, Call<String> call, final int requestCode, boolean showPgDialog, boolean cancelable) {
        Api2.getInstance().baseEnqueue(ativity, call, requestCode, this, showPgDialog, cancelable);
    }

    public void net(Activity ativity, Call<String> call, final int requestCode, boolean showPgDialog, boolean cancelable, boolean isCache) {
        Api2.getInstance().baseEnqueue(ativity, call, requestCode, this, showPgDialog, cancelable, isCache);
    }

    public void net(Activity ativity, Call<String> call, final Api2.OnNetResponse listener, final int requestCode, boolean showPgDialog, boolean cancelable, boolean isCache) {
        Api2.getInstance().baseEnqueue(ativity, call, requestCode, listener, showPgDialog, cancelable, isCache);
    }

//-----------------------------------------------------多MultipartBody-------------------------------------------------------------------------

    public RequestBody getRequestMixBody(Map<String, File> files, Map<String, Object> map) {
        return CommonUtils.getRequestMix2Body(files, map);
    }

    @Override
    public void onResponseApi(int requestCode, String response) throws JSONException {
        // Every raw reply is logged with its request code before any parsing.
        LogUtils.iTag(TAG, requestCode + "==" + response);
        presenter.onSuccess(requestCode, response);
    }

    @Override
    public void onFailureApi(int statusCode, String statuscode, String message, String message2) {
        // The second message argument is dropped; only the codes and the first message reach the
        // presenter.
        presenter.onFail(statusCode, statuscode, message);
    }

    /**
     * Returns a new object each call, so callers can add request keys without affecting other
     * requests.
     */
    public JSONObject getToken() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", "");
        } catch (JSONException e) {
        }
        return object;
    }

    public JSONObject getCommenJson() {
        return new JSONObject();
    }
}
