/*
 * Base presenters call dismissLoading before each reply or failure reaches the view.
 */
package ljt.com.ypsq.model.fxw.base;

/**
 * 已废弃
 */
@Deprecated
public interface BaseViewInterface {
    void showLoading();

    void dismissLoading();


    void onFail(int reqid, String response_code, String response_msg);




}
