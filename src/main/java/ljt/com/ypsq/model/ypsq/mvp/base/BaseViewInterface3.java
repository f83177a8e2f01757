/*
 * Callbacks every MVP view provides; BasePresenter3 calls dismissLoading and onFail on replies and
 * failures.
 */
package ljt.com.ypsq.model.ypsq.mvp.base;

public interface BaseViewInterface3 {
    public void showLoading();//显示加载

    public void dismissLoading();//隐藏加载

    void onFail(int requestCode, String result_code, String msg);
}
