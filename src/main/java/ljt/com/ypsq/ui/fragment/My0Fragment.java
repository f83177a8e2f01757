/*
 * Shows the user's personal-center page: a header with avatar, nickname and balance, a two-tab
 * order section whose tabs switch between two icon grids, and a grid of service icons. Each time
 * the page resumes with a usable token, MeMessagePresenter is asked for the user's data, and
 * onUserMessageResult fills the header. The balance is also kept in jifen for the points dialog.
 * initView must run before onResume, because onRefresh uses the presenter created there. Taps on
 * the header views reach widgetClick, and taps on grid items reach the adapter listeners set in
 * initAdapterClick.
 */
package ljt.com.ypsq.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.MeIconAdapter;
import ljt.com.ypsq.event.ShowPageEvent;
import ljt.com.ypsq.model.ypsq.bean.Data;
import ljt.com.ypsq.model.ypsq.bean.ItemBean;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.mvp.me.contract.MeMessageContract;
import ljt.com.ypsq.model.ypsq.mvp.me.presenter.MeMessagePresenter;
import ljt.com.ypsq.ui.act.ypsq.CleannerOrderListActivity;
import ljt.com.ypsq.ui.act.ypsq.MeAddressListActivity;
import ljt.com.ypsq.ui.act.ypsq.MeMyCouponActivity;
import ljt.com.ypsq.ui.act.ypsq.MeOrderListActivity;
import ljt.com.ypsq.ui.act.ypsq.MePayHouseHistoryActivity;
import ljt.com.ypsq.ui.act.ypsq.MeSetActivity;
import ljt.com.ypsq.ui.act.ypsq.StaticPageActivity;
import ljt.com.ypsq.ui.fragment.bas.BaseScrollFragment;
import ljt.com.ypsq.utils.DialogUtils;
import ljt.com.ypsq.utils.GlideUtils;
import ljt.com.ypsq.utils.StringUtils;
import ljt.com.ypsq.utils.YPSQDataUtils;
import ljt.com.ypsq.widget.CircleImageView;

/**
 * 个人中心页面 1
 */
public class My0Fragment extends BaseScrollFragment implements MeMessageContract.View {

    //上方布局
    @ViewInject(R.id.iv_img_set)
    private ImageView iv_img_set;
    @ViewInject(R.id.tv_nick_name)
    private TextView tv_nick_name;
    @ViewInject(R.id.iv_photo)
    private CircleImageView iv_photo;
    @ViewInject(R.id.ll_me_one)
    private LinearLayout ll_me_one;
    @ViewInject(R.id.tv_vip_money)
    private TextView tv_vip_money;
    @ViewInject(R.id.ll_me_two)
    private LinearLayout ll_me_two;
    @ViewInject(R.id.ll_me_three)
    private LinearLayout ll_me_three;

    //查看订单布局
    @ViewInject(R.id.tab_me_select_order)
    private TabLayout tab_me_select_order;
    @ViewInject(R.id.order_rv_left)
    private RecyclerView order_rv_left;
    @ViewInject(R.id.order_rv_right)
    private RecyclerView order_rv_right;


    //我的服务
    @ViewInject(R.id.recyclerView_service)
    private RecyclerView recyclerView_service;

    /**
     * The three adapters are built in initViewRv, and their click listeners are attached in
     * initAdapterClick afterwards, so initAdapterClick needs them to exist first.
     */
    private MeIconAdapter adapterLeft, adapterRight, adapterService;

    private MeMessagePresenter presenter;

    //积分
    private String jifen="0";

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // The three header rows are registered in initView; all four views pass this fragment as
        // listener and are handled by id in widgetClick.
        iv_img_set.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        // Set before super.initView so the base class already sees this color while it
        // initialises.
        statusColor = R.color.txt_191939;
        super.initView(view);
        setStatusColor(R.color.txt_191939, true);

        // The presenter is created here with this fragment as its view; onRefresh dereferences it
        // on every resume.
        presenter = new MeMessagePresenter(this);

        //个人中心
        order_rv_left.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Both order grids use five columns and the service grid four, so a sixth order icon or a
        // fifth service icon starts a new row.
        order_rv_right.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        //我的服务
        recyclerView_service.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        //监听
        ll_me_one.setOnClickListener(this);
        ll_me_two.setOnClickListener(this);
        ll_me_three.setOnClickListener(this);

        initViewRv();

    }

    public void onRefresh() {
        // User data is requested only when MyApplication.token passes StringUtils.useful. Otherwise
        // nothing is sent and the header keeps its previous values.
        if (StringUtils.useful(MyApplication.token)) {
            presenter.toGetUserMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the header reflects any changes made on pages opened from
        // here.
        onRefresh();
    }

    @Override
    public Map<String, Object> getUserMessageParams() {
        // The request is identified only by the telephone and token stored statically on
        // MyApplication.
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public void onUserMessageResult(List<ListData> result) {
        // The refresh indicator is stopped here and in onFail, so it ends whether the request
        // succeeds or fails.
        mRefresh.finishRefresh();
        // Only the first record is used; an empty list leaves the header as it was.
        if (result.size() > 0) {
            updateViews(result.get(0));
        }
    }

    @Override
    public void onUpdateUserMessageResult(List<ListData> result) {

    }

    @Override
    public void onCommitImgResult(Data data) {

    }

    @Override
    public Map<String, Object> getUpdateUserMessageParams() {
        return null;
    }

    @Override
    public Map<String, Object> getCommitImgParams() {
        return null;
    }

    @Override
    public Map<String, File> getCommitImgFileParams() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void viewToUserVisible() {
        // Fires each time the page becomes visible; the values 3 and "main" are passed unchanged
        // to whatever subscribes to ShowPageEvent.
        EventBus.getDefault().post(new ShowPageEvent(3, "main"));
    }

    @Override
    public void onFail(int errorCode, String errorMsg, String msg) {
        // A failure only stops the refresh: no message is shown and the header keeps its earlier
        // values.
        mRefresh.finishRefresh();
    }

    private void updateViews(ListData data) {
        GlideUtils.loadIntoUseFitWidth(getActivity(), !data.code_url.contains("http") ? "https://www.app.example/api/public/img/" + data.code_url : data.code_url, iv_photo);
        tv_nick_name.setText(StringUtils.check(data.nickname));
        // The cached balance stays "0" until the first successful load, and the points dialog
        // shows whatever was loaded last.
        jifen=StringUtils.check(data.balance);
        tv_vip_money.setText(jifen);
    }

    private void initViewRv() {

        // The tab order matters: the listener below maps position 0 to order_rv_left and any other
        // position to order_rv_right.
        tab_me_select_order.addTab(tab_me_select_order.newTab().setText("商城订单"));
        tab_me_select_order.addTab(tab_me_select_order.newTab().setText("拼团订单"));
        /*
         *商城订单
         */
        adapterLeft = new MeIconAdapter(YPSQDataUtils.getOrderList(true));
        /*
         *拼团订单
         */
        adapterRight = new MeIconAdapter(YPSQDataUtils.getOrderList(false));
        /*
         *我的服务
         */
        adapterService = new MeIconAdapter(YPSQDataUtils.getServiceList());

        order_rv_left.setAdapter(adapterLeft);
        order_rv_right.setAdapter(adapterRight);
        recyclerView_service.setAdapter(adapterService);
        // With nested scrolling off, the grids do not take scroll gestures themselves, so the
        // whole page scrolls as one.
        order_rv_left.setNestedScrollingEnabled(false);
        order_rv_right.setNestedScrollingEnabled(false);
        recyclerView_service.setNestedScrollingEnabled(false);

        tab_me_select_order.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This runs only when the selection changes, so the grid shown before the first
                // tab switch comes from the layout. Reselecting a tab does nothing.
                if(tab.getPosition()==0){
                     order_rv_left.setVisibility(View.VISIBLE);
                     order_rv_right.setVisibility(View.GONE);
                }else{
                    order_rv_left.setVisibility(View.GONE);
                    order_rv_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });
        // Listeners are attached last because they are set on the adapters constructed above.
        initAdapterClick();
    }

    private void initAdapterClick() {
        adapterService.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are dispatched by comparing their display name with fixed labels, so the
                // labels must match the text from YPSQDataUtils.getServiceList exactly. A name
                // matching none of them does nothing.
                ItemBean item = (ItemBean) adapter.getItem(position);
                if (item.getName().equals("管理地址")) {
                    MeAddressListActivity.lunchActivity(getActivity(), false);
                }
                if (item.getName().equals("优惠卡券")) {
                    MeMyCouponActivity.lunchActivity(getActivity(), false);
                }
                if (item.getName().equals("保洁订单")) {
                    CleannerOrderListActivity.lunchActivity(getActivity());
                }

                if (item.getName().equals("我的客服")) {
                    // The two static-page entries differ only in the number passed to
                    // StaticPageActivity.
                    StaticPageActivity.lunchActivity(getActivity(), 1010);
                }
                if (item.getName().equals("微信公众号")) {
                    StaticPageActivity.lunchActivity(getActivity(), 1011);
                }
                if (item.getName().equals("缴费记录")) {
                    MePayHouseHistoryActivity.lunchActivity(getActivity());
                }
                if (item.getName().equals("分期记录")) {


                    // The installment entry opens no screen; it only shows a fixed message dialog.
                    DialogUtils.showCommentDialog(getFragmentManager(), "", "暂无分期记录", null);

                }
                if (item.getName().equals("我的积分")) {


                    // The points dialog reads the balance cached by updateViews rather than
                    // querying again.
                    DialogUtils.showCommentDialog(getFragmentManager(), "", "我的积分为 "+jifen, null);

                }
            }
        });

        adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped grid index is passed through, with true marking the left grid. For
                // example, tapping the third icon passes position 2.
                MeOrderListActivity.lunchActivity(getActivity(), true, position);
            }
        });
        adapterRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The right grid opens the same order list with false, using the same position
                // indexing.
                MeOrderListActivity.lunchActivity(getActivity(), false, position);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // ll_me_two opens the coupon screen, the same target as the coupon service item; ll_me_one
        // and ll_me_three only show fixed message dialogs.
        switch (v.getId()) {
            case R.id.iv_img_set:
                MeSetActivity.lunchActivity(getActivity());
                break;
            case R.id.ll_me_one:
                DialogUtils.showCommentDialog(getFragmentManager(), "", "暂无收藏", null);

                break;
            case R.id.ll_me_three:
                DialogUtils.showCommentDialog(getFragmentManager(), "", "暂无关注", null);

                break;
            case R.id.ll_me_two:
                MeMyCouponActivity.lunchActivity(getActivity(), false);
                break;
            default:
                break;
        }
    }


}
