/*
 * Shows a house fee bill passed in as a ListData and lets the user pay it through WeChat Pay.
 * showViews renders the bill once. Pressing the pay button either creates a payment order first
 * or, when an order number is already held, goes straight to requesting payment data. The
 * create-order result stores orderNo and immediately triggers that payment request. Its result is
 * converted into a PayReponse and handed to PayUtils, whose listener toasts the outcome and closes
 * the screen.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.GsonOutData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.contract.RepairContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.presenter.RepairPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;
import ljt.zyzy.com.payutilslibrary.paytype.IPayResultListener;
import ljt.zyzy.com.payutilslibrary.paytype.PayReponse;
import ljt.zyzy.com.payutilslibrary.paytype.PayType;
import ljt.zyzy.com.payutilslibrary.paytype.PayUtils;

public class SurePaymentHouseActivity extends BaseScrollActivity implements RepairContract.View {
    @ViewInject(R.id.tv_should_pay)
    private TextView tv_should_pay;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @ViewInject(R.id.tv_address)
    private TextView tv_address;

    @ViewInject(R.id.tv_pay_statues)
    private TextView tv_pay_statues;

    @ViewInject(R.id.tv_to_pay_sure)
    private TextView tv_to_pay_sure;

    @ViewInject(R.id.tv_to_pay)
    private TextView tv_to_pay;

    /**
     * The bill is read from the launch Bundle under "listData". showViews and
     * getCreatePaymentOrderParams both read it.
     */
    private ListData message;


    private RepairPresenter presenter;

    /**
     * Stays null until a payment order is created. Once set, later presses of the pay button reuse
     * it instead of creating another order, and a successful payment clears it.
     */
    private String orderNo;

    public static void lunchActivity(Activity activity, ListData listData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listData", listData);
        ActivityTools.goNextActivity(activity, SurePaymentHouseActivity.class, bundle);
    }


    @Override
    public void initParms(Bundle parms) {
        message = (ListData) parms.getSerializable("listData");
    }

    @Override
    public void doBusiness(Context mContext) {
        presenter = new RepairPresenter(this);
        tv_to_pay_sure.setOnClickListener(this);
        showViews();
    }

    /**
     * The status text follows pay_data (2 paid, 1 owing) and the button follows sf_pay (0 payable,
     * 1 paid); any other value leaves the layout's defaults. The button's selected state is also
     * the flag widgetClick checks before allowing payment.
     */
    private void showViews() {
        if (message == null) {
            return;
        }
        tv_name.setText(StringUtils.check(message.user_name));
        tv_address.setText(StringUtils.check(message.community_name) + "-" +
                StringUtils.check(message.building_name) + "-" +
                StringUtils.check(message.house_name));
        tv_should_pay.setText(StringUtils.check(message.assessment)+"元");
        tv_to_pay.setText(StringUtils.check(message.now_pay)+"元");

        if (message.pay_data == 2) {
            tv_pay_statues.setText("已缴费");
            tv_pay_statues.setTextColor(getResources().getColor(R.color.text_org));
        }

        if (message.pay_data == 1) {
            tv_pay_statues.setText("欠费");
            tv_pay_statues.setTextColor(getResources().getColor(R.color.text_orange));
        }
        if(message.sf_pay ==0){
            tv_to_pay_sure.setText("去缴费");
            tv_to_pay_sure.setSelected(false);
            tv_to_pay_sure.setTextColor(getResources().getColor(R.color.text_income_yellow));
        }
        if(message.sf_pay ==1){
            tv_to_pay_sure.setText("已缴费");
            tv_to_pay_sure.setSelected(true);
            tv_to_pay_sure.setTextColor(getResources().getColor(R.color.text_green1));
        }
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_sure_payhouse;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("缴费信息", true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_pay_sure:
                //判断是否可以点
                if (!tv_to_pay_sure.isSelected()) {
                    if (orderNo == null) {
                        presenter.toCreatePaymentOrder();
                    } else {
                        //访问接口
                        presenter.toPayOrderByWX();
                    }
                }
                break;
        }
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
    public Map<String, Object> getHouseCodeMessageParams() {
        return null;
    }

    @Override
    public void onHouseCodeMessageResult(NetResult netResult) {

    }

    @Override
    public Map<String, Object> getLouCodeMessageParams() {
        return null;
    }

    @Override
    public void onLouCodeMessageResult(NetResult netResult) {

    }

    @Override
    public Map<String, Object> getXiaoQuMessageParams() {


        return null;
    }

    @Override
    public void onXiaoQuMessageResult(NetResult netResult) {

    }

    @Override
    public Map<String, Object> getCommitRepairMessageParams() {
        return null;
    }

    @Override
    public void onCommitRepairMessageResult(NetResult netResult) {

    }

    @Override
    public Map<String, Object> getHousePaymentMessageParams() {
        return null;
    }

    @Override
    public void onHousePaymentMessageResult(NetResult netResult) {

    }

    /**
     * Identifies the bill by its community, building, house and project codes, each passed through
     * StringUtils.check.
     */
    @Override
    public Map<String, Object> getCreatePaymentOrderParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("community_code", StringUtils.check(message.community_code));
        map.put("building_code", StringUtils.check(message.building_code));
        map.put("house_code", StringUtils.check(message.house_code));
        map.put("project_code", StringUtils.check(message.project_code));
        return map;
    }

    @Override
    public void onCreatePaymentOrderResult(NetResult netResult) {
        GsonOutData outData = netResult.gsonOutData;
        // Nothing happens unless the response holds a result with a non-null order number.
        // Otherwise orderNo stays null, and the next press tries to create the order again.
        if (outData != null && netResult.gsonOutData.getResult() != null) {
            if (netResult.gsonOutData.getResult().getOrder_no() != null) {
                orderNo = netResult.gsonOutData.getResult().getOrder_no();
                presenter.toPayOrderByWX();
            }
        }

    }

    @Override
    public Map<String, Object> getHousePaymentHistoryParams() {
        return null;
    }

    @Override
    public void onGetHousePaymentHistoryResult(NetResult netResult) {

    }

    @Override
    public Map<String, Object> getPayOrderByWXParams() {
        Map<String, Object> map = new HashMap<>();
        // orderNo here was set either by onCreatePaymentOrderResult or by an earlier press that
        // found it already set.
        map.put("order_no", orderNo);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public void onPayOrderByWXResult(NetResult netResult) {

        // Maps the result onto PayReponse by converting it to Gson JSON and back. If gsonOutData
        // is null, toJson gives "null" and fromJson returns null, so the check below skips payment
        // without any message.
        GsonData result = netResult.gsonOutData != null ? netResult.gsonOutData.getResult() : null;
        String json = new Gson().toJson(result);
        PayReponse res = new Gson().fromJson(json, PayReponse.class);

        if (res != null) {
            // PayUtils is obtained with the app's WeChat app id. Both listener callbacks finish
            // the activity, so the screen closes whether payment succeeds or fails; only success
            // clears orderNo.
            PayUtils.getInstance(this, MyApplication.wxAppId).setIPayResultListener(new IPayResultListener() {
                @Override
                public void onPaySuccess(PayType payType, String message) {
                    CommonUtils.showToast(MyApplication.context, "支付成功");
                    orderNo = null;
                    finish();
                }

                @Override
                public void onPayError(PayType payType, String message) {
                    CommonUtils.showToast(MyApplication.context, "支付失败");
                    finish();
                }
            }).toPay(PayType.PAY_WX, null, res);
        }
    }
}
