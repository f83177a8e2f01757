/*
 * Loads a member's tadpole balance and records through KeDouPresenter. They show as two totals
 * above a list. initView creates the presenter and the list layout and starts a refresh. Each
 * onRefresh calls getKeDouList, and the response lands in onKeDouResult. dismissLoading stops the
 * refresh animation.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.BiListAdapter;
import ljt.com.ypsq.model.fxw.bean.VipMessage;
import ljt.com.ypsq.model.fxw.kedou.KeDouInterface;
import ljt.com.ypsq.model.fxw.kedou.KeDouPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.StringUtils;

/**
 * Shows the tadpole total and frozen amount plus a record list. Pull-to-refresh reloads them for
 * the member in MyApplication.userId.
 */
public class KeDouListActivity extends BaseNoScrollActivity implements KeDouInterface, OnRefreshListener {

    @ViewInject(R.id.tv_totle)
    private TextView tv_totle;

    @ViewInject(R.id.tv_freeze)
    private TextView tv_freeze;


    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    private KeDouPresenter presenter;

    /**
     * Starts KeDouListActivity with no extras.
     */
    public static void lunchKeDouListActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, KeDouListActivity.class);
    }

    @Override
    protected int bindLayout() {
        // Sets the inherited bacColor field to colorAC as a side step of supplying the layout id.
        bacColor = R.color.colorAC;
        return R.layout.activity_kedou_list;
    }

    @Override
    public void dismissLoading() {
        mRefresh.finishRefresh();
    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String, Object> map = new HashMap<>();
        // The request sends only "memberid", taken from MyApplication.userId.
        map.put("memberid", MyApplication.userId);
        return map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before the refresh below is started, since onRefresh calls it.
        presenter = new KeDouPresenter(this);
        setToolbarTitle("蝌蚪", R.color.black);
        setToolbarLeft(R.mipmap.launcher_back, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        mRefresh.autoRefresh();
        setRefresh(this);
    }

    @Override
    public void onKeDouResult(VipMessage message) {
        // Each total is replaced only when the response carries it, so a missing value keeps the
        // previous text.
        if (message.getTadpole() != null) {
            tv_totle.setText(StringUtils.check(message.getTadpole()));
        }
        if (message.getFreezetadpole() != null) {
            tv_freeze.setText(StringUtils.check(message.getFreezetadpole()));
        }
        // A new adapter is built on every result, replacing the previous records in full.
        BiListAdapter adapter = new BiListAdapter(R.layout.item_bi_dou, message.getList());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.getKeDouList();
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
