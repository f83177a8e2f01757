/*
 * Shows the products of an existing order, read from the serialized "orderGoods" bundle entry. It
 * lists them with GoodsEditOrderListAdapter, and a tap on a row's child view opens the appraisal
 * screen for that product. isTuan chooses which product-id field is passed and is forwarded to the
 * appraisal screen.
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

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.adapter.ypsq.GoodsEditOrderListAdapter;
import ljt.com.ypsq.model.ypsq.bean.GoodsEditOrderBean;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;

public class OrderGoodsListActivity extends BaseScrollActivity {

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    private ListData data;
    private boolean isTuan;

    /**
     * The keys written here must match those initParms reads.
     */
    public static void lunchActivity(Activity activity, ListData data, boolean isTuan) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderGoods", data);
        bundle.putBoolean("isTuan", isTuan);
        ActivityTools.goNextActivity(activity, OrderGoodsListActivity.class, bundle);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_order_goods_list;
    }

    @Override
    public void initParms(Bundle parms) {
        data = (ListData) parms.getSerializable("orderGoods");
        isTuan = parms.getBoolean("isTuan");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("订单商品",true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness(Context mContext) {
        // Without order data no adapter is attached, so the list stays empty.
        if (data == null) {
            return;
        }
        // Held in a final local because the anonymous click listener below reads it.
        final String orderNum = data.order_no;
        // Both extra flags are set to true here; the same adapter is built with only the list when
        // orders are edited.
        BaseQuickAdapter<GoodsEditOrderBean, CustomViewHolder> adapter = new GoodsEditOrderListAdapter(data.pro_info, true, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsEditOrderBean item = (GoodsEditOrderBean) adapter.getItem(position);
                // Group orders pass pro_id and other orders pass pro_ids, along with the order
                // number, name and thumbnail.
                GoodsAppraisalActivity.lunchActivity(OrderGoodsListActivity.this, isTuan, orderNum, isTuan ? item.getPro_id() : item.getPro_ids(), item.getP_name(), item.getThumb());
            }
        });
    }
}
