/*
 * Shows the pickup points for the business id held in MyApplication.bisId as a vertical list.
 * initView binds the adapter to the list field and asks the presenter for the data once.
 * onWareHouseListResult refills that same list and tells the adapter to redraw. Loading, clicks
 * and failures have no handling, so a failed request leaves whatever the list already held.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.WareHouseListAdapter;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.warehouse.contract.WareHouseContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.warehouse.presenter.WareHousePresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;

/**
 * 仓库自提点
 */
public class HomeIconWareHouseActivity extends BaseNoScrollActivity implements WareHouseContract.View {

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    /**
     * Handed to the adapter at construction, so it is changed only in place with clear and addAll,
     * never reassigned.
     */
    private List<ListData> list = new ArrayList<>();
    private WareHouseListAdapter adapter;

    private WareHousePresenter presenter;

    public static void lunchActivity(Activity context) {
        ActivityTools.goNextActivity(context, HomeIconWareHouseActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_home_icon_ware_house;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("自提点", true);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WareHouseListAdapter(list);
        recyclerView.setAdapter(adapter);

        presenter = new WareHousePresenter(this);
        // The only request this screen makes; nothing refreshes it later.
        presenter.toGetWareHouseList();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int netId, String code, String Msg) {

    }

    @Override
    public Map<String, Object> getWareHouseListParams() {
        Map<String, Object> params = new HashMap();
        // Business id read from application-wide state each time the params are built.
        params.put("bis_id", MyApplication.bisId);
        return params;
    }

    @Override
    public void onWareHouseListResult(NetResult result) {
        // Cleared before refilling, so a response with no list leaves the screen empty rather than
        // showing earlier rows.
        list.clear();
        if (result != null && result.gsonOutList != null && result.gsonOutList.getResult() != null) {
            list.addAll(result.gsonOutList.getResult());
        }
        adapter.notifyDataSetChanged();
    }
}
