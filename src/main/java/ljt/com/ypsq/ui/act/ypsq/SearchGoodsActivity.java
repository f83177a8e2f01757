/*
 * Runs the goods search screen. History and hot keywords appear in four-column staggered grids,
 * and results appear in a two-column grid that replaces the keyword area. A search starts from the
 * keyboard's search action or from tapping a keyword, which first copies the keyword into the
 * search box; getToSearchGoodsParams then reads the box text, so the text must be set before
 * toSearchGoods is called. Each presenter callback refills one of three lists owned by the
 * activity and notifies its adapter. The clear icon shows only while the box has text; it empties
 * the box, returns to the keyword area and fetches the keywords again.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.HomeLikesGoodsAdapter;
import ljt.com.ypsq.adapter.ypsq.SearchKeyAdapter;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.search.SearchContract;
import ljt.com.ypsq.model.ypsq.mvp.home.search.SearchPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNullActivity;
import ljt.com.ypsq.utils.ActivityTools;

/**
 * The three lists are handed to their adapters by reference, so they are refilled with clear and
 * addAll instead of being reassigned; a new list would leave the adapter showing the old one.
 */
public class SearchGoodsActivity extends BaseNullActivity implements SearchContract.View, OnRefreshLoadMoreListener {
    //  热门搜索内容
    private List<ListData> hotKey = new ArrayList<>();

    //  历史搜索
    private List<ListData> historyKey = new ArrayList<>();

    //  搜索结果列表
    private List<ListData> goodsList = new ArrayList<>();

    @ViewInject(R.id.rv_hot)
    private RecyclerView rv_hot; //热门搜索
    @ViewInject(R.id.rv_history)
    private RecyclerView rv_history; //历史搜索
    @ViewInject(R.id.ll_search_history)
    private LinearLayout ll_search_history; //历史搜索区域
    //  搜索列表
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;
    @ViewInject(R.id.rv_goods_list)
    private RecyclerView rv_goods_list; //搜索列表

    @ViewInject(R.id.toolbar_left)
    private ImageView toolbar_left;
    @ViewInject(R.id.iv_quit)
    private ImageView iv_quit;  //  搜索框取消图标
    @ViewInject(R.id.et_search_content)
    private EditText et_search_content;  //搜索框
    private SearchKeyAdapter hotAdapter;
    private SearchKeyAdapter historyAdapter;
    private HomeLikesGoodsAdapter adapter; //推荐类appdapter复用
    private SearchPresenter presenter;


    public static void lunchActivity(Activity act) {
        ActivityTools.goNextActivity(act, SearchGoodsActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolBarStyle();
        // Nested scrolling is off for all three lists, so they do not pass scroll events to a
        // nested-scrolling parent.
        rv_hot.setNestedScrollingEnabled(false);
        rv_history.setNestedScrollingEnabled(false);
        rv_goods_list.setNestedScrollingEnabled(false);
        rv_hot.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        rv_history.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        rv_goods_list.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        adapter = new HomeLikesGoodsAdapter(goodsList);
        rv_goods_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListData typeDatas = (ListData) adapter.getItem(position);
                // pro_id is turned into a string by concatenation, and the false flag is passed
                // through to the goods screen.
                GoodsMessageActivity.lunchGoodMessageActivity(SearchGoodsActivity.this, false, typeDatas.pro_id + "");
            }
        });


        // Only the hot adapter gets the extra true flag; both lists start empty and are filled by
        // the keyword callbacks.
        hotAdapter = new SearchKeyAdapter(hotKey, true);
        rv_hot.setAdapter(hotAdapter);
        historyAdapter = new SearchKeyAdapter(historyKey);
        rv_history.setAdapter(historyAdapter);
        ll_search_history.setVisibility(View.VISIBLE);

        presenter = new SearchPresenter(this);
        iv_quit.setVisibility(View.GONE);
        // Pull-to-refresh and load-more are off, so results change only through a new search.
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(false);
        // Needs the presenter created just above; history and hot keywords are fetched as two
        // separate calls.
        getSearchKey();
        addListener();
    }

    //  获取关键字
    private void getSearchKey() {
        presenter.getHistorySearchKey();
        presenter.getHotSearchKey();
    }

    private void addListener() {
        //x取消按钮
        iv_quit.setOnClickListener(this);
        //返回按钮
        toolbar_left.setOnClickListener(this);
        //监听键盘搜索
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a search and consumes the event; other editor actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.toSearchGoods();
                    return true;
                }
                return false;
            }
        });
        //监听输入框
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly while the box holds text, including text set
                // by a keyword tap.
                if (s == null || s.length() == 0) {
                    iv_quit.setVisibility(View.GONE);
                } else {
                    iv_quit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListData listData = (ListData) adapter.getItem(position);
                // History entries carry the keyword in words, while hot entries use word; an entry
                // without that field is ignored.
                if (listData != null && listData.words != null) {
                    // Setting the text first matters because the search parameters read it from
                    // the box.
                    et_search_content.setText(listData.words);
                    presenter.toSearchGoods();
                }
            }
        });
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListData listData = (ListData) adapter.getItem(position);
                if (listData != null && listData.word != null) {
                    et_search_content.setText(listData.word);
                    presenter.toSearchGoods();
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.iv_quit:
                // Results are dropped and the keyword area is shown again before the keywords are
                // fetched again.
                goodsList.clear();
                ll_search_history.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                //重新获取数据
                getSearchKey();
                // Clearing the text last fires onTextChanged with an empty string, which hides the
                // clear icon.
                et_search_content.setText("");
                break;
        }
    }

    @Override
    public Map<String, Object> getHistorySearchKeyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public Map<String, Object> getHotSearchKeyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        return map;
    }

    @Override
    public Map<String, Object> getToSearchGoodsParams() {
        // Hides the soft keyboard as a side effect each time the search parameters are built.
        KeyboardUtils.hideSoftInput(this);
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        map.put("token", MyApplication.token);
        map.put("telephone", MyApplication.telephone);
        // The raw box text is sent as param, without trimming, and may be empty.
        map.put("param", et_search_content.getText().toString());
        return map;
    }

    @Override
    public void onGetHistorySearchKeyResult(NetResult dataResult) {
        // Clearing before the null checks means a null or empty response leaves an empty history
        // list.
        historyKey.clear();
        if (dataResult != null) {
            if (dataResult.gsonOutList != null && dataResult.gsonOutList.getResult() != null) {
                historyKey.addAll(dataResult.gsonOutList.getResult());
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHotSearchKeyResult(NetResult dataResult) {
        hotKey.clear();
        if (dataResult != null) {
            if (dataResult.gsonOutList != null && dataResult.gsonOutList.getResult() != null) {
                hotKey.addAll(dataResult.gsonOutList.getResult());
            }
        }
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onToSearchGoodsResult(NetResult dataResult) {
        // Any search response, even an empty one, swaps the keyword area for the results area.
        ll_search_history.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        goodsList.clear();
        if (dataResult != null) {
            if (dataResult.gsonOutList != null && dataResult.gsonOutList.getResult() != null) {
                goodsList.addAll(dataResult.gsonOutList.getResult());
            }
        }
        adapter.notifyDataSetChanged();
    }



    /**
     * Loading, failure and refresh callbacks are empty, so a failed request changes nothing on
     * screen.
     */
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
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }



}
