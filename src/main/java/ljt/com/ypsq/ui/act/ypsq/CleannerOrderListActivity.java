/*
 * Lists the user's cleaning orders and lets one be paid through WeChat Pay. initView binds an
 * empty list to the adapter, and doBusiness requests the orders and listens for taps on row child
 * views. Tapping an unselected child stores that order's number and asks the presenter to pay.
 * getPayOrderParams reads that stored number, so it must be set before toPayOrder runs. A
 * successful pay response is turned into a PayReponse and passed to PayUtils, and a completed
 * payment reloads the list.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.CleannerOrderListAdapter;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.contract.CleannerContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.presenter.CleannerPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.YPSQDataUtils;
import ljt.zyzy.com.payutilslibrary.paytype.IPayResultListener;
import ljt.zyzy.com.payutilslibrary.paytype.PayReponse;
import ljt.zyzy.com.payutilslibrary.paytype.PayType;
import ljt.zyzy.com.payutilslibrary.paytype.PayUtils;

public class CleannerOrderListActivity extends BaseScrollActivity implements CleannerContract.View {

    @ViewInject(R.id.recycle_view)
    private RecyclerView recyclerView;

    private CleannerOrderListAdapter adapter;
    /**
     * The adapter holds this same list object, so refreshes mutate it in place and then notify
     * instead of building a new adapter.
     */
    private List<ListData> listData;

    private CleannerPresenter cleannerPresenter;
    /**
     * Shared between the row click, which sets it, and getPayOrderParams, which sends it; it is
     * cleared after a failed payment.
     */
    private String cleanOrderNum;

    public static void lunchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CleannerOrderListActivity.class));
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.cleanner_order_list_act;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("保洁订单",true);
        recyclerView.setNestedScrollingEnabled(false);
        listData = new ArrayList<>();
        adapter = new CleannerOrderListAdapter(listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever listData is empty, which includes before the first
        // response and after an empty or null one.
        adapter.setEmptyView(YPSQDataUtils.getEmptyDataView(this,"暂无订单"));
        cleannerPresenter = new CleannerPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The first fetch is made here, after initView has built the adapter that the result will
        // be written into.
        cleannerPresenter.toGetOrderList();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ListData order = (ListData) adapter.getItem(position);
                // Selected child views do nothing, so only unselected ones start a payment for
                // their row's order.
                if (!view.isSelected()) {
                    cleanOrderNum = order.order_no;
                    cleannerPresenter.toPayOrder();
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {

    }

    @Override
    public void onCreateOrderSuccess(NetResult response) {

    }

    @Override
    public void onSureOrderAddressSuccess(NetResult response) {

    }

    @Override
    public void onGetOrderListSuccess(NetResult response) {
        // Clearing before the null checks means a missing or partial response leaves an empty list
        // and brings up the empty view, not stale orders.
        listData.clear();
        if (response != null) {
            if (response.gsonOutList != null) {
                if (response.gsonOutList.getResult() != null) {
                    listData.addAll(response.gsonOutList.getResult());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPayOrderSuccess(NetResult response) {
        GsonData gsonData = response.gsonOutData.getResult();
        // Serializing GsonData and parsing it back as PayReponse copies the fields whose JSON
        // names match between the two types.
        String json = new Gson().toJson(gsonData);
        PayReponse payReponse = new Gson().fromJson(json, PayReponse.class);
        if (payReponse != null) {
            // The WeChat app id from MyApplication is passed to PayUtils, and the order is paid as
            // PAY_WX with the parsed PayReponse.
            PayUtils.getInstance(this, MyApplication.wxAppId)
                    .setIPayResultListener(new IPayResultListener() {
                        @Override
                        public void onPaySuccess(PayType payType, String out_trade_no) {
                            CommonUtils.showToast(MyApplication.context, "支付成功");
                            // Reloading from the server lets the list show the order's updated
                            // state after payment.
                            cleannerPresenter.toGetOrderList();
                        }

                        @Override
                        public void onPayError(PayType payType, String errMsg) {
                            // Clearing the number means a later pay request carries no order until
                            // another row is tapped.
                            cleanOrderNum = null;
                        }
                    })
                    .toPay(PayType.PAY_WX, null, payReponse);
        }
    }

    @Override
    public Map<String, Object> getCreateOrderParams() {
        return null;
    }

    @Override
    public Map<String, Object> getSureOrderAddressParams() {
        return null;
    }

    @Override
    public Map<String, Object> getOrderListParams() {
        // The list request is authorised by the phone number and token held in MyApplication.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("telephone", MyApplication.telephone);
        stringObjectMap.put("token", MyApplication.token);
        return stringObjectMap;
    }

    @Override
    public Map<String, Object> getPayOrderParams() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Sends only the order number saved by the last row tap; it is null before any tap and
        // after a payment error.
        stringObjectMap.put("order_no", cleanOrderNum);
        return stringObjectMap;
    }

}
