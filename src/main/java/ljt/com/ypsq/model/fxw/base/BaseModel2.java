/*
 * Shared plumbing for the request models: builds request bodies from maps or JSON objects and
 * enqueues Retrofit calls through the Api2 instance. Overloads without an explicit callback
 * register this model, so replies come back through onResponseApi and onFailureApi, which delegate
 * to the subclass's abstract onResponse and onFailure. Subclasses only build a body, pick a
 * service call and a request id, and forward the results.
 */
package ljt.com.ypsq.model.fxw.base;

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

/**
 * 描述:已废弃
 */
@Deprecated
public abstract class BaseModel2 implements Api2.OnNetResponse {

    private String TAG = "BaseModel3";

    /**
     * Simplest form: the reply returns to this model under requestId. The other overloads also
     * pass showLoading, showToast, isRepert or an Activity through to Api2 unchanged.
     */
    public void net(Call<String> call, int requestId) {
        Api2.getInstance().baseEnqueue(call, requestId, this);
    }

    /**
     * Routes the reply to callBack instead, so this model's onResponse is not invoked for it.
     */
    public void net(Call<String> call, int requestId, Api2.OnNetResponse callBack) {
        Api2.getInstance().baseEnqueue(call, requestId, callBack);
    }


    public void net(Call<String> call, Api2.OnNetResponse callBack, int reqid, boolean showLoading, boolean showToast) {
        Api2.getInstance().baseEnqueue(call, reqid, callBack, showLoading, showToast);
    }

    public void net(Call<String> call, int reqid, boolean showLoading, boolean showToast) {
        Api2.getInstance().baseEnqueue(call, reqid, this, showLoading, showToast);
    }

    public void net(Call<String> call, int reqid, boolean showLoading, boolean showToast, boolean isRepert) {
        Api2.getInstance().baseEnqueue(call, reqid, this, showLoading, showToast, isRepert);
    }

    public void net(Call<String> call, Api2.OnNetResponse callBack, int reqid, boolean showLoading, boolean showToast, boolean isRepert) {
        Api2.getInstance().baseEnqueue(call, reqid, callBack, showLoading, showToast, isRepert);
    }

    // 使用activity
    public void net(Activity activity, Call<String> call, int reqid, boolean showLoading, boolean showToast) {
        Api2.getInstance().baseEnqueue(activity, call, reqid, this, showLoading, showToast);
    }

    public void net(Activity activity, Call<String> call, int reqid, boolean showLoading, boolean showToast, boolean isRepert) {
        Api2.getInstance().baseEnqueue(activity, call, reqid, this, showLoading, showToast, isRepert);
    }

    public void net(Activity activity, Call<String> call, Api2.OnNetResponse callBack, int reqid, boolean showLoading, boolean showToast, boolean isRepert) {
        Api2.getInstance().baseEnqueue(activity, call, reqid, callBack, showLoading, showToast, isRepert);
    }

    /**
     * Both getRequestBody forms delegate to CommonUtils; this String form expects JSON that is
     * already serialized.
     */
    public RequestBody getRequestBody(String toJson) {

        return CommonUtils.getRequestBody(toJson);
    }

    public RequestBody getRequestBody(JSONObject param) {

        return CommonUtils.getRequestBody(param);
    }

    public RequestBody getRequestMixBody(Map<String, File> fileMap, Map<String, Object> map) {

        return CommonUtils.getRequestMix2Body(fileMap, map);
    }


    /**
     * Returns a new empty JSONObject on every call, so callers can fill it independently.
     */
    public JSONObject getCommenJson() {
        return new JSONObject();
    }

    /**
     * Only serializes maps with Gson, exactly as the subclasses do inline; no entries are added
     * here.
     */
    public RequestBody getRequestBodyAddCommonParams(Map<String, Object> maps) {

        Gson gson = new Gson();
        return CommonUtils.getRequestBody(gson.toJson(maps));
    }

    public ApiService getService() {
        return Api2.getInstance().getApiService();
    }


    /**
     * Builds a body holding only a token entry. A JSONException from put is caught and ignored, so
     * the body is still built.
     */
    public RequestBody getRequestBody_Token() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", "");
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(param);
    }

    /**
     * Same as the form above, plus an adTypeId entry taken from appTypeId; for example, appTypeId
     * 3 gives adTypeId 3.
     */
    public RequestBody getRequestBody_Token(int appTypeId) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", "");
            param.put("adTypeId", appTypeId);
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(param);
    }

    public JSONObject getToken() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", "");
        } catch (JSONException e) {
        }
        return param;
    }

    /**
     * Adds the token entry to the caller's own JSONObject, mutating it, and then builds the body
     * from it.
     */
    public RequestBody getRequestBodyToken(JSONObject param) {
        try {
            param.put("token", "");
        } catch (JSONException e) {
        }
        return CommonUtils.getRequestBody(param);
    }

    public <T> T jsonToBean(String result, Class<T> classOfT) {
        return new Gson().fromJson(result, classOfT);
    }


    @Override
    public void onFailureApi(int requestId, String eCode, String eMsg, String errmsg) {
        onFailure(requestId, eCode, eMsg, errmsg);
    }

    /**
     * Logs requestId, then ==, then the raw reply before delegating; for request 1030 the line
     * starts with 1030==. A JSONException from onResponse propagates to the caller.
     */
    @Override
    public void onResponseApi(int requestId, String resultJson) throws JSONException {
        LogUtils.iTag(TAG, requestId + "==" + resultJson);
        onResponse(requestId, resultJson);
    }

    /**
     * The subclasses forward these calls to their presenter, and each of them discards the errmsg
     * argument.
     */
    public abstract void onFailure(int requestId, String eCode, String eMsg, String errmsg);

    public abstract void onResponse(int requestId, String resultJson) throws JSONException;
}
