/*
 * Shows the exchange market page: a header of price figures that refreshes itself about every 60
 * seconds, a tab switching between the buy-request list and the for-sale list, and actions that
 * first pass a profile/account check. ChangePagePresenter does the requests, reads its parameters
 * from the get...Params methods and answers through the on... callbacks. initView creates the
 * presenter and registers with EventBus, doBusiness builds the tab listener and timer, and
 * onResume and tab changes go through refreshData. Clicks store checkTypeBy (and orderId) before
 * presenter.checkIsMessage, and onCheckMessageResult reads them back to pick the screen to open.
 */
package ljt.com.ypsq.ui.fragment.fxw;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.OrderListAdapter;
import ljt.com.ypsq.event.ShowPageEvent;
import ljt.com.ypsq.model.fxw.bean.ChangeTopMessage;
import ljt.com.ypsq.model.fxw.bean.OrderBean;
import ljt.com.ypsq.model.fxw.change.ChangePageInterface;
import ljt.com.ypsq.model.fxw.change.ChangePagePresenter;
import ljt.com.ypsq.ui.act.fxw.MyChangeOrderList;
import ljt.com.ypsq.ui.act.fxw.PersionalMessageActivity;
import ljt.com.ypsq.ui.act.fxw.PublicOrderActivity;
import ljt.com.ypsq.ui.act.fxw.ToChangeActivity;
import ljt.com.ypsq.ui.act.ypsq.WebActivity;
import ljt.com.ypsq.ui.fragment.bas.Base0Fragment;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CircleTimeToHandleTask;
import ljt.com.ypsq.utils.DialogUtils;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 交换中心模块
 */
public class ChangeCenterFragment extends Base0Fragment implements ChangePageInterface, CircleTimeToHandleTask.ICountDownListener, DialogUtils.IClickResultListener {


    @ViewInject(R.id.tv_role)
    private TextView tv_role;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.tv_fuLv)
    private TextView tvFuLv;
    @ViewInject(R.id.tv_heiPrice)
    private TextView tvHeiPrice;
    @ViewInject(R.id.tv_lowPrice)
    private TextView tvLowPrice;
    @ViewInject(R.id.tv_changeNum)
    private TextView tvChangeNum;
    @ViewInject(R.id.tv_toDayPrice)
    private TextView tvToDayPrice;
    @ViewInject(R.id.tv_canKao)
    private TextView tvCanKao;
    @ViewInject(R.id.tv_requestByNum)
    private TextView tvRequestByNum;

    /**
     * Mirrors the selected tab position. The list callbacks drop any result that does not match
     * it, so a late answer for the other tab cannot replace the list shown.
     */
    private int selectType = 0;//0代表买入,1代表卖出
    private ChangePagePresenter presenter;
    /**
     * Set before every checkIsMessage call and read in onCheckMessageResult. Item clicks in tab 0
     * set 2 and item clicks in tab 1 set 1.
     */
    private int checkTypeBy = -1;//-1,代表无任何其它操作,0代表发单,1代表买入,2代表卖出
    /**
     * Taken from the tapped list item. Only the item-click cases (1 and 2) pass it on.
     */
    private String orderId;
    /**
     * Built in doBusiness. refreshData, showPage and onDestroy dereference it, so doBusiness has
     * to run before any of them.
     */
    private CountDownTimer downTimer;


    @Override
    public void viewToUserVisible() {
        // This fragment's own showPage also gets this event, but skips it because the index is 2.
        EventBus.getDefault().post(new ShowPageEvent(2, "main"));
    }

    @Override
    public View baseLayout() {
        return LayoutInflater.from(mContext).inflate(R.layout.base_recycleview_layout, null);
    }

    @Override
    public void initView(View view) {
        presenter = new ChangePagePresenter(this);
        EventBus.getDefault().register(this);
        setToolbarTitle("交换中心", R.color.white);
        setToolbarRightText("交换记录", true, this);
        setToolbarLeftText("发单", true, this);
        setStatusColor(R.color.colorPrimary, false);
        // Clearing first keeps tabs from doubling if the view is built again. Index 0 is the
        // buy-request area and index 1 the sale area, matching selectType.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("求购区"));
        tabLayout.addTab(tabLayout.newTab().setText("出售区"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void doBusiness(Context context) {
        super.doBusiness(context);
        tv_role.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position becomes selectType directly, then both the header and the matching
                // list are reloaded.
                int position = tab.getPosition();
                selectType = position;
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab already selected also reloads, so it acts as a manual refresh.
                int position = tab.getPosition();
                selectType = position;
                refreshData();
            }
        });

        // 每60秒刷新一次顶部行情
        downTimer = new CountDownTimer(60000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            // Fetches the header and restarts the same timer, which makes a repeating 60-second
            // loop. onTick (every 10 s) does nothing.
            @Override
            public void onFinish() {
                presenter.getChangePageTop();
                downTimer.start();
            }
        };
    }


    @Override
    public void refreshPage() {
        // mIsPrepare guards against loading before the views are ready.
        if (mIsPrepare) {
            refreshData();
        }
    }

    @Override
    public void getBundle(Bundle bundle) {
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The left toolbar text ("发单") posts a new order, but only after the profile/account
            // check succeeds.
            case R.id.tv_tLeftText:
                checkTypeBy = 0;
                presenter.checkIsMessage();
                break;
            case R.id.tv_tRightText:
                ActivityTools.goNextActivity(getActivity(), MyChangeOrderList.class);
                break;
            case R.id.tv_role:
                WebActivity.lunchWebActivity(getActivity(), "交易规则", MyApplication.tradeRulesUrl);
                break;
            default:
                break;

        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void onChangePageTop(ChangeTopMessage changeTopMessage) {
        // A null result leaves the figures already shown in place.
        if (changeTopMessage != null) {
            tvLowPrice.setText(StringUtils.handleDoubleEnd0(changeTopMessage.getMinprice()));
            tvHeiPrice.setText(StringUtils.handleDoubleEnd0(changeTopMessage.getMaxprice()));
            tvFuLv.setText(StringUtils.handleDoubleEnd0(changeTopMessage.getUpdown()));
            tvCanKao.setText(StringUtils.handleDoubleEnd0(changeTopMessage.getConsultprice()));
            tvRequestByNum.setText(StringUtils.handleDoubleEnd0(changeTopMessage.getQuantitysought()));
            tvToDayPrice.setText(StringUtils.handleDoubleEnd0(changeTopMessage.getTodayOpenprice()));
            tvChangeNum.setText(StringUtils.handleDoubleEnd0(changeTopMessage.getTransaction()));
        }
    }

    @Subscribe
    public void showPage(ShowPageEvent showPageEvent) {
        // Any "main" event for another page index runs onFinish at once: a header fetch plus a
        // fresh 60-second restart.
        if (showPageEvent.type.equals("main")) {
            if (showPageEvent.pageIndex != 2) {
                downTimer.onFinish();
            }
        }
    }

    @Override
    public Map<String, Object> getChangePageToBuyOrderListParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberid", MyApplication.userId);
        return params;
    }

    @Override
    public Map<String, Object> getChangePageToSellOrderListParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberid", MyApplication.userId);
        return params;
    }

    @Override
    public Map<String, Object> getChangePageIsAddAccoundParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberid", MyApplication.userId);
        return params;
    }

    @Override
    public Map<String, Object> getChangePageTopParams() {
        // The header request is sent with no parameters.
        return null;
    }

    @Override
    public Map<String, Object> getCheckIsMessageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberid", MyApplication.userId);
        return params;
    }

    @Override
    public void onCheckMessageResult(boolean isMessageAddAccount, boolean isVal, String desc) {
        // Checks run in order: identity verification first, then the account, then the stored
        // action. A failed check opens dialog 1 or dialog 2, and click acts only on 1.
        if (!isVal) {
            DialogUtils.showTipsDialog(getFragmentManager(), 1, "温馨提示", "您还没完成身份认证", "去认证", this);
        } else {
            if (!isMessageAddAccount) {
                DialogUtils.showTipsDialog(getFragmentManager(), 2, "温馨提示", "您还没有账户", "添加账户", this);
            } else {
                // No default case, so a checkTypeBy of -1 opens nothing.
                switch (checkTypeBy) {
                    case 0:
                        PublicOrderActivity.lunchPublicOrderActivity(getActivity());
                        break;
                    case 1:
                        ToChangeActivity.lunchToChangeActivity(getActivity(), true, orderId);
                        break;
                    case 2:
                        ToChangeActivity.lunchToChangeActivity(getActivity(), false, orderId);
                        break;


                }

            }
        }


    }

    @Override
    public void onChangePageToSellOrderList(List<OrderBean> orderBeans) {
        // Example: the user opens tab 1, then goes back to tab 0 before the sale list arrives.
        // selectType is now 0, so the list is ignored.
        if (selectType == 1) {
            initData(orderBeans, 1);
        }

    }

    @Override
    public void onChangePageToBuyOrderList(List<OrderBean> orderBeans) {
        if (selectType == 0) {
            initData(orderBeans, 0);
        }
    }

    /**
     * Builds a fresh adapter on each load, replacing the old one. A null list becomes an empty
     * one, so the list is cleared rather than left stale.
     */
    private void initData(List<OrderBean> orders, final int type) {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        OrderListAdapter orderAdapter = new OrderListAdapter(R.layout.item_exchange_layout, orders, type);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An item tap in the buy-request list (type 0) becomes action 2, which opens
                // ToChangeActivity with false. A tap in the sale list becomes action 1, which
                // opens it with true.
                if (type == 0) {
                    checkTypeBy = 2;
                } else {
                    checkTypeBy = 1;
                }
                // The order is read from the adapter's current data at the tapped position. The id
                // is stored because the check answers asynchronously.
                List<OrderBean> beans = adapter.getData();
                OrderBean bean = beans.get(position);
                orderId = bean.getId();
                presenter.checkIsMessage();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so changes made in screens opened from here show
        // up on return.
        refreshData();
    }

    private void refreshData() {
        // Cancelling before starting resets the 60-second countdown, so the timer does not fetch
        // again just after this fetch. Only the selected tab's list is requested.
        presenter.getChangePageTop();
        downTimer.cancel();
        downTimer.start();
        if (selectType == 0) {
            presenter.getToBuyOrderList();
        } else {
            presenter.getToSellOrderList();
        }
    }

    @Override
    public void timeOver() {
        // Fetches the header, the same as the timer's onFinish.
        presenter.getChangePageTop();
    }

    @Override
    public void click(int type) {
        // Only dialog type 1 (identity verification) leads anywhere: the personal information
        // screen.
        switch (type) {
            case 1:
                PersionalMessageActivity.lunchPersionalMessageActivity(getActivity());
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the self-restarting timer loop. Unregistering pairs with the
        // registration in initView.
        downTimer.cancel();
        EventBus.getDefault().unregister(this);
    }
}
