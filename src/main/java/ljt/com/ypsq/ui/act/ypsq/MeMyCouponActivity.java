/*
 * Lists the user's coupons in one of two modes. With no list supplied, it fetches the coupons
 * through CouponPresenter and refills the shared coupons list in place. When a list is passed in
 * picker mode, it shows that list as it is and makes no request. In picker mode, a row tap returns
 * the tapped ListData under result code 11035, while a tap on a row child only marks that position
 * as selected in the adapter.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Intent;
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
import ljt.com.ypsq.adapter.ypsq.CouponMeListAdapter;
import ljt.com.ypsq.model.ypsq.bean.Data;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.contract.CouponContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.presenter.CouponPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.YPSQDataUtils;

/**
 * Describe:我的优惠卷
 */
public class MeMyCouponActivity extends BaseNoScrollActivity implements OnRefreshLoadMoreListener, CouponContract.View {

    /**
     * Read from the key "foResult", spelled the same way in both launchers and in initParms.
     */
    private boolean forResult;

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    private CouponMeListAdapter adapter;
    /**
     * Null until initParms or initView assigns it; after that it is the same instance the adapter
     * displays.
     */
    private List<ListData> coupons;
    private CouponPresenter presenter;



    public static void lunchActivity(Activity activity,boolean forResult){
        Bundle bundle = new Bundle();
        bundle.putBoolean("foResult",forResult);
        ActivityTools.goNextActivity(activity, MeMyCouponActivity.class, bundle);
    }

    public static void lunchActivity(Activity activity,boolean forResult,List<ListData> coupons){
        Bundle bundle = new Bundle();
        bundle.putBoolean("foResult",forResult);
        // The list is wrapped in a Data object's listData map under "listData" and stored as a
        // Serializable, and initParms unwraps it through the same two keys.
        Data data = new Data();
        Map<String,List<ListData>> map = new HashMap<>();
        map.put("listData",coupons);
        data.listData = map;
        bundle.putSerializable("listMap",data);
        // Launched for result with request code 11087, so the caller can receive the picked
        // coupon.
        ActivityTools.goNextActivityForResult(activity, MeMyCouponActivity.class,bundle,11087);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        forResult = parms.getBoolean("foResult");
        // The passed list is only read in picker mode; when forResult is false, any list is
        // ignored and the coupons are fetched.
        if(forResult){
            Data data = (Data) parms.getSerializable("listMap");
            if(data!=null && data.listData!=null){
                coupons = data.listData.get("listData");
            }
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_coupon_me;
    }

    @Override
    protected void initView(final Bundle state) {
        presenter = new CouponPresenter(this);
        setToolbarTitle("我的优惠券", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        // A null list means nothing usable was passed, so an empty list is created for the adapter
        // and the server fetch starts; a supplied list is shown without a request.
        if(coupons==null){
            coupons = new ArrayList<>();
            presenter.toGetMyCouponList();
        }

        adapter = new CouponMeListAdapter(coupons);
        recyclerView.setAdapter(adapter);
        // The empty view reading "暂无优惠券" shows whenever the list has no rows, including after a
        // fetch that returns nothing.
        adapter.setEmptyView(YPSQDataUtils.getEmptyDataView(this,"暂无优惠券"));


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row child only changes the selection inside the adapter; it returns
                // no result.
                MeMyCouponActivity.this.adapter.setSelected(position);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(!forResult){
                    return;
                }
                ListData listData = (ListData) baseQuickAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", listData);
                // The result code is 11035, with the coupon in the "data" extra.
                setResult(11035, intent);
                finish();
            }
        });

    }

    @Override
    public void widgetClick(View v) {

    }


    //======================================================
    //=============Presenter=============
    //======================================================
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public Map<String, Object> toGetMyCouponListParams() {
        Map<String,Object> params = new HashMap<>();
        // Besides the session phone and token, the request carries bis_id from MyApplication.
        params.put("bis_id",MyApplication.bisId);
        params.put("telephone",MyApplication.telephone);
        params.put("token",MyApplication.token);
        return params;
    }

    @Override
    public void onToGetMyCouponListResult(NetResult results) {
        // The list is cleared first, so a null or incomplete response leaves it empty and the
        // empty view shows.
        coupons.clear();
        // Each link in the response chain is checked for null; if any link is missing, nothing is
        // added.
        if(results!=null && results.gsonOutData!=null && results.gsonOutData.getResult()!=null && results.gsonOutData.getResult().getWeiyou()!=null){
            coupons.addAll(results.gsonOutData.getResult().getWeiyou());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, Object> getCouponListParams() {
        return null;
    }

    @Override
    public void onCouponListResult(NetResult results) {

    }

    @Override
    public Map<String, Object> getGetCouponOwnParams() {
        return null;
    }

    @Override
    public void onGetCouponOwnResult(NetResult results) {

    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
