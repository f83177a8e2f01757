/*
 * Shows whether a payment succeeded, using the isSuccess and isShop flags read from the launch
 * bundle. It posts a RefreshOrderEvent on the default EventBus so order screens can reload. Its
 * two buttons return to the main screen or open the order list, passing isShop through, and both
 * close this screen.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import org.greenrobot.eventbus.EventBus;

import ljt.com.ypsq.R;
import ljt.com.ypsq.event.RefreshOrderEvent;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;

/**
 * @desc: 展示支付结果
 */
public class PayResultActivity extends BaseScrollActivity {

    @ViewInject(R.id.iv_state_logo)
    private ImageView iv_state_logo; //显示结果图标
    @ViewInject(R.id.tv_state_value)
    private TextView tv_state_value; //显示结果文字
    @ViewInject(R.id.tv_home)
    private TextView tv_home; //返回首页
    @ViewInject(R.id.tv_order)
    private TextView tv_order; //查看订单

    private boolean isSuccess;
    private boolean isShop;
    /**
     * isShop goes unchanged to the order list; PayTypeSelectActivity passes true for normal orders
     * and false for group orders.
     */
    public static void lunchActivity(Activity act, boolean isSuccess,boolean isShop) {
        Intent intent = new Intent(act, PayResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putBoolean("isShop",isShop);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_pay_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("支付结果");
        tv_home.setOnClickListener(this);
        tv_order.setOnClickListener(this);
    }


    @Override
    public void doBusiness(Context mContext) {
        // Success and failure share one icon view and differ only by its selected state and the
        // text.
        if (isSuccess) {
            iv_state_logo.setSelected(true);
            tv_state_value.setText("支付成功");
        } else {
            iv_state_logo.setSelected(false);
            tv_state_value.setText("支付失败，请重试");
        }
        //发起消息通知订单界面更新数据
        EventBus.getDefault().post(new RefreshOrderEvent());
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so an absent flag reads as failure and as
     * not a shop order.
     */
    @Override
    public void initParms(Bundle params) {
        isSuccess = params.getBoolean("isSuccess");
        isShop=params.getBoolean("isShop");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                // Home starts as a new activity and this screen finishes, so back does not return
                // to the result.
                startActivity(new Intent(this, aMainActivity.class));
                finish();
                break;
            case R.id.tv_order:
                MeOrderListActivity.lunchActivity(this,isShop,0);
                finish();
                break;
        }
    }
}
