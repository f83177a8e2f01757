/*
 * Shows the signed-in member's level, energy progress and a list from a VipMessage. initView
 * creates the presenter and starts a pull-to-refresh. onRefresh then asks the presenter for the
 * level data, and VipLevelRankResult fills the views when it arrives. dismissLoading closes the
 * refresh indicator, and the toolbar's right button opens the level-details screen.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.VipRankListAdapter;
import ljt.com.ypsq.model.fxw.bean.VipMessage;
import ljt.com.ypsq.model.fxw.vip.VipRankInterface;
import ljt.com.ypsq.model.fxw.vip.VipRankPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.StringUtils;

/**
 *  会员等级
 */

public class VipRankActivity extends BaseNoScrollActivity implements VipRankInterface,OnRefreshListener {


    @ViewInject(R.id.recycle_view)
    private RecyclerView recyclerView;

    @ViewInject(R.id.proce)
    private ProgressBar proce;

    @ViewInject(R.id.tv_level)
    private TextView tvLevel;

    @ViewInject(R.id.tv_message)
    private TextView tvContent;

    private VipRankPresenter presenter;



    /**
     * Starts this screen through ActivityTools without extras, since everything it shows is
     * fetched after launch.
     */
    public static void lunchVipRankActivity(Activity activity){
        ActivityTools.goNextActivity(activity,VipRankActivity.class);
    }


    @Override
    protected int bindLayout() {
        return R.layout.act_vip_rank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("会员等级");
        setToolbarLeft(R.mipmap.toolbar_back,null);
        // Registering this activity as the click listener sends the right toolbar button to
        // widgetClick, which matches it by the id btn_right.
        setToolbarRightAndColor("等级详情",R.color.common_gary_three,this);
        setStatusColor(R.color.toumin);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        // The presenter must exist before the refresh starts, because onRefresh calls it and would
        // otherwise hit a null field.
        presenter=new VipRankPresenter(this);
        mRefresh.autoRefresh();
        setRefresh(VipRankActivity.this);
        recyclerView.setLayoutManager(manager);



    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_right:
                VipRankMessageActivity.lunchVipRankMessage(this);
                break;
        }
    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String,Object> map=new HashMap<>();
        // The request is keyed only by the member id held in MyApplication.
        map.put("memberid", MyApplication.userId);
        return map;
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void VipLevelRankResult(VipMessage vipMessage) {
        tvLevel.setText(vipMessage.getName());
        // The text joins the current energy with the remaining energy to the next level;
        // StringUtils.handleFuS formats that remaining value first.
        tvContent.setText("能量值："+vipMessage.getEnergy()+"，距离下次晋升还差"+ StringUtils.handleFuS(vipMessage.getEnergydiff())+"能量值");
        // The bar is only set when a total is present; without one it keeps its layout defaults.
        if (vipMessage.getEnergytotal()!=null){
            // Both values are scaled by 100 before the int cast so two decimals survive, e.g.
            // total "12.5" gives max 1250 and energy "3.25" gives progress 325.
            proce.setMax((int)(Double.valueOf(vipMessage.getEnergytotal())*100));
            proce.setProgress((int)(Double.valueOf(vipMessage.getEnergy())*100));
        }


        // A null or empty list leaves any adapter set by an earlier refresh in place, so the old
        // rows stay visible.
        if (vipMessage.getList()!=null&&vipMessage.getList().size()>0){
            VipRankListAdapter adapter=new VipRankListAdapter(R.layout.vip_rank_list_item,vipMessage.getList());
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Ends the pull-to-refresh animation started by autoRefresh or by the user's pull.
        mRefresh.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // 获取当前会员等级信息
        presenter.getVipRank();
    }
}
