/*
 * Confirms buying or selling one order, with isBuy from the launch bundle choosing between the two
 * paths. DoBusiness calls initBuyData or initSellData. The matching success callback fills the
 * price, quantity and total, and lists the user's accounts (bank card, then mobile) in a
 * two-column grid. Tapping the confirm button requires a transaction password, then calls
 * commitToBuy or commitToSell. The presenter reads each request's parameters back through the
 * get…Params methods. Failure codes "700" (no transaction password) and "400" (not enough
 * quantity) show dialogs, and onBuySuccess and onSellSuccess show a toast and close the screen.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.AccoundSelectListAdapter;
import ljt.com.ypsq.model.fxw.bean.AccoundBean;
import ljt.com.ypsq.model.fxw.bean.OrderBean;
import ljt.com.ypsq.model.fxw.bean.UserMessageBean;
import ljt.com.ypsq.model.fxw.change.toChange.ToChangeInterface;
import ljt.com.ypsq.model.fxw.change.toChange.ToChangePresenter;
import ljt.com.ypsq.ui.act.bas.BaseNullActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.DialogUtils;
import ljt.com.ypsq.utils.StringUtils;

/**去购买和出售 界面
*/
public class ToChangeActivity extends BaseNullActivity implements ToChangeInterface {
    //账户列表
    @ViewInject(R.id.rl_content)
    private RecyclerView recyclerView;
    //下拉刷新
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.et_pwd)//密码
    private EditText et_pwd;
    // 按钮
    @ViewInject(R.id.bt_black_left)
    private Button bt_black_left;
    @ViewInject(R.id.bt_yellow_right)
    private Button bt_yellow_right;
    //文字
    @ViewInject(R.id.tv_price_unit)// 单价
    private TextView tv_price_unit;
    @ViewInject(R.id.tv_buy_num)//数量
    private TextView tv_buy_num;
    @ViewInject(R.id.tv_totle_price)//总价
    private TextView tv_totle_price;
    @ViewInject(R.id.tv_zh_key)//账户
    private TextView tvZHKey;

    private ToChangePresenter presenter;

    /**参数
     */
    private boolean isBuy;// 是否是 去购买
    /**
     * Order id from the launch bundle, sent as "id" in every request map here.
     */
    private String orderId;

    /**
     * 启动此页面界面
     * @param mContext
     * @param isBuy 是否去 购买
     * @param orderId 订单的 id
     */
    public static void lunchToChangeActivity(Activity mContext,boolean isBuy,String orderId){
        Bundle bundle = new Bundle();
        // IsBuy is stored under the key "isType", which initParms reads back.
        bundle.putBoolean("isType",isBuy);
        bundle.putString("orderId",orderId);
        ActivityTools.goNextActivity(mContext,ToChangeActivity.class,bundle);
    }

    @Override
    public void initParms(Bundle parms) {
        try{
            // GetBoolean returns false when the key is missing, so such a launch runs in sell
            // mode. A null bundle throws here, is caught, and also leaves sell mode with a null
            // orderId.
            isBuy = parms.getBoolean("isType");
            orderId = parms.getString("orderId");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_change_tochange;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new ToChangePresenter(this);
        setStatusColor(R.color.bg_material_6);
        // The title depends on isBuy, which initParms has already read from the bundle.
        setToolbarTitle(isBuy?"收购":"出售",R.color.bg_material_6);
        setToolbarLeft(R.drawable.back_black,null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        AccoundSelectListAdapter adapter =
                new AccoundSelectListAdapter(R.layout.item_tochange_accound, null);
        // Empty until replaced by the account list built in onInitBuySuccess or onInitSellSuccess.
        recyclerView.setAdapter(adapter);
        bt_black_left.setText("取消");
        bt_yellow_right.setText("立即下单");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void doBusiness(Context mContext) {
        bt_black_left.setOnClickListener(this);
        bt_yellow_right.setOnClickListener(this);
        // Only one init request is sent, and its result arrives in onInitBuySuccess or
        // onInitSellSuccess.
        if(isBuy){
            presenter.initBuyData();
        }else{
            presenter.initSellData();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.bt_yellow_right://确定
                // An empty password stops here with a toast, so no commit request is sent.
                if(!StringUtils.useful(et_pwd.getText().toString())){
                    CommonUtils.showToast(this,"请输入密码");
                    return ;
                }
                if(isBuy){
                    presenter.commitToBuy();//收购逻辑
                }else{
                    presenter.commitToSell();//出售 逻辑
                }
                break;
            case R.id.bt_black_left://取消
                finish();
                break;
        }
    }

    @Override
    public void onFail(int status, String appcode, String errormsg) {
        // The two code checks are independent; a code other than "700" or "400" shows nothing.
        if(appcode.equals("700")){
            DialogUtils.showTipsDialog(getSupportFragmentManager(), true, "温馨提示",
                    "您未设置交易密码。",
                    "去设置", new DialogUtils.IClickResultListener() {
                        // This listener is empty, so the "去设置" button opens no other screen.
                        @Override
                        public void click(int which) {
                        }
                    });
        }
        if(appcode.equals("400")){
            DialogUtils.showTipsDialog(getSupportFragmentManager(), true, "温馨提示",
                    "您的蝌蚪数量不足",
                    "返回",
                    new DialogUtils.IClickResultListener() {
                        @Override
                        public void click(int which) {
                            // Confirming the "400" dialog closes this screen.
                            finish();
                        }
                    });
        }
    }

    //==========初始化 买入 ==============
    @Override
    public Map<String, Object> getInitBuyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",MyApplication.telephone);
        map.put("id",orderId);
        return map;
    }
    @Override
    public void onInitBuySuccess(OrderBean orderBean,UserMessageBean userMessageBean) {
        // Both beans are required; if either is null, only a toast is shown and the fields keep
        // their previous text.
        if(orderBean!=null&&userMessageBean!=null){
            tv_price_unit.setText(StringUtils.check(orderBean.getPrice()));
            tv_buy_num.setText(StringUtils.check(orderBean.getNumber()));

            // On the buy path the total comes from income; if income is not useful, the total
            // field is left unchanged.
            if(StringUtils.useful(orderBean.getIncome())){
                tv_totle_price.setText(StringUtils.check(orderBean.getIncome()));
            }

            // Bank card comes first, then the mobile number under the 支付宝账户 label. For example, a
            // user with only a mobile number gets one entry, and one with neither gets an empty
            // grid.
            List<AccoundBean> listData = new ArrayList<>();
            if(StringUtils.useful(userMessageBean.getBank_card())){
                AccoundBean bank = new AccoundBean();
                bank.name = "银行卡账户";
                bank.accound = userMessageBean.getBank_card();
                listData.add(bank);
            }
            if(StringUtils.useful(userMessageBean.getMobile())){
                AccoundBean zfb = new AccoundBean();
                zfb.name = "支付宝账户";
                zfb.accound = userMessageBean.getMobile();
                listData.add(zfb);
            }
            AccoundSelectListAdapter adapter =
                    new AccoundSelectListAdapter(R.layout.item_tochange_accound, listData);
            // Replaces the empty placeholder adapter set in initView.
            recyclerView.setAdapter(adapter);
        }else{
            CommonUtils.showToast(this,"蝌蚪数量不足");
        }
    }
    @Override
    public Map<String, Object> getToBuyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",MyApplication.telephone);
        // The password is read at submit time; memberid comes from MyApplication.userId.
        map.put("transaction_pass",et_pwd.getText().toString());
        map.put("id",orderId);
        // The member id comes from MyApplication.userId, while mobile comes from
        // MyApplication.telephone.
        map.put("memberid",MyApplication.userId);
        return map;
    }
    @Override
    public void onBuySuccess() {
        CommonUtils.showToast(this,"购买成功");
        // Closes the screen only after a successful purchase.
        finish();
    }

    //==========初始化 卖出 ==============
    @Override
    public Map<String, Object> getInitSellParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",MyApplication.telephone);
        // Same keys as getInitBuyParams; the sell path is chosen by which init call the presenter
        // makes.
        map.put("id",orderId);
        return map;
    }
    @Override
    public void onInitSellError(String error_Type,String error_msg) {
        // Only "400" is handled; other error types leave the screen open with no message.
        if(error_Type.equals("400")){
            DialogUtils.showTipsDialog(getSupportFragmentManager(), true, "温馨提示",
                    "您的蝌蚪数量不足",
                    "返回",
                    new DialogUtils.IClickResultListener() {
                        @Override
                        public void click(int which) {
                            finish();
                        }
                    });
        }
    }
    @Override
    public void onInitSellSuccess(OrderBean orderBean,UserMessageBean userMessageBean) {
        if(orderBean!=null&&userMessageBean!=null){
            tv_price_unit.setText(StringUtils.check(orderBean.getPrice()));
            tv_buy_num.setText(StringUtils.check(orderBean.getNumber()));

            // The sell path takes its total from total_price instead of income; otherwise the
            // steps match onInitBuySuccess.
            if(StringUtils.useful(orderBean.getTotal_price())){
                tv_totle_price.setText(StringUtils.check(orderBean.getTotal_price()));
            }

            List<AccoundBean> listData = new ArrayList<>();
            if(StringUtils.useful(userMessageBean.getBank_card())){
                AccoundBean bank = new AccoundBean();
                bank.name = "银行卡账户";
                bank.accound = userMessageBean.getBank_card();
                listData.add(bank);
            }
            if(StringUtils.useful(userMessageBean.getMobile())){
                AccoundBean zfb = new AccoundBean();
                zfb.name = "支付宝账户";
                zfb.accound = userMessageBean.getMobile();
                listData.add(zfb);
            }
            AccoundSelectListAdapter adapter =
                    new AccoundSelectListAdapter(R.layout.item_tochange_accound, listData);
            recyclerView.setAdapter(adapter);
        }else{
            CommonUtils.showToast(this,"蝌蚪数量不足");
        }
    }
    @Override
    public Map<String, Object> getToSellParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",MyApplication.telephone);
        // As on the buy path, the password is read from the field when the map is built.
        map.put("transaction_pass",et_pwd.getText().toString());
        map.put("id",orderId);
        map.put("memberid",MyApplication.userId);
        return map;
    }
    @Override
    public void onSellSuccess() {
        // Closes the screen only after a successful sale.
        CommonUtils.showToast(this,"出售成功");
        finish();
    }

}
