/*
 * Lists the goods of one category in a two-column grid, with pull-to-refresh driving each load.
 * The category id, title and type arrive as extras that initParms reads. initView uses the title
 * for the toolbar, and getGoodsListParams sends the category id. doBusiness builds the presenter
 * before starting the automatic refresh, because onRefresh calls presenter.getGoodsList. Goods
 * come back through onGoodsList, and dismissLoading ends the refresh animation.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.HomeGoodsListAdapter;
import ljt.com.ypsq.model.fxw.bean.GoodsBean;
import ljt.com.ypsq.model.fxw.bean.GoodsLib;
import ljt.com.ypsq.model.fxw.goods.GoodsListPresenter;
import ljt.com.ypsq.model.fxw.goods.GoodsListViewInterface;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;

public class GoodsListListActivity extends BaseNoScrollActivity implements GoodsListViewInterface, OnRefreshListener {

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    private GoodsListPresenter presenter;

    private String typeId;//分类id
    private String title;//toolbar显示

    private String type;


    @Override
    protected int bindLayout() {
        return R.layout.activity_goods_list;
    }

    /**
     * All three keys must match the ones read in initParms.
     */
    public static void lunchGoodsListActivity(Context context, String typeId, String title, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("title", title);
        bundle.putString("type", type);
        ActivityTools.goNextActivity(context, GoodsListListActivity.class, bundle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Two columns: a list of five goods fills three rows, with the last row half full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        setToolbarTitle(title, R.color.black);
        // Passing this makes the left icon's click reach widgetClick, where iv_base_bar_left calls
        // finish().
        setToolbarLeft(R.mipmap.launcher_back, this);

    }

    @Override
    public void dismissLoading() {
        mRefresh.finishRefresh();
    }

    @Override
    public void doBusiness(Context context) {
        // Created before setRefresh and autoRefresh, since any refresh goes straight to
        // presenter.getGoodsList.
        presenter = new GoodsListPresenter(this);
        setRefresh(this);
        mRefresh.autoRefresh();
    }

    @Override
    public void initParms(Bundle parms) {
        // The try covers a null Bundle. Calling getString on it throws, the exception is printed,
        // and all three fields stay null.
        CommonUtils.logUtil("initParams");
        try {
            typeId = parms.getString("typeId");
            title = parms.getString("title");
            type = parms.getString("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, Object> getGoodsListParams() {
        // Only typeId is sent. The title and type extras are not part of this request.
        Map<String, Object> map = new HashMap<>();
        map.put("id", typeId);
        return map;
    }

    @Override
    public Map<String, Object> getGoodsLibParams() {
        Map<String, Object> map = new HashMap<>();
        // This map is fixed and does not depend on any extra.
        map.put("typeid", "4");
        return map;
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void onGoodsList(List<GoodsBean> list) {
        // A null or empty result leaves the grid as it was, so a refresh that returns nothing does
        // not clear goods shown earlier.
        if (list != null && list.size() > 0) {
            HomeGoodsListAdapter adapter = new HomeGoodsListAdapter(R.layout.item_goods_list, list);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
    }

    @Override
    public void onGoodsLib(List<GoodsLib> list) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.getGoodsList();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_bar_left:
                finish();
                break;
        }
    }
}
