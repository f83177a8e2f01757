/*
 * Collects appeal text for an order and submits it. The type and order id come from the launch
 * bundle. The entered text goes out through getRequestParams when
 * OrderRequestPresenter.getOrderRequest runs. On success, onResultOk shows a toast and closes the
 * screen.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.history.message.request.OrderRequestInterface;
import ljt.com.ypsq.model.fxw.history.message.request.OrderRequestPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 申诉 界面
 */
public class ShenSuActivity extends BaseScrollActivity implements OrderRequestInterface {
    //申诉内容
    @ViewInject(R.id.et_addcontent)
    private EditText etAddContent;
    //提交
    @ViewInject(R.id.bt_commit)
    private Button bt_commit;

    /**
     * 传过来的参数
     */
    private String type;
    /**
     * Order id from the launch bundle, sent as "orderid" in getRequestParams.
     */
    private String orderId;

    private OrderRequestPresenter presenter;

    /**
     * 启动此页面
     *
     * @param mContext
     * @param type     类型
     * @param orderId  订单id
     */
    public static void lunchShenSuActivity(Context mContext, String type, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("orderId", orderId);
        // The keys "type" and "orderId" must match the ones initParms reads back.
        ActivityTools.goNextActivity(mContext, ShenSuActivity.class, bundle);
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_change_shensu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new OrderRequestPresenter(this);
        setToolbarTitle("申诉", R.color.bg_material_6);
        setToolbarLeft(R.drawable.back_black, null);
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {
        // With a null bundle the resulting exception is caught here, and type and orderId stay
        // null.
        try {
            type = parms.getString("type");
            orderId = parms.getString("orderId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The text is read when the map is built, so it is the box's content at submit time.
        map.put("appealinfo", etAddContent.getText().toString());
        map.put("orderid", orderId);
        return map;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void doBusiness(Context mContext) {
        bt_commit.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.bt_commit) {
            // Empty appeal content sends nothing and shows no message.
            if (StringUtils.useful(etAddContent.getText().toString())) {
                //申诉提交
                presenter.getOrderRequest();
            }
        }
    }

    @Override
    public void onFail(int status, String appcode, String errormsg) {

    }


    @Override
    public void onResultOk() {
        CommonUtils.showToast(this, "申诉成功");
        // Closes the screen only after a successful submit; onFail does nothing, so the form stays
        // open after a failure.
        finish();
    }
}
