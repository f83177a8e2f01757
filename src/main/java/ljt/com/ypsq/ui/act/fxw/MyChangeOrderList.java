/*
 * Trade-record screen with five tabs: buy, sell, in exchange, completed and frozen. One refresh
 * calls ChangeOrderListPresenter.getChangeOrderList, and each category arrives through its own
 * onResult…Ok callback into its own cached list. initData shows the cached list at index
 * selectType, the selected tab. Only onResultBuyOrderOk redraws, so the other lists reach the
 * screen when the buy result is handled or when the user switches tabs. The starting tab comes
 * from the "select" int extra.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ChangeOrderListAdapter;
import ljt.com.ypsq.model.fxw.bean.ChangeOrderBean;
import ljt.com.ypsq.model.fxw.history.ChangeOrderListInterface;
import ljt.com.ypsq.model.fxw.history.ChangeOrderListPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;

public class MyChangeOrderList extends BaseNoScrollActivity implements ChangeOrderListInterface, OnRefreshListener {

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_change_order_list;
    }
    @ViewInject(R.id.rv_card_list)
    private RecyclerView recyclerView;
    @ViewInject(R.id.tab_layout)
    private TabLayout tabLayout;
    /**
     * Tab i gets title i, and initData picks the list at the same index, so this order must match
     * the Arrays.asList order in initData.
     */
    private String[] titles = new String[]{"买单","卖单","交换中","已完成","冻结"};
    private int selectType = 0;
    private ChangeOrderListPresenter presenter;
    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        try {
            // getInt returns 0 when the key is missing, and the catch resets to 0 on a null
            // bundle. Valid values are 0 to 4, matching titles and the five lists initData
            // indexes.
            selectType = parms.getInt("select");
        }catch (Exception e) {
            e.printStackTrace();
            selectType = 0;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("交易记录",R.color.colorff6132);
        setToolbarLeft(R.mipmap.icon_back,null);
        tabLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < titles.length; i++) {
            // The second argument marks the tab at selectType as selected while it is added. For
            // example, with selectType 2 the "交换中" tab starts selected.
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]),i == selectType);
        }
        presenter = new ChangeOrderListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts the first load here. Its result callbacks fill the cached lists, and the buy
        // callback draws the tab at selectType.
        mRefresh.autoRefresh();
        setRefresh(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps straight onto the list index, and switching tabs only
                // redraws from cache; no new request is made.
                selectType = tab.getPosition();
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        mRefresh.finishRefresh();
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    /**
     * Per-tab caches filled by the presenter callbacks and kept between tab switches. Each
     * callback clears and refills only its own list.
     */
    private List<ChangeOrderBean> buyList = new ArrayList<>();
    private List<ChangeOrderBean> sellList = new ArrayList<>();
    private List<ChangeOrderBean> changeingList = new ArrayList<>();
    private List<ChangeOrderBean> finishList = new ArrayList<>();
    private List<ChangeOrderBean> frzzeList = new ArrayList<>();

    @Override
    public void onResultBuyOrderOk(List<ChangeOrderBean> data) {
        // A null result becomes an empty list, so the tab's old rows are cleared instead of kept.
        List<ChangeOrderBean> show = data;
        if (data == null) {
            show = getList();
        }
        buyList.clear();
        buyList.addAll(show);
        // Redraws the selected tab, whichever it is. For example, with selectType 3, finishList is
        // shown here if its callback has already run.
        initData();
    }

    private void initData() {
        // Arrays.asList returns the cached list itself, not a copy. For example, selectType 3
        // picks finishList.
        List<ChangeOrderBean> show = Arrays.asList(buyList, sellList, changeingList, finishList, frzzeList).get(selectType);
        // A new adapter is created on each call and gets that cached list object directly.
        recyclerView.setAdapter(new ChangeOrderListAdapter(R.layout.item_change_order, show));
    }

    private List<ChangeOrderBean> getList() {
        return new ArrayList<>();
    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String, Object> maps = new HashMap<>();
        // The key here is "memberid", while MyCardListActivity sends the same user id under "id".
        maps.put("memberid", MyApplication.userId);
        return maps;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getChangeOrderList();
    }

    @Override
    public void onResultSellOrderOk(List<ChangeOrderBean> data) {
        List<ChangeOrderBean> show = data;
        if (data == null) {
            show = getList();
        }
        sellList.clear();
        sellList.addAll(show);
    }

    @Override
    public void onResultChangeingOrderOk(List<ChangeOrderBean> data) {
        List<ChangeOrderBean> show = data;
        if (data == null) {
            show = getList();
        }
        changeingList.clear();
        changeingList.addAll(show);
    }

    @Override
    public void onResultFinishOrderOk(List<ChangeOrderBean> data) {
        List<ChangeOrderBean> show = data;
        if (data == null) {
            show = getList();
        }
        finishList.clear();
        finishList.addAll(show);
    }

    @Override
    public void onResultFrzzeOrderOk(List<ChangeOrderBean> data) {
        List<ChangeOrderBean> show = data;
        if (data == null) {
            show = getList();
        }
        frzzeList.clear();
        frzzeList.addAll(show);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with result 1002 triggers a reload, the same as a
        // pull-to-refresh; any other result is ignored.
        if (requestCode == 1001 && resultCode == 1002) {
            mRefresh.autoRefresh();
        }
    }
}
