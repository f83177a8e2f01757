/*
 * Lists the logged-in member's cards. doBusiness starts an automatic refresh, onRefresh asks
 * CardPresenter for the list, and onResultOk puts the returned goods into the RecyclerView.
 * dismissLoading stops the refresh indicator, so the spinner ends through that callback and not
 * through onResultOk.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.HomeGoodsListAdapter;
import ljt.com.ypsq.model.fxw.bean.GoodsBean;
import ljt.com.ypsq.model.fxw.card.CardInterface;
import ljt.com.ypsq.model.fxw.card.CardPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;

/**
 * Card list for the logged-in member; a pull-to-refresh calls presenter.getCardList, which reads
 * its request parameters from getRequestParams.
 */
public class MyCardListActivity extends BaseNoScrollActivity implements CardInterface,OnRefreshListener {
    public static void lunchMyCardListActivity(Context context) {
        ActivityTools.goNextActivity(context, MyCardListActivity.class);
    }
    @Override
    protected int bindLayout() {
        return R.layout.activity_my_card_list;
    }
    @ViewInject(R.id.rv_card_list)
    private RecyclerView recyclerView;
    private CardPresenter presenter;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The refresh listener is registered on the line that follows. onRefresh is the only place
        // the request is started.
        mRefresh.autoRefresh();
        setRefresh(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created in initView because onRefresh calls it, so it must exist before the first
        // refresh delivers its callback.
        presenter = new CardPresenter(this);
        setToolbarTitle("我的卡包",R.color.colorff6132);
        setToolbarLeft(R.mipmap.icon_back,null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Plain vertical list; item layout comes from R.layout.item_goods_list in onResultOk.
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Called by the presenter when a request ends and stops the pull-to-refresh animation.
        mRefresh.finishRefresh();
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getCardList();
    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String, Object> maps = new HashMap<>();
        // The key here is "id", holding MyApplication.userId, which loginSuccessful sets from
        // UserBean.getId().
        maps.put("id",MyApplication.userId);
        return maps;
    }

    @Override
    public void onResultOk(List<GoodsBean> data) {
        // A new adapter is set on each result, so every refresh replaces the whole list; data is
        // handed to the adapter unchanged, including null.
        recyclerView.setAdapter(new HomeGoodsListAdapter(R.layout.item_goods_list, data));
    }
}
