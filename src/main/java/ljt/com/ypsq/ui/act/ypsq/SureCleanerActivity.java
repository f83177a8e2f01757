/*
 * Collects a cleaning booking and passes it on for payment. The address comes back from another
 * screen through onActivityResult. The service type and quantity come from a two-column picker,
 * the date and time from a three-column picker, and hourly service can add a cleaning agent. Each
 * choice is written into the shared payCleanOrderMessage, and price-related choices call
 * updateMoney to refresh the totals. The next button checks the three selections and asks
 * CleannerPresenter to confirm the order address; only its success callback opens
 * PayCleannerOrderActivity with the accumulated message.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.LinkagePicker;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.bean.PayCleanOrderMessage;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.contract.CleannerContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.presenter.CleannerPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNullActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.DateUtils;

public class SureCleanerActivity extends BaseNullActivity implements CleannerContract.View {
    @ViewInject(R.id.tv_address)
    private TextView tv_address;

    @ViewInject(R.id.tv_service_type)
    private TextView tv_service_type;

    @ViewInject(R.id.tv_service_time)
    private TextView tv_service_time;

    @ViewInject(R.id.ll_selected_is_other)
    private LinearLayout ll_selected_is_other;

    @ViewInject(R.id.tv_service_other)
    private TextView tv_service_other;

    @ViewInject(R.id.tv_other_money)
    private TextView tv_other_money;

    @ViewInject(R.id.tv_next)
    private TextView tv_next;

    @ViewInject(R.id.tv_totle_money)
    private TextView tv_totle_money;

    /**
     * Holds the numeric part of the picked quantity as text, e.g. "4" from "4小时" or "20" from
     * "20平米". updateMoney parses it with Integer.valueOf, and the pick listener sets it together
     * with the service type text before calling updateMoney.
     */
    private String quity = "";
    private boolean isTime = false;

    /**
     * Both are set together from the selected address in onActivityResult. toCheckNext treats the
     * address as missing only while both are still null.
     */
    String addressId;
    String mobile;

    /**
     * Built up from the pickers and the address result, then handed whole to
     * PayCleannerOrderActivity. Fields that have not been chosen yet keep whatever
     * PayCleanOrderMessage defaults to.
     */
    private PayCleanOrderMessage payCleanOrderMessage = new PayCleanOrderMessage();


    private CleannerPresenter presenter;

    public static void lunchActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, SureCleanerActivity.class);
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        tv_address.setOnClickListener(this);
        tv_service_type.setOnClickListener(this);
        tv_service_time.setOnClickListener(this);
        tv_service_other.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_sure_cleaner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("保洁预约", true);
        // The presenter is created with this activity as its contract view; toCheckNext calls it
        // when the next button is pressed.
        presenter = new CleannerPresenter(this);
    }


    /**
     * Builds a two-column picker whose first column holds the two pricing types and whose second
     * holds either hour counts or areas. The second column's list, secode, is shared with the
     * scroll listener, which refills it in place when the first column changes, so the provider
     * returns the list that matches the current type.
     */
    private void selectedServiceTypeDialog() {
        ArrayList<String> secondAra = new ArrayList<>();
        secondAra.add("10平米");
        secondAra.add("20平米");
        secondAra.add("30平米");

        ArrayList<String> hourList = new ArrayList<>();
        hourList.add("3小时");
        hourList.add("4小时");
        hourList.add("5小时");
        hourList.add("6小时");
        // Starts out filled with the hour list because "40元/小时" is the first entry of the first
        // column.
        final ArrayList<String> secode = new ArrayList<>();

        secode.clear();
        secode.addAll(hourList);
        LinkagePicker.DataProvider options = new LinkagePicker.DataProvider() {
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> listTypes = new ArrayList<>();
                listTypes.add("40元/小时");
                listTypes.add("3元/平米");
                return listTypes;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return secode;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };
        LinkagePicker onePicker = new LinkagePicker(this, options);
        onePicker.setCanLoop(true);
        onePicker.setTitleText("服务类型");
        onePicker.setOnScrollDataListener(new LinkagePicker.OnWheelScrollListener() {
            @Override
            public void onScrollData(String first, String second, String third) {
                // The two tests never overlap: "40元/小时" contains no "3" and "3元/平米" contains no
                // "40", so exactly one refill runs for each pricing type.
                if (first.contains("40")) {
                    secode.clear();
                    secode.addAll(hourList);
                }
                if (first.contains("3")) {
                    secode.clear();
                    secode.addAll(secondAra);
                }

            }
        });
        onePicker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // Example: picking "40元/小时" and "4小时" shows "40元/小时*4小时", sets selectServiceType
                // to "1" and quity to "4", shows the cleaning-agent row, and recomputes the
                // totals.
                tv_service_type.setText(first + "*" + second);
                if (first.contains("40")) {
                    ll_selected_is_other.setVisibility(View.VISIBLE);
                    payCleanOrderMessage.selectServiceType = "1";
                } else {
                    ll_selected_is_other.setVisibility(View.GONE);
                    payCleanOrderMessage.selectServiceType = "2";
                }
                // Every second-column value ends in 小时 or 平米, so exactly one of these branches
                // sets quity and isTime.
                if (second.contains("小时")) {
                    quity = second.replace("小时", "");
                    isTime = true;
                }
                if (second.contains("平米")) {
                    quity = second.replace("平米", "");
                    isTime = false;
                }
                payCleanOrderMessage.value = quity;
                updateMoney();
            }
        });

        onePicker.show();
    }


    /**
     * Builds a three-column picker: thirty dates from DateUtils.getFetureDate for offsets 0
     * through 29, hours 08 to 18, and minutes 00 to 59. Hours and minutes are zero-padded, so the
     * stored time always has a two-digit HH:mm form.
     */
    private void showTimeSelected() {
        LinkagePicker.DataProvider options = new LinkagePicker.DataProvider() {
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> type = new ArrayList<>();
                for (int i = 0; i < 30; i++) {
                    type.add(DateUtils.getFetureDate(i));
                }
                return type;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 8; i <= 18; i++) {
                    if (i <= 9) {
                        list.add("0" + i);
                    } else {
                        list.add("" + i);
                    }
                }
                return list;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i <= 59; i++) {
                    if (i <= 9) {
                        list.add("0" + i);
                    } else {
                        list.add("" + i);
                    }
                }
                return list;
            }

            @Override
            public boolean isOnlyTwo() {
                return false;
            }
        };
        LinkagePicker onePicker = new LinkagePicker(this, options);
        onePicker.setCanLoop(true);
        onePicker.setLabel("", "时", "分");
        onePicker.setTitleText("服务时间");
        onePicker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // Example: hour "09" and minute "05" give "<date> 09:05". The same string is
                // stored in the order message and shown, and toCheckNext only checks that the
                // shown text is non-empty.
                payCleanOrderMessage.time = first + " " + second + ":" + third;
                tv_service_time.setText(payCleanOrderMessage.time);
            }
        });
        onePicker.show();
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                MeAddressListActivity.lunchActivity(this, true);
                break;
            case R.id.tv_service_type:
                selectedServiceTypeDialog();
                break;
            case R.id.tv_service_time:
                showTimeSelected();
                break;
            case R.id.tv_service_other:
                // Flips the view's selected state, which updateMoney reads as whether the cleaning
                // agent is added. It changes the price only for hourly service.
                tv_service_other.setSelected(!tv_service_other.isSelected());
                updateMoney();
                break;
            case R.id.tv_next:
                toCheckNext();
                break;
        }
    }

    private void toCheckNext() {
        // Address, type and time must all be chosen before the presenter call. Each missing piece
        // stops with its own toast, and no request is sent.
        if (addressId == null && mobile == null) {
            CommonUtils.showToast(MyApplication.context, "请选择地址");
            return;
        }
        if (TextUtils.isEmpty(tv_service_type.getText().toString())) {
            CommonUtils.showToast(MyApplication.context, "请选择服务类型");
            return;
        }
        if (TextUtils.isEmpty(tv_service_time.getText().toString())) {
            CommonUtils.showToast(MyApplication.context, "请选择服务时间");
            return;
        }
        presenter.toSureOrderAddress();
    }


    /**
     * Derives the totals from the service type text and quity. Hourly: 40 per hour, plus 5 per
     * hour for the agent when tv_service_other is selected, e.g. 4 hours with agent gives 20 agent
     * money and 180 total. Area: 3 per square metre with no agent, e.g. 20 square metres gives 60.
     * With no type chosen, both totals stay 0. Results are stored in the order message as strings
     * and also shown.
     */
    private void updateMoney() {
        String time = tv_service_type.getText().toString();
        int totalMoney = 0;
        int abluentMoney = 0;
        if (!TextUtils.isEmpty(time)) {
            if (time.contains("小时")) {
                if (tv_service_other.isSelected()) {
                    abluentMoney = 5 * Integer.valueOf(quity);
                }
                totalMoney = 40 * Integer.valueOf(quity) + abluentMoney;
            } else {
                totalMoney = 3 * Integer.valueOf(quity);
            }
        }
        payCleanOrderMessage.abluentMoney = "" + abluentMoney;
        payCleanOrderMessage.typeMoney = "" + totalMoney;
        tv_other_money.setText("包含清洁剂" + abluentMoney + "元");
        tv_totle_money.setText("￥" + totalMoney);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public Map<String, Object> getCreateOrderParams() {
        return null;
    }

    @Override
    public Map<String, Object> getSureOrderAddressParams() {
        // Builds the request map for the address confirmation: the selected address id plus the
        // session telephone and token held in MyApplication.
        Map<String, Object> map = new HashMap<>();
        map.put("a_id", addressId);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public Map<String, Object> getPayOrderParams() {
        return null;
    }

    @Override
    public Map<String, Object> getOrderListParams() {
        return null;
    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {
        CommonUtils.showToast(this, msg);
    }

    @Override
    public void onCreateOrderSuccess(NetResult netResult) {

    }

    @Override
    public void onSureOrderAddressSuccess(NetResult netResult) {
        // Navigation to payment happens only after the address confirmation succeeds. The message
        // carries everything picked so far, including the computed money.
        PayCleannerOrderActivity.lunchActivity(SureCleanerActivity.this, payCleanOrderMessage);

    }

    @Override
    public void onPayOrderSuccess(NetResult netResult) {

    }

    @Override
    public void onGetOrderListSuccess(NetResult netResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11086 with result code 1025 is handled. The returned Intent must then
        // carry a ListData under "data". Its id, mobile, address and recipient name are copied
        // into the fields, the address view and the order message.
        if (requestCode == 11086 && resultCode == 1025) {
            //选择了地址 返回
            ListData listData = (ListData) data.getSerializableExtra("data");


            addressId = listData.id;
            mobile = listData.mobile;
            tv_address.setText(listData.address);

            payCleanOrderMessage.mobile = listData.mobile;
            payCleanOrderMessage.address = listData.address;
            payCleanOrderMessage.name = listData.rec_name;

        }
    }
}
