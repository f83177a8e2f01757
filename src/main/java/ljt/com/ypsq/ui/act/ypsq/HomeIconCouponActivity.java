/*
 * Shows a paged coupon list and lets the user claim a coupon from it. initView builds the adapter
 * over couponList and requests the first page. getCouponListParams sends currentPage, and
 * onCouponListResult appends each page and moves currentPage forward while the server reports
 * more. Tapping an unselected item child stores that item in selectedData before
 * presenter.toGetCouponOwn, whose parameters read it back. After a claim result, a toast appears
 * and a full refresh restarts from page 1.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.CouponListAdapter;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.contract.CouponContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.presenter.CouponPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.widget.EmptyView;

//.优惠卷领取
public class HomeIconCouponActivity extends BaseNoScrollActivity implements CouponContract.View {

    @ViewInject(R.id.recyclerView) private RecyclerView recyclerView;

    /**
     * Next page to request. It starts at 1, is reset to 1 by pull-to-refresh, and is raised only
     * when a result reports has_more. For example, page 1 with has_more true sets it to 2, so the
     * next load-more asks for page 2.
     */
    private int currentPage = 1;

    /**
     * Filled in place by onCouponListResult and onFail. The adapter is built from this list and
     * notified after each change.
     */
    private List<ListData> couponList = new ArrayList<>();
    private CouponListAdapter couponListAdapter;
    private CouponPresenter presenter;
    /**
     * Item last tapped. It must be set before getGetCouponOwnParams runs, because its cou_id is
     * sent as column_id.
     */
    private ListData selectedData;

    public static void lunchActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, HomeIconCouponActivity.class);
    }

    /**
     * Shop and member come from MyApplication statics; only page changes between calls.
     */
    @Override
    public Map<String, Object> getCouponListParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        map.put("page", currentPage);
        map.put("member", MyApplication.telephone);
        return map;
    }

    @Override
    public Map<String, Object> getGetCouponOwnParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        map.put("column_id",selectedData.cou_id);
        map.put("member", MyApplication.telephone);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRefresh.getLayout().setBackgroundResource(R.color.coupon_list_bg);

        setToolbarTitle("优惠券",true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        couponListAdapter = new CouponListAdapter(couponList);
        recyclerView.setAdapter(couponListAdapter);
        presenter = new CouponPresenter(this);
        presenter.getCouponList();

        setRefreshLoadMore(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more relies on currentPage having already been advanced by the previous
                // result.
                presenter.getCouponList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting before the request makes onCouponListResult clear the old items
                // instead of appending to them.
                currentPage = 1;
                presenter.getCouponList();
            }
        });

        couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views already in the selected state are ignored, so only unselected
                // coupons start a claim.
                if (!view.isSelected()) {
                    selectedData = (ListData) adapter.getItem(position);
                    presenter.toGetCouponOwn();
                }
            }
        });
    }

    @Override
    public void onCouponListResult(NetResult result) {
        // Both indicators are stopped because this one callback serves both refresh and load-more.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // The list is cleared only for page 1, so later pages append. The check runs before
        // currentPage is incremented below.
        if (currentPage == 1) couponList.clear();
        if (result != null && result.gsonOutList != null) {
            if (result.gsonOutList.getResult() != null)
                couponList.addAll(result.gsonOutList.getResult());

            // If the result or gsonOutList is null, the load-more setting keeps its previous
            // state.
            if (result.gsonOutList.isHas_more()) {
                currentPage++;
                mRefresh.setEnableLoadMore(true);
            } else {
                mRefresh.setEnableLoadMore(false);
            }
        }

        // The empty view depends on the whole accumulated list, not on the size of this page.
        if (couponList.size() == 0) {
            initEmptyView(EmptyView.LOADING_EMPTY);
        } else {
            initEmptyView(EmptyView.HIDE_LAYOUT);
        }
        couponListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCouponOwnResult(NetResult result) {
        CommonUtils.showToast(MyApplication.context,"领取成功");
        // autoRefresh goes through the onRefresh listener, so currentPage returns to 1 and the
        // list is reloaded.
        mRefresh.autoRefresh();
    }

    @Override
    public void onToGetMyCouponListResult(NetResult result) {

    }

    @Override
    public Map<String, Object> toGetMyCouponListParams(){
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int what, String result_code, String msg) {
        // For what 2233, the indicators are stopped. On page 1 the list is emptied and the empty
        // view is shown; on later pages the items already loaded stay.
        if (what == 2233) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            if (currentPage == 1) {
                couponList.clear();
                initEmptyView(EmptyView.LOADING_EMPTY);
                couponListAdapter.notifyDataSetChanged();
            }
        }
        // For what 2234, the server message is shown as a toast.
        if (what == 2234) {
            CommonUtils.showToast(HomeIconCouponActivity.this, msg);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_home_icon_coupon;
    }

    @Override
    public void widgetClick(View v) {

    }
}
