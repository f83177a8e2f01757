/*
 * Shows one order's details, passed in the launch bundle as a serialized GsonData, together with
 * an optional self-pickup code. lunchActivity packs both values into the bundle and initParms
 * reads them back. initView prepares two vertical lists, and doBusiness fills every view through
 * updateViews only when an order is present. The pickup row is made clickable only when a code
 * exists, and tapping it opens HomeIconWareHouseActivity.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.GoodsEditOrderListAdapter;
import ljt.com.ypsq.adapter.ypsq.OrderEditYFAdapter;
import ljt.com.ypsq.model.ypsq.bean.GoodsEditOrderBean;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;

public class MyOrderMessageActivity extends BaseScrollActivity {
    /**
     * The order travels in the bundle as a Serializable. A null or empty ziTiCode makes
     * updateViews hide the pickup row.
     */
    public static void lunchActivity(Activity activity, GsonData data, String ziTiCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putString("ziTiCode", ziTiCode);
        ActivityTools.goNextActivity(activity, MyOrderMessageActivity.class, bundle);
    }

    @ViewInject(R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.tv_user_info)
    private TextView tv_user_info;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.recycler_view_order_des)
    private RecyclerView recyclerView_order_des;
    @ViewInject(R.id.tv_totle_price)
    private TextView tv_totle_price;
    @ViewInject(R.id.tv_value)
    private TextView tv_value;
    @ViewInject(R.id.tv_price_des)
    private TextView tv_price_des;
    @ViewInject(R.id.ll_ziti_message)
    private LinearLayout ll_ziti_message;
    private GsonData data;
    @ViewInject(R.id.tv_order_state)
    private TextView tv_order_state;
    private String ziTiCode;

    @Override
    protected int bindLayout() {
        return R.layout.activity_order_message;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {
        data = (GsonData) parms.getSerializable("data");
        ziTiCode = parms.getString("ziTiCode");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ziti_message:
                // Reached only when a pickup code exists, because only then does the row get this
                // activity as its click listener.
                HomeIconWareHouseActivity.lunchActivity(MyOrderMessageActivity.this);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Without an order in the bundle, every view keeps its layout defaults.
        if (data != null) {
            updateViews();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("订单详情", true);

        // Nested scrolling is turned off on both lists so they move with the enclosing scrolling
        // page instead of scrolling on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_order_des.setNestedScrollingEnabled(false);
        recyclerView_order_des.setLayoutManager(new LinearLayoutManager(this));
    }

    private void updateViews() {
        if (StringUtils.useful(ziTiCode)) {
            ll_ziti_message.setVisibility(View.VISIBLE);
            // The label, the code and the colour #333333 are passed to handleTwoColorString, which
            // builds the single text shown in tv_value.
            tv_value.setText(CommonUtils.handleTwoColorString("自提码: ", ziTiCode, "", "#333333"));
            ll_ziti_message.setOnClickListener(this);
        } else {
            //隐藏自提码
            ll_ziti_message.setVisibility(View.GONE);
        }
        tv_order_state.setText(data.getStatus_text());
        tv_user_info.setText(data.getRec_name() + "\t" + data.getMobile());
        tv_address.setText(data.getAddress());

        // Serialising pro_info and parsing it again with a TypeToken yields a typed
        // List<GoodsEditOrderBean>, whatever type getPro_info returns.
        String json = new Gson().toJson(data.getPro_info());
        List<GoodsEditOrderBean> goodsEditOrderBeans = new Gson().fromJson(json, new TypeToken<List<GoodsEditOrderBean>>() {
        }.getType());
        //加载商品信息
        recyclerView.setAdapter(new GoodsEditOrderListAdapter(goodsEditOrderBeans, true));
        //设置金额------------
        tv_price_des.setText("商品金额:￥" + data.getPro_total_amount() + "\t运费:￥" + data.getTransport_fee());
        // Amounts are joined into the text exactly as returned, with no formatting or rounding.
        tv_totle_price.setText("总金额:" + data.getTotal_amount());
        //---设置订单信息--------
        List<String> orderDesList = new ArrayList<>();
        orderDesList.add("订单编号: " + data.getOrder_no());
        orderDesList.add("支付方式: " + data.getPayment_text());
        orderDesList.add("下单时间: " + data.getCreate_time());
        // Only the pay time and delivery fields go through checkString. The other values are
        // concatenated directly, so a null among them would print as "null".
        orderDesList.add("付款时间: " + StringUtils.checkString(data.getPay_time()));
        orderDesList.add("快递方式: " + StringUtils.checkString(data.getPost_mode()));
        orderDesList.add("快递编号: " + StringUtils.checkString(data.getExpress_no()));
        // Each string becomes one row, and the 1 is handed to OrderEditYFAdapter as it stands.
        recyclerView_order_des.setAdapter(new OrderEditYFAdapter(orderDesList, 1));
    }
}
