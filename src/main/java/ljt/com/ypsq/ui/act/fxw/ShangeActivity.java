/*
 * Shows a tabbed list of articles and opens the tapped article's detail page. DoBusiness starts
 * the presenter, and results come back through onResultTabsOk (tabs), onResultListOk (list rows)
 * and onResultDataOk (detail text). The presenter reads its request ids from getListParams and
 * getDataParams. So tabId is assigned before each getListData call, and listDataId and
 * contentTitle before getDataMessage. Selecting a tab or pulling to refresh reloads the list for
 * the current tabId. Tapping a row requests its detail, which opens in HTMLDataActivity.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.adapter.ShangListAdapter;
import ljt.com.ypsq.model.fxw.bean.ShangBean;
import ljt.com.ypsq.model.fxw.mvp.movie.contract.ShangeContract;
import ljt.com.ypsq.model.fxw.mvp.movie.presenter.ShangePresenterImp;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;

/**商学院
 */
public class ShangeActivity extends BaseNoScrollActivity implements ShangeContract.View, OnRefreshListener {

    @ViewInject(R.id.rl_content)
    private RecyclerView recyclerView;
    @ViewInject(R.id.tab_layout)
    private TabLayout tab_layout;
    /**
     * Holds the tab beans in the order their tabs were added, so a tab's position indexes this
     * list directly in onTabSelected.
     */
    private List<ShangBean> tabsList = new ArrayList<>();
    // 当前标签Id
    private String tabId = "3";

    /**
     * Replaced by the tapped row's id in onResultListOk before getDataMessage runs; getDataParams
     * sends it under "id".
     */
    private String listDataId = "14";
    /**
     * Title of the last tapped row, passed to HTMLDataActivity along with the detail HTML.
     */
    private String contentTitle;
    private ShangePresenterImp presenterImp;

    /**跳转界面
     * @param activity
     */
    public static void lunchShangeActivity(Activity activity){
        ActivityTools.goNextActivity(activity, ShangeActivity.class);
    }

    @Override
    public Map<String, Object> getRequestParams() {
        // A fresh empty map, so requests that use these params carry nothing from this screen.
        return new HashMap<String, Object>();
    }

    @Override
    public Map<String, Object> getDataParams() {
        Map<String,Object> map = new HashMap<String,Object>();
        // Read when the map is built, so it carries whichever row was tapped most recently.
        map.put("id",listDataId);
        return map;
    }

    @Override
    public Map<String, Object> getListParams() {
        Map<String,Object> map = new HashMap<String,Object>();
        // Carries the id of the currently selected tab, or the first tab's id after
        // onResultTabsOk.
        map.put("id",tabId);
        return map;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_list_tabs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("商学院", R.color.bg_material_6);
        setToolbarLeft(R.drawable.back_black,null);
        tab_layout.setVisibility(View.VISIBLE);
        presenterImp = new ShangePresenterImp(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Ends the pull-to-refresh animation on the inherited mRefresh, whether the reload came
        // from a pull or a tab change.
        mRefresh.finishRefresh();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The tab listener below is attached after this call, so tab results that arrive later
        // trigger it when the first tab is added and auto-selected.
        presenterImp.initData();
        setRefresh(this);
        tab_layout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Guards the lookup below, because get(position) on an empty tabsList would throw
                // IndexOutOfBoundsException.
                if(tabsList.size()>0){
                    tabId =tabsList.get(position).getId();
                    presenterImp.getListData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onFail(int status, String appcode, String errormsg) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads the list for the current tabId only; tabs and detail are not reloaded.
        presenterImp.getListData();
    }

    /**标签
     * @param result
     */
    @Override
    public void onResultTabsOk(final List<ShangBean> result) {
        tabsList.clear();
        if(result!=null&&result.size()>0){
            // For example, 5 tabs use scrollable mode and 4 use fixed mode, where the tabs share
            // the bar's width.
            if (result.size()>4){
                tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }else{
                tab_layout.setTabMode(TabLayout.MODE_FIXED);
            }
            // TabsList is filled before the addTab loop because adding the first tab selects it,
            // and onTabSelected then reads tabsList at that position.
            tabsList.addAll(result);
            for (ShangBean item : result) {
                tab_layout.addTab(tab_layout.newTab().setText(item.getCatname()));
            }
            //得到当前标签栏id
            tabId = result.get(0).getId();
        }
    }
    /**列表
     * @param result
     */
    @Override
    public void onResultListOk(final List<ShangBean> result) {
        if(result!=null&&result.size()>0){
            // A new adapter is built for every non-empty result; a null or empty result leaves the
            // previous list on screen.
            BaseQuickAdapter<ShangBean, CustomViewHolder> adapter = new ShangListAdapter(R.layout.item_popwindow,result,this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The listener captures this result list, so position indexes the same rows
                    // the adapter shows.
                    listDataId = result.get(position).getId();
                    contentTitle =result.get(position).getTitle();
                    presenterImp.getDataMessage();
                }
            });
        }
    }
    /**文章详情
     * @param result
     */
    @Override
    public void onResultDataOk(String result) {
        // Only a result that passes StringUtils.useful is converted with StringUtils.getHtml and
        // opened; anything else only shows a toast.
        if(StringUtils.useful(result)){
            HTMLDataActivity.lunchHTMLDataActivity(this,contentTitle,StringUtils.getHtml(result));
        }else{
            CommonUtils.showToast(this,"详情未知");
        }
    }
}
