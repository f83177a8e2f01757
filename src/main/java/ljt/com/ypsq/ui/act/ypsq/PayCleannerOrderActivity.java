/*
 * Shows a cleaning order passed in from the previous screen and lets the user add a remark. The
 * next button asks the presenter to create the order, then to pay for it. The order is a
 * PayCleanOrderMessage read from the bundle under "message", used both for display and for the
 * create-order parameters. A successful create stores the returned order number in cleanOrderNum,
 * which getPayOrderParams reads for the pay request. The pay response is turned into a PayReponse
 * and handed to PayUtils for WeChat payment.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.GsonOutData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.bean.PayCleanOrderMessage;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.contract.CleannerContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.presenter.CleannerPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNullActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.zyzy.com.payutilslibrary.paytype.IPayResultListener;
import ljt.zyzy.com.payutilslibrary.paytype.PayReponse;
import ljt.zyzy.com.payutilslibrary.paytype.PayType;
import ljt.zyzy.com.payutilslibrary.paytype.PayUtils;

/**
 * @desc: 平台保洁填写并确认订单页面
 */
public class PayCleannerOrderActivity extends BaseNullActivity implements CleannerContract.View {


    @ViewInject(R.id.et_content)
    private EditText et_content;  //填写服务信息
    @ViewInject(R.id.tv_clenner_key)
    private TextView tv_clenner_key;  //服务名称
    @ViewInject(R.id.tv_cleanner_money)
    private TextView tv_cleanner_money; //基础服务费
    @ViewInject(R.id.tv_to_pay_money)
    private TextView tv_to_pay_money;  //实付款
    @ViewInject(R.id.tv_other_money)
    private TextView tv_other_money;  //其它费用


    @ViewInject(R.id.tv_address)
    private TextView tv_address;  //上门地址
    @ViewInject(R.id.tv_user)
    private TextView tv_user;  //联系人及电话
    @ViewInject(R.id.tv_time)
    private TextView tv_time;  //预约时间


    @ViewInject(R.id.tv_next)
    private TextView tv_next; //下一步


    private CleannerPresenter presenter;
    /**
     * Order details from the previous screen; updateViews skips display while it is null, but
     * getCreateOrderParams reads its fields and needs it set.
     */
    private PayCleanOrderMessage message;
    /**
     * Set only after the create call returns an order number; null before that.
     */
    private String cleanOrderNum;  //生成的订单号

    /**
     * Puts the message in the bundle under "message", the key initParms reads back, so the two
     * must match.
     */
    public static void lunchActivity(Activity act, PayCleanOrderMessage message) {
        Bundle params = new Bundle();
        params.putSerializable("message", message);
        ActivityTools.goNextActivity(act, PayCleannerOrderActivity.class, params);
    }

    @Override
    public void initParms(Bundle params) {
        super.initParms(params);
        message = (PayCleanOrderMessage) params.getSerializable("message");
    }

    @Override
    protected int bindLayout() {
        return R.layout.cleanner_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("确认订单", true);
        presenter = new CleannerPresenter(this);
        tv_next.setOnClickListener(this);

        //显示从上一页带来的数据
        updateViews();
    }

    private void updateViews() {
        if (message != null) {
            tv_address.setText(message.address);
            tv_user.setText(message.name + "    " + message.mobile);
            tv_time.setText(message.time);
            String unit;
            // Type "1" means hourly, so a value of 3 gives the label "保洁费用(3小时)"; any other type
            // with value 80 gives "保洁费用(80平米)". selectServiceType must be non-null because equals
            // is called on it.
            if (message.selectServiceType.equals("1")) {
                unit = "(" + message.value + "小时)";
            } else {
                unit = "(" + message.value + "平米)";
            }
            tv_clenner_key.setText("保洁费用" + unit);
            // Base fee and amount due both show typeMoney; the cleaning-agent fee abluentMoney
            // appears only in the other-fee line.
            tv_cleanner_money.setText("￥" + message.typeMoney);
            tv_to_pay_money.setText("￥" + message.typeMoney);
            tv_other_money.setText("￥" + message.abluentMoney);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_next:
                presenter.toCreateOrder();
                break;
        }
    }


    @Override
    public void onCreateOrderSuccess(NetResult dataResult) {
        CommonUtils.showToast(MyApplication.context, "订单已生成");
        GsonOutData data = dataResult.gsonOutData;
        // Each level of the response is checked before reading the order number; if any level is
        // missing, the toast still shows but no payment starts.
        if (data != null && data.getResult() != null && dataResult.gsonOutData.getResult().getOrder_no() != null) {
            //保存返回的订单号并发起支付
            cleanOrderNum = dataResult.gsonOutData.getResult().getOrder_no();
            presenter.toPayOrder();
        }
    }

    @Override
    public void onPayOrderSuccess(NetResult dataResult) {
        //  微信支付
        GsonData data = dataResult.gsonOutData.getResult();
        // Copies the result into a PayReponse by serializing it to JSON and parsing it back,
        // matching fields by name. A null result serializes to "null", which parses back to null,
        // so the check below skips payment.
        String json = new Gson().toJson(data);
        PayReponse payReponse = new Gson().fromJson(json, PayReponse.class);
        if(payReponse!=null){
            PayUtils.getInstance(this, MyApplication.wxAppId).setIPayResultListener(new IPayResultListener() {
                // On error the stored number is dropped, so getPayOrderParams sends a null
                // order_no until another create succeeds.
                @Override
                public void onPayError(PayType type, String result) {
                    cleanOrderNum = null; //重新下单
                }
                @Override
                public void onPaySuccess(PayType type, String result) {
                    CommonUtils.showToast(MyApplication.context, "支付成功");
                    finish(); //关闭当前支付界面
                }
            }).toPay(PayType.PAY_WX, null, payReponse);
        }
    }


    @Override
    public Map<String, Object> getCreateOrderParams() {
        // Built from the message, the app-wide telephone and token, and the current remark text,
        // which may be empty.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", message.mobile); //电话号
        map.put("ser_time", message.time);  //服务时间
        map.put("telephone", MyApplication.telephone); //用户电话
        map.put("address", message.address);  //服务地址
        map.put("token", MyApplication.token);
        map.put("type", message.selectServiceType);  //服务类型(1:计时，其它:计平米）
        map.put("quantity", message.value);  //服务数量
        map.put("cleaning_agent_count", message.abluentMoney); //清理药水费
        map.put("remark", et_content.getText().toString());  //备注
        return map;
    }

    /**
     * Address confirmation and the order list are not used on this screen, so their contract
     * methods return null or do nothing.
     */
    @Override
    public Map<String, Object> getSureOrderAddressParams() {
        return null;
    }

    @Override
    public Map<String, Object> getPayOrderParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", cleanOrderNum);
        return map;
    }

    @Override
    public Map<String, Object> getOrderListParams() {
        return null;
    }

    @Override
    public void onGetOrderListSuccess(NetResult dataResult) {

    }

    @Override
    public void onSureOrderAddressSuccess(NetResult dataResult) {

    }


    /**
     * Loading and failure callbacks do nothing here, so the screen shows no indicator or error
     * message.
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

}
