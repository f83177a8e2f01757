/*
 * Lists the detail rows for each member level, with the member's own level passed to the adapter.
 * The screen uses the same refresh-driven flow as the level screen. initView starts a refresh,
 * onRefresh asks the presenter, and VipLevelMessageResult binds the returned rows. The request is
 * keyed by the phone number from getRequestParams.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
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
import ljt.com.ypsq.adapter.VipRankMessageListAdapter;
import ljt.com.ypsq.model.fxw.bean.VipRankBean;
import ljt.com.ypsq.model.fxw.vip.vipLevelMessage.VipLevelMessageInterface;
import ljt.com.ypsq.model.fxw.vip.vipLevelMessage.VipLevelMessagePresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;

/**
 * 会员等级详情
 */

public class VipRankMessageActivity extends BaseNoScrollActivity implements VipLevelMessageInterface,OnRefreshListener{

    @ViewInject(R.id.recycle_view)
    private RecyclerView recyclerView;

    private VipLevelMessagePresenter presenter;

    /**
     * Opened from the level screen's right toolbar button and takes no extras.
     */
    public static void lunchVipRankMessage(Activity activity){
        ActivityTools.goNextActivity(activity,VipRankMessageActivity.class);

    }

    @Override
    protected int bindLayout() {
        return R.layout.act_vip_rank_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created first because the refresh started a few lines below calls
        // presenter.getVipMessage through onRefresh.
        presenter=new VipLevelMessagePresenter(this);
        setToolbarTitle("等级详情",R.color.common_gary_three);
        setToolbarLeft(R.mipmap.toolbar_back_,null);
        mRefresh.autoRefresh();
        setRefresh(VipRankMessageActivity.this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
    }

    @Override
    public void widgetClick(View v) {

    }



    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void VipLevelMessageResult(List<VipRankBean> list, String level) {
        // level must be a decimal integer string such as "3", since Integer.valueOf throws
        // NumberFormatException on anything else, null included. Each refresh builds a new
        // adapter, replacing the previous rows.
        VipRankMessageListAdapter adapter=new VipRankMessageListAdapter(R.layout.vip_rank_message_list_item,list
                ,this,Integer.valueOf(level));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Closes the refresh indicator whether the request ended in a result or in onFail.
        mRefresh.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.getVipMessage();
    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String,Object> map=new HashMap<>();
        // Unlike the level screen, this request is keyed by phone number rather than member id.
        map.put("mobile",MyApplication.telephone);
        return map;
    }
}
