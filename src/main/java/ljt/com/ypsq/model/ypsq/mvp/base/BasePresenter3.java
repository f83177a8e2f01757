/*
 * Base presenter that holds the View and turns a raw reply string into a NetResult. The
 * constructor registers the subclass's InetSuccessGson listener. onSuccess then reads the status
 * and message, treats the code "1" as success, sends login-expired replies to the login screen,
 * and otherwise works out the shape of result or res. It parses the whole reply into the matching
 * NetResult field or fields before calling the listener. detachView clears mView, after which
 * replies still reach the listener but skip all view calls made here.
 */
package ljt.com.ypsq.model.ypsq.mvp.base;

import android.text.TextUtils;

import com.google.gson.Gson;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.model.ypsq.bean.Data;
import ljt.com.ypsq.model.ypsq.bean.GsonListStringData;
import ljt.com.ypsq.model.ypsq.bean.GsonOutData;
import ljt.com.ypsq.model.ypsq.bean.GsonOutList;
import ljt.com.ypsq.model.ypsq.bean.GsonOutListAndList;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.bean.TranceMessageBean;
import ljt.com.ypsq.ui.act.ypsq.LoginActivity;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.MySPUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePresenter3<V extends BaseViewInterface3> {
    public V mView;
    public String success = "200";
    private InetSuccessGson inetSuccessGson;

    //实例化好view之后立即设置回调
    public BasePresenter3(V mView) {
        this.mView = mView;
        // Runs from the constructor before subclass fields are initialized, so
        // getInetSuccessGsonListener must not depend on them.
        this.initDadaGson(getInetSuccessGsonListener());
    }

    public abstract InetSuccessGson getInetSuccessGsonListener();

    public void initDadaGson(InetSuccessGson inetSuccessGson) {
        this.inetSuccessGson = inetSuccessGson;
    }

    public abstract void initMessage();


    /**
     * View是否已绑定
     *
     * @return 是否绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * 断开View，一般在onDestroy中调用
     */
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 获取连接的view
     *
     * @return view
     */
    public V getAttachView() {
        return mView;
    }

    public void onSuccess(int requestCode, String response) {
        if (isViewAttached())
            getAttachView().dismissLoading();
        CommonUtils.logUtil("Response==" + response);
        if (inetSuccessGson == null)
            return;
        NetResult netResult = new NetResult();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = "";
            String statuscode = "";
            boolean isSuccess = false;
            if (jsonObject.has("message"))
                message = jsonObject.getString("message");
            if (jsonObject.has("statuscode"))
                statuscode = jsonObject.getString("statuscode");
            // When both keys exist, status overrides statuscode; getString turns a number into
            // text, so {"status":1} gives "1".
            if (jsonObject.has("status"))
                statuscode = jsonObject.getString("status");
            Object result = null;
            if (jsonObject.has("result"))
                result = jsonObject.get("result");
            // res overrides result when both are present.
            if (jsonObject.has("res"))
                result = jsonObject.get("res");
            if (jsonObject.has("Success")) {
                // A non-boolean Success value makes getBoolean throw, which ends in the "-2"
                // failure below; true forces the code to "1" whatever status said.
                isSuccess = jsonObject.getBoolean("Success");
                if (isSuccess)
                    statuscode = "1";
            }

            // A missing code stays the empty string and so counts as failure;
            // {"status":"0","message":"x"} reaches view.onFail(code, "0", "x").
            if (!statuscode.equals("1")) {//成功时为1
                if (TextUtils.isEmpty(message))
                    message = "没有Message";
                if (message.contains("未登录") || message.contains("登陆失效")) {
                    // Stored preferences are cleared and the login screen is opened; neither the
                    // view's onFail nor the listener is called.
                    MySPUtils.clear();
                    LoginActivity.lunchActivity(MyApplication.getTopActivity());
                    return;
                }
                if (isViewAttached())
                    getAttachView().onFail(requestCode, statuscode, message);
                return;
            }
            if (result != null) {
                //单个对象
                if (result instanceof JSONObject) {
                    // The whole reply string, not just the result value, is mapped into each
                    // wrapper type here and below.
                    netResult.gsonOutData = jsonToBean(response, GsonOutData.class);
                }

                //OutListAndListString//
                if (result instanceof JSONArray) {
                    Object obj = null;
                    try {
                        JSONArray array = ((JSONArray) result);
                        // An empty array makes get(0) throw; obj stays null and the else branch
                        // below sets gsonOutList.
                        obj = array.get(0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj != null) {
                        // Uses the first element only; a plain string element that itself contains
                        // a brace matches neither type check below and sets no list field.
                        if (obj.toString().contains("{") || obj.toString().contains("[")) {         //判断是否为嵌套对象（tableList）：如果是，则通过判断类型来赋值
                            if (obj instanceof JSONArray) {
                                System.out.println("对象是JSONArray内部: " + obj);
                                netResult.listAndList = jsonToBean(response, GsonOutListAndList.class);
                            }

                            if (obj instanceof JSONObject) {
                                System.out.println("对象是JSONArray: " + result);
                                netResult.gsonOutList = jsonToBean(response, GsonOutList.class);
                            }
                        } else {
                            // Reached for arrays of plain values, e.g. ["a","b"] or [1,2].
                            netResult.listString = jsonToBean(response, GsonListStringData.class);      //list String
                        }
                    } else {        //执行list Object
                        System.out.println("对象是JSONArray: " + result);
                        netResult.gsonOutList = jsonToBean(response, GsonOutList.class);
                    }
                }
                //单个字符串
                if (!result.toString().contains("{") && !result.toString().contains("[")) {
                    netResult.data = jsonToBean(response, Data.class);
                }
            }

            if (isSuccess)
                netResult.tranceMessageBean = jsonToBean(response, TranceMessageBean.class);

            // Called even when no field was set, for example when the reply has no result or res
            // key.
            inetSuccessGson.onDataSuccess(requestCode, netResult);
        } catch (JSONException e) {
            e.printStackTrace();
            // Only org.json errors are caught here; an exception thrown by Gson while mapping is
            // not a JSONException and propagates.
            onFail(requestCode, "-2", "数据解析错误");
        }

    }


    /**
     * 成功上次后台数据的接口
     */
    public interface InetSuccessGson {
        void onDataSuccess(int requestCode, NetResult netResult);

        void onCodeError(int requestCode, String result_code, String msg);
    }

    /**
     * Reaches only the view; the InetSuccessGson listener is not told, and nothing happens once
     * the view is detached.
     */
    public void onFail(int requestCode, String result_code, String msg) {
        if (isViewAttached()) {
            getAttachView().dismissLoading();
            getAttachView().onFail(requestCode, result_code, msg);
        }
    }


    public void showToast(String message) {
        CommonUtils.showToast(MyApplication.context, message);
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
        return new Gson().fromJson(json, clazz);
    }

}
