/*
 * Lets the user choose Alipay or WeChat for an existing order and starts that payment. The order
 * number, the amount and a "group" or "normal" type come from the launch bundle. The pay button
 * asks the presenter for the chosen channel, and the response goes to PayUtils with this activity
 * as the result listener. Either outcome opens PayResultActivity and closes this screen, with
 * isShop true only for normal orders.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.order.pay.contract.PayContract;
import ljt.com.ypsq.model.ypsq.mvp.order.pay.presenter.PayPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.zyzy.com.payutilslibrary.paytype.IPayResultListener;
import ljt.zyzy.com.payutilslibrary.paytype.PayReponse;
import ljt.zyzy.com.payutilslibrary.paytype.PayType;
import ljt.zyzy.com.payutilslibrary.paytype.PayUtils;

/**
 * @desc: 选择支付方式
 */
public class PayTypeSelectActivity extends BaseScrollActivity implements PayContract.View, IPayResultListener {
    /**
     * The two options act as one choice through their selected flags; the pay button checks only
     * the Alipay one, so WeChat is used whenever Alipay is not selected.
     */
    @ViewInject(R.id.tv_selected_wei)
    private TextView tv_selected_wei;
    @ViewInject(R.id.tv_selected_zhi)
    private TextView tv_selected_zhi;
    @ViewInject(R.id.tv_totle_money)
    private TextView tv_totle_money; //实付金额
    @ViewInject(R.id.bt_to_pay)
    private Button bt_to_pay; //去支付


    private PayPresenter presenter;
    private String payOrderNo;  //支付订单号
    private String payMoney; //支付订单金额
    private String fromType; //普通订单(normal)还是拼团订单(group)

    /**
     * A group order sends "group" as fromGoodsType and any other order sends "normal"; for
     * example, isGroupType false later gives isShop true on the result screen.
     */
    public static void lunchActivity(Activity act, String OrderNo, String payMoney, boolean isGroupType) {
        Intent intent = new Intent(act, PayTypeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("OrderNo", OrderNo);
        bundle.putString("payMoney", payMoney);
        bundle.putString("fromGoodsType", isGroupType ? "group" : "normal");
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_select_pay_type;
    }

    /**
     * Alipay is preselected here, while the click listeners are attached in doBusiness.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("支付方式", true);
        tv_totle_money.setText("实付:" + payMoney);
        tv_selected_zhi.setSelected(true); //默认选择支付宝
        presenter = new PayPresenter(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_selected_zhi.setOnClickListener(this);
        tv_selected_wei.setOnClickListener(this);
        bt_to_pay.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle params) {
        // Keys must match those written by lunchActivity; a missing key gives null.
        payOrderNo = params.getString("OrderNo");
        payMoney = params.getString("payMoney");
        fromType = params.getString("fromGoodsType");  //当fromType的值为group时代表是支付拼团的订单
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selected_wei:
                //选择微信支付
                tv_selected_wei.setSelected(true);
                tv_selected_zhi.setSelected(false);
                break;
            case R.id.tv_selected_zhi:
                //选择支付宝支付
                tv_selected_zhi.setSelected(true);
                tv_selected_wei.setSelected(false);
                break;
            case R.id.bt_to_pay:
                if (tv_selected_zhi.isSelected()) { //支付宝支付
                    presenter.toAliPay();
                } else { //微信支付
                    presenter.toWXPay();
                }
                break;
        }
    }

    //  微信支付的参数
    @Override
    public Map<String, Object> getToWXPayParams() {
        // Both channels send the same order number and type; only the presenter call differs.
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", payOrderNo);
        map.put("fromGoodsType", fromType);  //fromType的值为group时代表是支付拼团的订单
        return map;
    }

    //  支付宝支付的参数
    @Override
    public Map<String, Object> getToAliPayParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", payOrderNo);
        map.put("fromGoodsType", fromType);  //fromType的值为group时代表是支付拼团的订单
        return map;
    }


    //  微信支付返回的数据
    @Override
    public void onToWXPayResult(NetResult dataResult) {
        //  微信支付
        GsonData data = dataResult.gsonOutData.getResult();
        // Copies the result into a PayReponse by serializing it to JSON and parsing it back with
        // matching field names; a null result parses to null, so nothing is paid.
        String json = new Gson().toJson(data);
        PayReponse payReponse = new Gson().fromJson(json, PayReponse.class);
        if (payReponse != null) {
            PayUtils.getInstance(this, MyApplication.wxAppId).setIPayResultListener(this).toPay(PayType.PAY_WX, null, payReponse);
        }
    }

    //  支付宝支付返回的数据
    @Override
    public void onToAliPayResult(NetResult dataResult) {
        //  支付宝支付
        if (dataResult != null && dataResult.data != null) {
            // Alipay takes the server's order string as the second argument and no PayReponse, the
            // reverse of the WeChat call.
            PayUtils.getInstance(this).setIPayResultListener(this).toPay(PayType.PAY_ALI, dataResult.data.result, null);
        }
    }


    /**
     * Loading and failure callbacks are empty, so a failed presenter request leaves the screen as
     * it is.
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
    public void onPayError(PayType type, String result) {
        // fromType equal to "normal" becomes isShop; the result screen replaces this one, so back
        // skips the selection.
        PayResultActivity.lunchActivity(this, false,fromType.equals("normal"));
        finish();
    }

    @Override
    public void onPaySuccess(PayType type, String result) {
        PayResultActivity.lunchActivity(this, true,fromType.equals("normal"));
        //关闭当前支付界面
        finish();
    }


}
