/*
 * Deprecated presenter base that holds a view and turns raw JSON replies into callbacks. onSuccess
 * dismisses loading, parses the reply into aGsonOut and branches on its code. Code 301 logs the
 * user out and clears stored data, 200 passes the data to the registered InetSuccessGson, and any
 * other code reports an error and toasts the message. onFail forwards transport failures to the
 * view only while it is attached.
 */
package ljt.com.ypsq.model.fxw.mvp.bas;

import com.google.gson.Gson;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.model.fxw.bean.aGsonOut;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.FXWDataUtils;

@Deprecated
public abstract class BasePresenter1<V extends BaseViewInterface1> {
    public V mView;
    public String success = "200";
    private InetSuccessGson inetSuccessGson;
    public BasePresenter1(V view){
        mView = view;
        // getInetSuccessGsonListener runs during this constructor, before subclass fields are
        // initialized, so implementations must not rely on those fields.
        initDadaGson(getInetSuccessGsonListener());
    }
    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * After this, onFail does nothing and onSuccess skips dismissLoading, but parsed replies still
     * reach the listener.
     */
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    public V getAttachView() {
        return mView;
    }

    public void onSuccess(int requestCode,String result){

        if(isViewAttached()){
            getAttachView().dismissLoading();
        }
        aGsonOut gsonOut = new Gson().fromJson(result, aGsonOut.class);
        String code = gsonOut.getCode();
        if (code.equals("301")) {
            MyApplication.logout();
            CommonUtils.showToast(MyApplication.context, "登录已失效");
            FXWDataUtils.clear();
            return;
        }
        String msg = gsonOut.getMsg();
        // Without a registered listener, the reply is only logged and dropped.
        if(inetSuccessGson ==null){
            CommonUtils.logUtilETAG("error", getClass()+"没有实现InetSuccessGson\n 需要在构造方法中 initDadaGson（）");
            return;
        }
        if(code.equals(success)){
            inetSuccessGson.onDataSuccess(requestCode,gsonOut.getData());
        }else {
            inetSuccessGson.onCodeError(requestCode,code,msg);
            showToast(msg);
        }
        // 1012 and 1017 also toast msg on success; an error reply was toasted above.
        if(code.equals(success) && (requestCode == 1012 ||requestCode == 1017)){
            showToast(msg);
        }
    }
    public abstract InetSuccessGson getInetSuccessGsonListener();
    public interface InetSuccessGson{
        void onDataSuccess(int requestCode,aGsonData data);
        void onCodeError(int requestCode,String errCode,String errMessage);
    }
    public void initDadaGson(InetSuccessGson inetSuccessGson){
        this.inetSuccessGson = inetSuccessGson;

    }
    public void onFail(int requestCode,String errCode,String errMessage){
        if(isViewAttached()){
            getAttachView().dismissLoading();
            getAttachView().onFail(requestCode,errCode, errMessage);
        }
    }
    public void showToast(String message) {
        CommonUtils.showToast(MyApplication.context,message);
    }
}
