/*
 * Deprecated view contract for BasePresenter1: loading indicator control and failure reporting.
 */
package ljt.com.ypsq.model.fxw.mvp.bas;

@Deprecated
public interface BaseViewInterface1 {
    /**
     * 展示加载进度提示框
     */
    void showLoading();

    /**
     * 取消加载进度框
     */
    void dismissLoading();

    void onFail(int requestCode,String errCode,String errMessage);
}
