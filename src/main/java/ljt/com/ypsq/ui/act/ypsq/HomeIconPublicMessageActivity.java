/*
 * Shows the notice list in a vertical RecyclerView. The list request is sent from initView, and
 * its result fills a new GongGaoAdapter. Tapping a row opens the web screen titled 详情 on a detail
 * URL built from that row's id. Of the shared home contract, only the notice request's parameters
 * and result are used; the other callbacks are empty or return null.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.adapter.ypsq.GongGaoAdapter;
import ljt.com.ypsq.model.ypsq.bean.BannerData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.contract.HomeContract;
import ljt.com.ypsq.model.ypsq.mvp.home.presenter.HomePresenter;
import ljt.com.ypsq.net.APIUrl;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.ui.act.ypsq.WebActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 功能:公告信息
 */

public class HomeIconPublicMessageActivity extends BaseScrollActivity implements HomeContract.View {
    @ViewInject(R.id.ry_recyclerView)
    private RecyclerView recyclerView;
    private HomePresenter presenter;

    public static void lunchActivity(Activity v) {
        ActivityTools.goNextActivity(v, HomeIconPublicMessageActivity.class);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.ypsq_gong_gao;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setNestedScrollingEnabled(false);
        // The layout manager is set before the request is sent, so the list is ready to lay out
        // rows when the adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter = new HomePresenter(this);
        // The request's parameters come from getHomeGongGaoParams, and its result lands in
        // onGongGaoResult.
        presenter.getHomeGongGao();
        setToolbarTitle("公告");
        setToolbarLeft(R.drawable.activity_back, null);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContex) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {

    }

    @Override
    public void onGongGaoResult(List<ListData> list) {
        // Each result builds a fresh adapter that replaces any previous one, along with its click
        // listener.
        BaseQuickAdapter<ListData, CustomViewHolder> baseQuickAdapter = new GongGaoAdapter(list);
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转
                ListData listData = (ListData) adapter.getItem(position);
                // The listener is untyped, so the clicked item is cast back to ListData to read
                // its id.
                String id = listData.id;
                //跳转
                WebActivity.lunchWebActivity(HomeIconPublicMessageActivity.this, "详情", APIUrl.getGongGaoMessage(id));
            }
        });
    }

    /**
     * These home-screen callbacks and parameter getters are not used by this screen: the handlers
     * do nothing and the getters return null.
     */
    @Override
    public void onLikesResult(List<List<ListData>> list) {

    }

    @Override
    public void onGongGaoMessageResult(NetResult result) {

    }

    @Override
    public void onBannerResult(List<BannerData> data) {

    }

    @Override
    public void onPinGoodsResult(List<ListData> list) {

    }

    @Override
    public void onTuiResult(List<ListData> data) {

    }

    @Override
    public void onImageResult(List<BannerData> data) {

    }

    @Override
    public Map<String, Object> getHomeTuiJianParams() {
        return null;
    }

    @Override
    public Map<String, Object> getHomePinTuanParams() {
        return null;
    }

    @Override
    public Map<String, Object> getHomeLikesGoodsParams() {
        return null;
    }

    @Override
    public Map<String, Object> getHomeGongGaoParams() {
        // A new map is built on every call, so no entries carry over between requests.
        Map<String, Object> map = new HashMap<>();
        // bis_id is sent only when MyApplication.bisId holds a usable value; otherwise an empty map is
        // returned and the request carries no filter.
        if (StringUtils.useful(MyApplication.bisId)) {
            map.put("bis_id", MyApplication.bisId);
        }
        return map;
    }

    @Override
    public Map<String, Object> getHomeGongGaoMessageParams() {
        return null;
    }

    @Override
    public Map<String, Object> getBannerParams() {
        return null;
    }

    @Override
    public void onHomeBisIdResult(List<ListData> list) {

    }

    @Override
    public Map<String, Object> getHomeBisIdParams() {
        return null;
    }
}
