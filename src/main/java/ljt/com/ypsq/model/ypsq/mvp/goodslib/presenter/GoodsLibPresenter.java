/*
 * Drives the goods-library screen. Each request method reads its parameters from the view and
 * sends them through GoodsLibModel under a fixed code from 1001 to 1004. onDataSuccess then maps
 * each reply's code back to a view callback. getInetSuccessGsonListener returns this presenter
 * itself as the success listener.
 */
package ljt.com.ypsq.model.ypsq.mvp.goodslib.presenter;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.goodslib.contract.GoodsLibContract;
import ljt.com.ypsq.model.ypsq.mvp.goodslib.model.GoodsLibModel;

public class GoodsLibPresenter extends BasePresenter3<GoodsLibContract.View> implements GoodsLibContract.Presenter {
    private GoodsLibModel model;

    public GoodsLibPresenter(GoodsLibContract.View mView) {
        super(mView);
        // The model is built with this presenter in the constructor, so it exists before any
        // request method can be called.
        model = new GoodsLibModel(this);
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void onDataSuccess(int code, NetResult result) {
        // Each code is tested by its own if rather than an else-if chain. Because the codes
        // differ, at most one branch runs per reply, and a code outside 1001 to 1004 changes
        // nothing.
        if (code == 1001) {
            List<ListData> listData = result.gsonOutList.getResult();
            mView.onFirstLib(listData);
        }
        if (code == 1002) {
            // The reply is a list of lists; it is flattened in order, so [[a, b], [c]] becomes [a,
            // b, c]. An empty reply is read as a plain list, so it leaves no list of lists.
            List<List<ListData>>listData=result.listAndList==null?new ArrayList<List<ListData>>():result.listAndList.getResult();
            List<ListData>listDataList=new ArrayList<>();
            for (List<ListData> group : listData) {
                listDataList.addAll(group);
            }
            mView.onSecondLib(listDataList);

        }
        if(code==1003) {
            List<ListData> listData = result.gsonOutList.getResult();
            mView.onGoodsList(listData);
        }
        // Goods listed by first library reuse onGoodsList. Code 1003 and code 1004 therefore reach
        // the view the same way, and the view cannot tell which request a list came from.
        if(code==1004) {
            List<ListData> listData = result.gsonOutList.getResult();
            mView.onGoodsList(listData);
        }
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void getGoodsLibFirst() {
        model.getGoodsLibFirst(mView.getGoodsLibFirstParams(),1001);
    }

    @Override
    public void getGoodsLibSecond() {
        model.getGoodsLibSecond(mView.getGoodsLibSecondParams(),1002);
    }

    @Override
    public void getGoodsList() {
        model.getGoodsList(mView.getGoodsListParams(),1003);
    }

    @Override
    public void getGoodsListByFirstLib() {
        model.getGoodsListByFirstLib(mView.getGoodsListByFirstLibParams(),1004);

    }

}
