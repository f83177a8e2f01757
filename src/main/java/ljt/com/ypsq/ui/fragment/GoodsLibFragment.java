/*
 * Builds a three-level category browser: a list of first-level categories, a three-column grid of
 * second-level categories, and a list of goods. doBusiness requests the first level from
 * GoodsLibPresenter. onFirstLib then takes the first category's id and requests both its second
 * level and its goods, and each tap on a first-level entry repeats this with the tapped id. A grid
 * tap stores secondLibId and requests goods filtered by both ids, and a goods tap opens
 * GoodsMessageActivity for that product. The presenter reads ids through the get...Params methods,
 * so firstLibId and secondLibId must be set before each request.
 */
package ljt.com.ypsq.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.adapter.ypsq.GoodsLibGoodsAdapter;
import ljt.com.ypsq.adapter.ypsq.GoodsLibLibsAdapter;
import ljt.com.ypsq.adapter.ypsq.GoodsSecondLibsAdapter;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.mvp.goodslib.contract.GoodsLibContract;
import ljt.com.ypsq.model.ypsq.mvp.goodslib.presenter.GoodsLibPresenter;
import ljt.com.ypsq.ui.act.ypsq.GoodsMessageActivity;
import ljt.com.ypsq.ui.fragment.bas.BaseNoScrollFragment;
import ljt.com.ypsq.utils.StringUtils;
import ljt.com.ypsq.utils.ViewListenerUtils;

public class GoodsLibFragment extends BaseNoScrollFragment implements GoodsLibContract.View {

    @ViewInject(R.id.rv_goods_lib)
    private RecyclerView rv_goods_lib;
    @ViewInject(R.id.rv_lib_goods_content)
    private RecyclerView rv_lib_goods_content;
    @ViewInject(R.id.rv_lib_goods_goods)
    private RecyclerView rv_lib_goods_goods;
    @ViewInject(R.id.nestedScrollView)
    private NestedScrollView nestedScrollView;
    private GoodsLibPresenter presenter;
    private int firstLibId;
    private int secondLibId;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        presenter = new GoodsLibPresenter(this);
        setToolbarTitle("分类");
        rv_goods_lib.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Second-level categories are laid out three per row and scroll vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_lib_goods_content.setLayoutManager(layoutManager);
        rv_lib_goods_goods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off for all three lists, so they do not scroll on their own inside
        // nestedScrollView.
        rv_goods_lib.setNestedScrollingEnabled(false);
        rv_lib_goods_content.setNestedScrollingEnabled(false);
        rv_lib_goods_goods.setNestedScrollingEnabled(false);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        presenter.getGoodsLibFirst();
    }

    @Override
    protected int bindLayout() {
        return R.layout.ypsq_fragment_goodslib;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void refreshPage() {

    }

    @Override
    public Map<String, Object> getGoodsLibFirstParams() {
        Map<String, Object> rMap = new HashMap<>();
        // When MyApplication.bisId is not useful, the shared field itself is overwritten with "1", so
        // later requests elsewhere see that value too.
        if (!StringUtils.useful(MyApplication.bisId)) {
            MyApplication.bisId = "1";
        }
        rMap.put("bis_id", MyApplication.bisId);
        return rMap;
    }

    @Override
    public void onFirstLib(final List<ListData> cats) {
        // A null or empty first level leaves every list as it was and requests nothing more.
        if (cats != null && cats.size() > 0) {
            final GoodsLibLibsAdapter adapter = new GoodsLibLibsAdapter(cats);
            rv_goods_lib.setAdapter(adapter);
            // The first entry's cat_id is parsed as an int and used as the default before any tap.
            firstLibId = Integer.valueOf(cats.get(0).cat_id);
            presenter.getGoodsLibSecond();
            presenter.getGoodsListByFirstLib();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The page scrolls to the second-level grid before the new category loads.
                    ViewListenerUtils.scrollToView(nestedScrollView, rv_lib_goods_content);
                    adapter.setCurrentSelect(position);
                    // The id is set before both requests so their params carry the tapped
                    // category. secondLibId keeps its old value until a grid entry is tapped.
                    firstLibId = Integer.valueOf(cats.get(position).cat_id);
                    presenter.getGoodsLibSecond();
                    presenter.getGoodsListByFirstLib();
                }
            });
        }
    }

    @Override
    public Map<String, Object> getGoodsLibSecondParams() {
        Map<String, Object> rMap = new HashMap<>();
        rMap.put("cat_id", firstLibId);
        return rMap;
    }

    @Override
    public void onSecondLib(final List<ListData> cats) {
        // Unlike onFirstLib, an empty list is still shown, which clears the grid.
        if (cats != null) {
            // Each response gets a new adapter and listener bound to its own list, so a tapped
            // position indexes that response's entries.
            final GoodsSecondLibsAdapter adapter = new GoodsSecondLibsAdapter(cats);
            rv_lib_goods_content.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    adapter.setCurrentSelect(position);
                    secondLibId = Integer.valueOf(cats.get(position).cat_id);
                    presenter.getGoodsList();
                }
            });
        }
    }

    @Override
    public void onGoodsList(final List<ListData> goods) {
        if (goods != null) {
            BaseQuickAdapter<ListData, CustomViewHolder> adapter = new GoodsLibGoodsAdapter(goods);
            rv_lib_goods_goods.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // pro_id is joined with "" to pass it as a string.
                    GoodsMessageActivity.lunchGoodMessageActivity(getActivity(), false, goods.get(position).pro_id + "");
                }
            });
        }
    }

    @Override
    public Map<String, Object> getGoodsListParams() {
        Map<String, Object> rMap = new HashMap<>();
        rMap.put("cat_id", firstLibId);
        // cat2_id is the last tapped grid entry, or 0 before any grid tap.
        rMap.put("cat2_id", secondLibId);
        return rMap;
    }

    @Override
    public Map<String, Object> getGoodsListByFirstLibParams() {
        Map<String, Object> rMap = new HashMap<>();
        // Only the first-level id filters this request.
        rMap.put("cat_id", firstLibId);
        return rMap;
    }

    @Override
    public void onFail(int what, String errosMessage, String extra) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void viewToUserVisible() {

    }
}
