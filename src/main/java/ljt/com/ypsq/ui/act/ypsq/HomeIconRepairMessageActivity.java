/*
 * Collects a device repair request: the user narrows an address from province and city down to
 * community, building unit and house, fills in device, contact and description fields, and
 * submits. Each address level is requested through RepairPresenter only after the level above is
 * chosen. Its result callback caches the returned list and opens a wheel picker built by
 * showMessage, and picking an entry stores its code and requests the next level. Choosing a higher
 * level clears the codes, cached lists and labels of every level below it, so a new community is
 * never submitted with an old building or house. Submission runs toCheckMessage first, and the
 * success callback shows a dialog that closes the screen.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.test.AddressPickTask;

import com.blankj.utilcode.util.RegexUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.contract.RepairContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.presenter.RepairPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNullActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.DialogUtils;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 报修Activity
 */
public class HomeIconRepairMessageActivity extends BaseNullActivity implements RepairContract.View {

    @ViewInject(R.id.tv_location)
    private TextView tv_location; // 选择的城市
    @ViewInject(R.id.tv_xiaoqu)
    private TextView tv_xiaoqu; // 选择的小区
    @ViewInject(R.id.tv_lou)
    private TextView tv_lou; // 选择的楼
    @ViewInject(R.id.tv_house_code)
    private TextView tv_house_code; // 楼号级别的门牌号
    @ViewInject(R.id.et_thing_name)
    private EditText et_thing_name; // 报修设备名字
    @ViewInject(R.id.et_person_name)
    private EditText et_person_name; // 设备保修人名字
    @ViewInject(R.id.et_person_phone)
    private EditText et_person_phone; // 设备保修人电话
    @ViewInject(R.id.et_person_des)
    private EditText et_person_des; // 报修的设备介绍


    @ViewInject(R.id.bt_to_commit)
    private Button bt_to_commit; // 提交报修信息

    /**
     * Created in initView; all address lookups and the final submit go through it, with results
     * arriving in the RepairContract.View callbacks below.
     */
    private RepairPresenter presenter;

    /**
     * Set only by the city picker callback and null until then; widgetClick checks them to choose
     * between asking for a region and saying the area has no communities.
     */
    private String provienceName;
    private String cityName;
    /**
     * Codes picked at the community, building and house levels. A new pick at one level sets the
     * levels below back to null, and toCheckMessage refuses to submit until all three hold a
     * value.
     */
    private String xiaoquCode, buildingCode, houseCode;
    /**
     * Last option list fetched for each level. Null means not fetched yet, cleared by a
     * higher-level pick, or the response carried no list. widgetClick shows a non-null list again
     * instead of requesting it.
     */
    private List<ListData> xiaoquList, louList, houseList;

    public static void lunchActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, HomeIconRepairMessageActivity.class);
    }

    private boolean isHave = false;
    /**
     * Opens a single-choice wheel picker for one address level: tag 0 lists communities by
     * community_name, and tags 1 and 2 list buildings and houses by name. A null or empty list
     * returns without showing anything.
     */
    private void showMessage(final List<ListData> mList, final int tag) {
        if (mList != null && mList.size() != 0) {
            String text = "";
            List<String> items = new ArrayList<String>();
            switch (tag) {
                case 0:
                    for (ListData item : mList) {
                        items.add(item.community_name);
                    }
                    text = "请选择小区";
                    isHave = true;
                    break;
                case 1:
                    for (ListData item : mList) {
                        items.add(item.name);
                    }
                    text = "请选择楼栋单元";
                    break;
                case 2:
                    for (ListData item : mList) {
                        items.add(item.name);
                    }
                    text = "请选择房间号";
                    break;
            }

            SinglePicker<String> picker = new SinglePicker<String>(this, items);
            picker.setCanLoop(true);
            picker.setTitleText(text);
            LineConfig lineConfig = new LineConfig();
            lineConfig.setColor(0xFFEE0000);
            lineConfig.setAlpha(140);
            lineConfig.setRatio((float) 0.125);
            picker.setLineConfig(lineConfig);

            picker.setItemWidth(200);
            picker.setSelectedIndex(7);
            picker.setOnItemPickListener(new cn.addapp.pickers.listeners.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    // Items were added in mList's own order, so the picked index addresses the
                    // same record; with buildings [A, B, C], picking index 1 reads B.
                    ListData listData = mList.get(index);
                    switch (tag) {
                        case 0:
                            // Picking a community requests its buildings, then resets the building
                            // and house labels to their prompts and their codes and cached lists
                            // to null, so toCheckMessage blocks a submit until both are chosen
                            // again.
                            xiaoquCode = mList.get(index).community_code;
                            presenter.getLouCodeMessage();
                            tv_xiaoqu.setText(listData.community_name);

                            tv_lou.setText("请选择楼栋单元");
                            buildingCode = null;
                            tv_house_code.setText("请选择房屋号");
                            houseCode = null;
                            louList = null;
                            houseList = null;
                            break;
                        case 1:
                            // Same cascade one level down: the new building triggers the house
                            // request, and the previous house choice and list are dropped.
                            buildingCode = listData.building_code;
                            presenter.getHouseCodeMessage();
                            tv_house_code.setText("请选择房屋号");
                            tv_lou.setText(listData.name);
                            houseCode = null;
                            houseList = null;
                            break;
                        case 2:
                            // The house is the last level, so only its code and label are recorded
                            // and no further request is made.
                            houseCode = mList.get(index).house_code;
                            tv_house_code.setText(listData.name);
                            break;
                    }
                }
            });
            picker.show();
        }
    }

    /**
     * 城市位置选择器
     */
    private void showCitySelected() {
        AddressPickTask picker = new AddressPickTask(this);
        picker.setHideCounty(true);
        picker.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressPicked(Province province, cn.addapp.pickers.entity.City city, County county) {
                // Stores both names, shows them joined with no separator, then requests the
                // communities for that city; onXiaoQuMessageResult opens the community picker.
                provienceName = province.getAreaName();
                cityName = city.getAreaName();

                tv_location.setText(provienceName + cityName);
                presenter.getXiaoQuMessage();
            }

            @Override
            public void onAddressInitFailed() {
            }
        });
        picker.execute();
    }

    /**
     * 提交之前校验所有信息
     */
    private void toCheckMessage() {
        // Checks run in a fixed order and stop at the first failure with a single toast, so one
        // problem is reported per tap: address codes first, then the four text fields.
        if (!StringUtils.useful(xiaoquCode)) {
            CommonUtils.showToast(MyApplication.context, "请选择小区");
            return;
        }
        if (!StringUtils.useful(buildingCode)) {
            CommonUtils.showToast(MyApplication.context, "请选择楼栋单元");
            return;
        }

        if (!StringUtils.useful(houseCode)) {
            CommonUtils.showToast(MyApplication.context, "请选择门牌号");
            return;
        }

        if (!StringUtils.useful(et_thing_name.getText().toString())) {
            CommonUtils.showToast(MyApplication.context, "请输入报修设备");
            return;
        }

        if (!StringUtils.useful(et_person_name.getText().toString())) {
            CommonUtils.showToast(MyApplication.context, "请输入保修人姓名");
            return;
        }
        if (!StringUtils.useful(et_person_phone.getText().toString())) {
            CommonUtils.showToast(MyApplication.context, "请输入保修人电话");
            return;
        }

        // The phone is checked twice, first for being filled and then for mobile-number format, so
        // an empty field gets the fill-in prompt rather than the format prompt.
        if (!RegexUtils.isMobileSimple(et_person_phone.getText().toString())) {
            CommonUtils.showToast(MyApplication.context, "请正确输入保修人电话");
            return;
        }

        if (!StringUtils.useful(et_person_des.getText().toString())) {
            CommonUtils.showToast(MyApplication.context, "请输入报修描述信息");
            return;
        }

        // Reached only when every check passes; getCommitRepairMessageParams builds the request
        // from these same codes and fields.
        presenter.toCommitRepairMessage();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_home_icon_repair_message;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("报修设备");
        setToolbarLeft(R.drawable.icon_back, null);

        presenter = new RepairPresenter(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // This activity is the click listener for the four address labels and the submit button;
        // widgetClick tells them apart by view id.
        tv_location.setOnClickListener(this);
        tv_xiaoqu.setOnClickListener(this);
        tv_lou.setOnClickListener(this);
        tv_house_code.setOnClickListener(this);

        bt_to_commit.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                showCitySelected();
                break;
            case R.id.tv_xiaoqu:
                // A cached community list is shown again. Without one there is no new request: the
                // toast asks for a region when no city was chosen, or says the area has no
                // communities when a city was chosen but no list came back.
                if (xiaoquList != null) {
                    showMessage(xiaoquList, 0);
                } else {
                    if (provienceName == null || cityName == null) {
                        CommonUtils.showToast(MyApplication.context, "请选择省市区");
                    } else {
                        CommonUtils.showToast(MyApplication.context, "该地区还没开放小区");
                    }
                }
                break;
            case R.id.tv_lou:
                // Unlike the community label, building and house re-request their list when none
                // is cached and the level above is chosen, and do nothing when it is not.
                if (louList != null) {
                    showMessage(louList, 1);
                } else {
                    if (xiaoquCode != null) {
                        presenter.getLouCodeMessage();
                    }
                }
                break;
            case R.id.tv_house_code:
                if (houseList != null) {
                    showMessage(houseList, 2);
                } else {
                    if (buildingCode != null) {
                        presenter.getHouseCodeMessage();
                    }
                }
                break;
            case R.id.bt_to_commit:// 立即提交按钮
                toCheckMessage();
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
    public void onFail(int netId, String code, String Msg) {
        // Only a failure with this request id changes state, clearing isHave; every other failure
        // is ignored and nothing is shown to the user.
        if (netId == 3045) {
            isHave = false;
        }
    }

    @Override
    public Map<String, Object> getXiaoQuMessageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("province_name", provienceName);
        params.put("city_name", cityName);
        return params;
    }

    @Override
    public void onXiaoQuMessageResult(NetResult result) {
        // A response carrying a list both caches it and opens the picker at once. Otherwise the
        // cache is reset to null, so the next tap on the community label shows the no-communities
        // toast.
        if (result.gsonOutList != null) {
            xiaoquList = result.gsonOutList.getResult();
            showMessage(result.gsonOutList.getResult(), 0);
        } else {
            xiaoquList = null;
        }
    }

    @Override
    public Map<String, Object> getLouCodeMessageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("community_code", xiaoquCode);
        return params;
    }

    @Override
    public void onLouCodeMessageResult(NetResult result) {
        if (result.gsonOutList != null) {
            louList = result.gsonOutList.getResult();
            showMessage(result.gsonOutList.getResult(), 1);
        } else {
            louList = null;
        }
    }

    @Override
    public Map<String, Object> getHouseCodeMessageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("community_code", xiaoquCode);
        params.put("building_code", buildingCode);
        return params;
    }

    @Override
    public void onHouseCodeMessageResult(NetResult result) {
        if (result.gsonOutList != null) {
            houseList = result.gsonOutList.getResult();
            showMessage(result.gsonOutList.getResult(), 2);
        } else {
            houseList = null;
        }
    }

    @Override
    public Map<String, Object> getCommitRepairMessageParams() {
        Map<String, Object> params = new HashMap<>();
        // Read from the current fields at call time; the text fields are sent exactly as typed,
        // without trimming.
        params.put("community_code", xiaoquCode);
        params.put("building_code", buildingCode);
        params.put("house_code", houseCode);
        params.put("device_name", et_thing_name.getText().toString());
        params.put("repair_name", et_person_name.getText().toString());
        params.put("repair_telephone", et_person_phone.getText().toString());
        params.put("desc", et_person_des.getText().toString());
        return params;
    }

    @Override
    public void onCommitRepairMessageResult(NetResult result) {
        // Whatever the tag of the clicked dialog button, the screen is finished.
        DialogUtils.showCommentDialog(getSupportFragmentManager(), "", "提交成功", new DialogUtils.IClickResultListener() {
            @Override
            public void click(int tag) {
                finish();
            }
        });
    }

    @Override
    public Map<String, Object> getCreatePaymentOrderParams() {
        // RepairContract.View also declares payment requests; this screen returns null parameters
        // for them and ignores their results.
        return null;
    }

    @Override
    public Map<String, Object> getHousePaymentHistoryParams() {
        return null;
    }

    @Override
    public Map<String, Object> getHousePaymentMessageParams() {
        return null;
    }

    @Override
    public Map<String, Object> getPayOrderByWXParams() {
        return null;
    }

    @Override
    public void onCreatePaymentOrderResult(NetResult result) {
    }

    @Override
    public void onGetHousePaymentHistoryResult(NetResult result) {
    }

    @Override
    public void onHousePaymentMessageResult(NetResult result) {
    }

    @Override
    public void onPayOrderByWXResult(NetResult result) {
    }
}
