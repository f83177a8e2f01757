/*
 * Shows a product's review summary and review list. initFragment puts the product id in the
 * arguments. initView reads that id, creates the presenter and sets up a three-column grid for
 * category labels and a vertical list for reviews. doBusiness then asks the presenter for review
 * data, using the map from getGoodsPingJiaMessageParams, and onPingJiaResult fills both lists from
 * the response. doBusiness relies on the presenter created in initView, so initView must run
 * first.
 */
package ljt.com.ypsq.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.adapter.ypsq.AppreaseMessageAdapter;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.goodsdetail.contract.GoodsMessageContract;
import ljt.com.ypsq.model.ypsq.mvp.goodsdetail.presenter.GoodsMessagePresenter;
import ljt.com.ypsq.ui.fragment.bas.BaseScrollFragment;
import ljt.com.ypsq.utils.YPSQDataUtils;

public class GoodsPingFragment extends BaseScrollFragment implements OnRefreshListener, GoodsMessageContract.View {


    @ViewInject(R.id.list_take_person)
    private RecyclerView recyclerView;
    @ViewInject(R.id.recyclerView_pingjia)
    private RecyclerView recyclerView_pingjia;

    private int id;

    private GoodsMessagePresenter presenter;

    /**
     * Stores the id under the "arguments" key, which initView reads back, so both places must use
     * the same key.
     */
    public static GoodsPingFragment initFragment(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("arguments", id);
        GoodsPingFragment fragment = new GoodsPingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_goodspingjia;
    }

    /**
     * Builds a new adapter on each call rather than updating one. YPSQDataUtils.getPingJiaType
     * turns the five counts into label strings, and each string fills one grid cell.
     */
    private void setMessageToViews(int[] count) {
        BaseQuickAdapter<String, CustomViewHolder> adapter = new BaseQuickAdapter<String, CustomViewHolder>(R.layout.item_message, YPSQDataUtils.getPingJiaType(count)) {
            @Override
            protected void convert(CustomViewHolder helper, String item) {
                helper.setText(R.id.item_message_category_text, item);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the whole review list with a new adapter rather than appending, so each result
     * shows only its own rows.
     */
    private void updatePingJiaList(List<ListData> list) {
        AppreaseMessageAdapter adapter = new AppreaseMessageAdapter(list);
        recyclerView_pingjia.setAdapter(adapter);
    }

    /**
     * Sent as the "type" value in review requests, starting at 0.
     */
    private int currentSelected = 0;

    @Override
    public void doBusiness(Context context) {
        super.doBusiness(context);
        initData();
        // The response comes back through onPingJiaResult, which fills both lists.
        presenter.getGoodsPingJiaMessage();
    }


    @Override
    public void viewToUserVisible() {

    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void getBundle(Bundle arguments) {

    }

    @Override
    public void widgetClick(View v) {

    }

    private void initData() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // getArguments is only set when the fragment is built through initFragment, so creating it
        // another way leaves no arguments bundle to read.
        id = getArguments().getInt("arguments");
        presenter = new GoodsMessagePresenter(this);
        // Three columns lay out the review category labels in a grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off on both lists so the enclosing scrolling parent scrolls them
        // with the rest of the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView_pingjia.setNestedScrollingEnabled(false);
        recyclerView_pingjia.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onFail(int action, String errorMsg, String errorCode) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public Map<String, Object> getGoodsMessagePinGoodsParams() {
        return null;
    }

    @Override
    public Map<String, Object> getGoodsMessageLikeGoodsParams() {
        return null;
    }

    @Override
    public void onAddCarResult(NetResult data) {

    }

    @Override
    public void onGoodsResult(GsonData data) {

    }

    @Override
    public void onPingJiaResult(GsonData data) {
        // total, good, medium, bad, with picture
        int[] count = new int[5];
        // The slot order (total, good, medium, bad, with picture) must match what getPingJiaType
        // expects. If getShu is null, all five counts stay 0, and the labels are still shown with
        // zero counts.
        if (data.getShu() != null) {
            count[0] = data.getShu().getZong();
            count[1] = data.getShu().getHao();
            count[2] = data.getShu().getZhong();
            count[3] = data.getShu().getCha();
            count[4] = data.getShu().getTu();
        }
        setMessageToViews(count);
        // When getRes is null, the review list keeps whatever adapter it already had.
        if (data.getRes() != null)
            updatePingJiaList(data.getRes());
    }

    @Override
    public void onGoodsDialogResult(GsonData data) {

    }

    @Override
    public void onGoodsDialogGuiResult(GsonData data) {

    }

    @Override
    public Map<String, Object> getAddCarParams() {
        return null;
    }

    @Override
    public Map<String, Object> getGoodsDialogMessage() {
        return null;
    }

    @Override
    public Map<String, Object> getGoodsDialogPrice() {
        return null;
    }

    @Override
    public Map<String, Object> getGoodsPingJiaMessageParams() {
        // A fresh map on each call: pro_id is the id from the arguments, and type is
        // currentSelected. With id 42 and no change to the selection, the map is pro_id=42,
        // type=0.
        Map<String, Object> params = new HashMap<>();
        params.put("pro_id", id);
        params.put("type", currentSelected);
        return params;
    }
}
