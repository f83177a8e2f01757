/*
 * Base for the presenters: holds the view and turns each raw reply string into callbacks.
 * onSuccess hides the loading indicator, parses the reply into aGsonOut and compares its code with
 * success. A match sends the data to onDataSuccess; any other code goes to onCodeError, followed
 * by a toast of msg. Network failures go through onFail straight to the view. The constructor
 * registers getInetSuccessGsonListener() as the listener, so subclasses must return a usable
 * listener even before their own fields are set.
 */
package ljt.com.ypsq.model.fxw.base;

import com.google.gson.Gson;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.model.fxw.bean.aGsonOut;
import ljt.com.ypsq.utils.CommonUtils;

/**
 * 已废弃
 */
@Deprecated
public abstract class BasePresenter<V extends BaseViewInterface> {

    public V mView;
    /**
     * Compared by string equality, so any text other than exactly this, such as "0200", goes to
     * onCodeError.
     */
    public String success = "200";
    private InetSuccessGson inetSuccessGson;

    public V getAttachView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public BasePresenter(V iView) {
        this.mView = iView;
        initDadaGson(getInetSuccessGsonListener());
    }

    public abstract InetSuccessGson getInetSuccessGsonListener();

    public void initDadaGson(InetSuccessGson inetSuccessGson) {
        this.inetSuccessGson = inetSuccessGson;
    }

    /**
     * After detaching, isViewAttached is false, so the request methods send nothing and onFail
     * delivers nothing.
     */
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    public void onSuccess(int reqid, String result) {
        if (isViewAttached()) {
            getAttachView().dismissLoading();//隐藏加载动画
        }

        Gson gson = new Gson();
        aGsonOut gsonData = gson.fromJson(result, aGsonOut.class);
        String code = gsonData.getCode();
        String msg = gsonData.getMsg();
        if (null == inetSuccessGson) {
            CommonUtils.logUtilETAG("error", getClass() + "没有实现InetSuccessGson\n" +
                    " 需要在构造方法中 initDadaGson（）");
            return;
        }
        if (code.equals(success)) {
            inetSuccessGson.onDataSuccess(reqid, gsonData.getData());
        } else {
            inetSuccessGson.onCodeError(reqid, code, msg);  //code 错误
            showToast(msg);
        }
        // Requests 1012 and 1017 toast msg on success too; an error reply was toasted above.
        if (code.equals(success) && (reqid == 1012 || reqid == 1017)) {
            showToast(msg);
        }

    }

    public void showToast(String msg) {
        CommonUtils.showToast(MyApplication.context, msg);
    }

    public void onFail(int reqid, String response_code, String response_msg) {
        if (isViewAttached()) {
            getAttachView().dismissLoading();
            getAttachView().onFail(reqid, response_code, response_msg);
        }

    }


    public interface InetSuccessGson {
        void onCodeError(int requestId, String eCode, String eMsg);//  请求成功，code 错误信息

        void onDataSuccess(int requestId, aGsonData data);
    }
}
