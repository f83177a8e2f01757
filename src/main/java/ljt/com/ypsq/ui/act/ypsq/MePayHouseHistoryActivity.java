/*
 * Lists the logged-in user's house payment records and opens a payment confirmation screen when a
 * record's child view is tapped. initView creates an empty list, hands that same list to
 * PayHouseHistoryListAdapter and asks RepairPresenter for the history. The history result callback
 * and onFail then refill or empty that shared list in place and notify the adapter. Of the
 * RepairContract callbacks, only the history parameters, the history result and onFail do any
 * work; the rest return null or do nothing.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.PayHouseHistoryListAdapter;
import ljt.com.ypsq.model.ypsq.bean.GsonOutList;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.contract.RepairContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.presenter.RepairPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.YPSQDataUtils;

/**
 * 房屋缴费记录
 */
public class MePayHouseHistoryActivity extends BaseScrollActivity implements RepairContract.View {

    /**
     * Static entry point that starts this screen from the given activity with no extras.
     */
    public static void lunchActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, MePayHouseHistoryActivity.class);
    }

    private RepairPresenter presenter;

    @ViewInject(R.id.recycler_view)
    private RecyclerView recyclerView;
    /**
     * Owned by this activity and shared by reference with the adapter, so it is only changed in
     * place (clear, addAll) and never reassigned after initView; a new list here would leave the
     * adapter showing the old one.
     */
    private List<ListData> historys;
    private PayHouseHistoryListAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_me_repair_history;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Uses the adapter built in initView, so this must run after initView or adapter is null.
        // The tapped position indexes straight into historys because the adapter renders that very
        // list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SurePaymentHouseActivity.lunchActivity(MePayHouseHistoryActivity.this, historys.get(position));
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("缴费记录", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        historys = new ArrayList<>();
        adapter = new PayHouseHistoryListAdapter(historys);
        recyclerView.setAdapter(adapter);
        // The adapter shows this view whenever the list is empty, for example before the first
        // result arrives or after a failure clears it.
        adapter.setEmptyView(YPSQDataUtils.getEmptyDataView(this, "暂无缴费记录"));
        presenter = new RepairPresenter(this);
        // Fired only after the adapter and list exist, so the result callback can write into
        // historys directly.
        presenter.getHousePaymentHistory();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {
        // 3052: 缴费记录请求失败
        if (requestCode == 3052) {
            // Emptying the list on failure removes rows from an earlier load, which brings up the
            // empty view.
            historys.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, Object> getCommitRepairMessageParams() {
        return null;
    }

    @Override
    public void onCommitRepairMessageResult(NetResult data) {

    }

    @Override
    public Map<String, Object> getHouseCodeMessageParams() {
        return null;
    }

    @Override
    public void onHouseCodeMessageResult(NetResult data) {

    }

    @Override
    public Map<String, Object> getLouCodeMessageParams() {
        return null;
    }

    @Override
    public void onLouCodeMessageResult(NetResult data) {

    }

    @Override
    public Map<String, Object> getXiaoQuMessageParams() {
        return null;
    }

    @Override
    public void onXiaoQuMessageResult(NetResult data) {

    }

    @Override
    public Map<String, Object> getHousePaymentMessageParams() {
        return null;
    }

    @Override
    public void onHousePaymentMessageResult(NetResult data) {

    }

    @Override
    public Map<String, Object> getCreatePaymentOrderParams() {
        return null;
    }

    @Override
    public void onCreatePaymentOrderResult(NetResult data) {

    }

    @Override
    public Map<String, Object> getPayOrderByWXParams() {
        return null;
    }

    @Override
    public void onPayOrderByWXResult(NetResult data) {

    }

    @Override
    public Map<String, Object> getHousePaymentHistoryParams() {
        // Session values are read from the application-wide statics at call time; a null telephone
        // or token is put into the map as null.
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public void onGetHousePaymentHistoryResult(NetResult data) {
        // Clearing first makes each result replace the list rather than append to it: a response
        // with 3 records shows exactly 3 rows even if 5 were shown before. A null result or a
        // missing result list leaves the list empty.
        historys.clear();

        if (data != null) {
            GsonOutList gsonOutList = data.gsonOutList;
            if (gsonOutList != null && gsonOutList.getResult() != null) {
                historys.addAll(data.gsonOutList.getResult());
            }
        }

        // Notified on every path, including the empty one, so the adapter always matches the
        // cleared or refilled list.
        adapter.notifyDataSetChanged();
    }
}
