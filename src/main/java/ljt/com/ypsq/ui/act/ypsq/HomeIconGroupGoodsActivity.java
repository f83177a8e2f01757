/*
 * Shows group-buy goods for one shop in a single unpaged request, and each refresh replaces the
 * whole list. initView creates the presenter and adapter, fires the first request and registers
 * the activity for pull-to-refresh. doBusiness attaches the item click, which opens
 * GoodsMessageActivity for the tapped item. It uses goodsListAdapter, so it must run after
 * initView.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.GoodsListAdapter;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.groupgood.contract.GroupGoodContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.groupgood.presenter.GroupGoodPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;

/**
 * Lists goods for the bis_id taken from MyApplication.bisId. The activity is its own refresh listener.
 */
public class HomeIconGroupGoodsActivity extends BaseScrollActivity implements GroupGoodContract.View,OnRefreshListener {

    @ViewInject(R.id.recyclerView)      private RecyclerView recyclerView;

    private GoodsListAdapter goodsListAdapter;
    private GroupGoodPresenter presenter;

    /**
     * Shared with the adapter. It is cleared and refilled on every result, never appended to.
     */
    private List<ListData> listData = new ArrayList<>();

    public static void lunchActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, HomeIconGroupGoodsActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_home_icon_group_goods;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("拼团",true);
        // The presenter must exist before the request below and before any refresh callback.
        presenter = new GroupGoodPresenter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        goodsListAdapter = new GoodsListAdapter(listData);
        recyclerView.setAdapter(goodsListAdapter);
        presenter.getGroupGoodsList();

        // The activity itself receives onRefresh, which repeats the same request.
        setRefresh(this);

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListData item = (ListData) adapter.getItem(position);
                // pro_id is turned into a String by concatenation before it is passed along with
                // the flag true.
                GoodsMessageActivity.lunchGoodMessageActivity(HomeIconGroupGoodsActivity.this,
                        true,item.pro_id+"");
            }
        });
    }

    /**
     * Only bis_id is sent, with no page parameter, so every request returns the same full list.
     */
    @Override
    public Map<String, Object> getGroupGoodsParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        return map;
    }


    @Override
    public void onGroupGoodsListResult(NetResult result) {
        // Only the refresh indicator is stopped, since this screen has no load-more.
        mRefresh.finishRefresh();
        // The list is cleared unconditionally, so a null result or null gsonOutList leaves the
        // screen empty.
        listData.clear();
        if (result != null && result.gsonOutList != null) {
            if (result.gsonOutList.getResult() != null)
                listData.addAll(result.gsonOutList.getResult());
        }
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int what, String result_code, String msg) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.getGroupGoodsList();
    }
}
