/*
 * Runs the search screen. Each public request method asks the view for its parameters and calls
 * the model with a fixed code, and onDataSuccess routes the reply back to the matching view
 * callback by that code. The presenter serves as its own listener.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.search;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;

public class SearchPresenter extends BasePresenter3<SearchContract.View> implements SearchContract.Presenter {
    private SearchModel model;

    public SearchPresenter(SearchContract.View mView) {
        super(mView);
        model = new SearchModel(this);
    }


    @Override
    public void initMessage() {

    }

    @Override
    public BasePresenter3.InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String code, String mess) {

    }

    @Override
    public void onDataSuccess(int requestCode, final NetResult data) {
        // Codes 7777, 7778 and 7779 must match those passed in getHotSearchKey,
        // getHistorySearchKey and toSearchGoods. Any other code is ignored, and the NetResult goes
        // to the view without checks.
        switch (requestCode) {
            case 7777:
                mView.onGetHotSearchKeyResult(data);
                break;

            case 7778:
                mView.onGetHistorySearchKeyResult(data);
                break;

            case 7779:
                mView.onToSearchGoodsResult(data);
                break;
        }
    }

    @Override
    public void getHistorySearchKey() {
        model.getHistorySearchKey(mView.getHistorySearchKeyParams(),7778);
    }

    @Override
    public void getHotSearchKey() {
        model.getHotSearchKey(mView.getHotSearchKeyParams(),7777);
    }

    @Override
    public void toSearchGoods() {
        model.toSearchGoods(mView.getToSearchGoodsParams(),7779);
    }

}
