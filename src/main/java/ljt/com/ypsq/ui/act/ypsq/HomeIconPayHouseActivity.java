/*
 * Lets the user narrow down to one house for a payment by choosing, in order, a province and city,
 * a community, a building unit and a house number, each choice shown in a wheel picker. The
 * community, building and house lists come from the presenter. Each request's parameters are built
 * by a matching get...Params method from the codes stored in fields, and each reply arrives in an
 * on...Result callback that caches the list and opens its picker. Picking an item stores its code
 * and requests the next level, while a change at a higher level clears every code and cached list
 * below it. The confirm button asks for payment information for the three codes and opens the
 * confirmation screen with the first record returned.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.test.AddressPickTask;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.GsonOutList;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.contract.RepairContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.presenter.RepairPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;

/**
 * A null cached list means the last request for that level returned no list or has not run yet. In
 * that case a tap on the field sends a new request or shows a toast instead of opening a picker.
 */
public class HomeIconPayHouseActivity extends BaseScrollActivity implements RepairContract.View {
    @ViewInject(R.id.tv_location)
    private TextView tv_location;
    @ViewInject(R.id.tv_xiaoqu)
    private TextView tv_xiaoqu;
    @ViewInject(R.id.tv_lou)
    private TextView tv_lou;
    @ViewInject(R.id.tv_house_code)
    private TextView tv_house_code;
    @ViewInject(R.id.bt_to_sure)
    private Button bt_to_sure;
    private RepairPresenter presenter;
    /**
     * Both names are set only by the region picker and are the sole parameters of the community
     * request.
     */
    private String provienceName;
    private String cityName;
    /**
     * The three codes form a chain, and each stays null until its level is picked. The building
     * request needs xiaoquCode, and the house request needs both xiaoquCode and buildingCode.
     */
    private String xiaoquCode;
    private String buildingCode;//楼栋单元编号
    private String houseCode;
    /**
     * Each list is cached in the same order as its picker rows, so a picked index maps straight
     * back to its ListData.
     */
    private List<ListData> xiaoquList;
    private List<ListData> louList;
    private List<ListData> houseList;
    private boolean isHave;

    public static void lunchActivity(Activity v) {
        ActivityTools.goNextActivity(v, HomeIconPayHouseActivity.class);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Region taps always open the address picker, whatever has already been chosen.
            case R.id.tv_location:
                showCitySelected();
                break;
            case R.id.tv_xiaoqu:
                if (xiaoquList != null) {
                    showMessage(xiaoquList, 0);
                } else {
                    // With both names set, a null community list means the region's request
                    // returned no list. Without them, no region has been picked yet.
                    if (provienceName != null && cityName != null){
                        CommonUtils.showToast(MyApplication.context, "该地区还没开放小区");
                    }else {
                        CommonUtils.showToast(MyApplication.context, "请选择省市区");
                    }
                }
                break;
            case R.id.tv_lou:
                if (louList != null) {
                    showMessage(louList, 1);
                } else {
                    // No building list but a community chosen: the list is requested again, and
                    // onLouCodeMessageResult opens the picker when it arrives.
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
            case R.id.bt_to_sure:
                // The payment request is sent even when some codes are still null. Those go out as
                // null values in the parameter map.
                presenter.getHousePaymentMessage();
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_repair;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("缴费", true);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContex) {
        tv_location.setOnClickListener(this);
        tv_xiaoqu.setOnClickListener(this);
        tv_lou.setOnClickListener(this);
        tv_house_code.setOnClickListener(this);
        bt_to_sure.setOnClickListener(this);
        // The presenter receives this activity as its view and is used by every click handler and
        // picker callback.
        presenter = new RepairPresenter(this);
    }

    /**
     * 选择省市区
     */
    private void showCitySelected() {
        AddressPickTask addressPicker = new AddressPickTask(this);
        // With the county column hidden, only province and city can be picked, and the county
        // argument is not read.
        addressPicker.setHideCounty(true);
        addressPicker.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
            }

            @Override
            public void onAddressPicked(Province province, cn.addapp.pickers.entity.City city, County county) {
                provienceName = province.getAreaName();
                cityName = city.getAreaName();
                tv_location.setText(provienceName + cityName);
                // A new region invalidates the community, building and house picked under the old one.
                xiaoquCode = null;
                buildingCode = null;
                houseCode = null;
                louList = null;
                houseList = null;
                // Fetching the new region's communities leads, through onXiaoQuMessageResult, to
                // the community picker opening.
                presenter.getXiaoQuMessage();
            }
        });
        addressPicker.execute();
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

    /**
     * These repair, history, order and WeChat-pay callbacks are empty or return null; only the
     * community, building, house and payment-info requests are handled here.
     */
    @Override
    public void onCommitRepairMessageResult(NetResult result) {

    }

    @Override
    public Map<String, Object> getCommitRepairMessageParams() {
        return null;
    }

    @Override
    public void onGetHousePaymentHistoryResult(NetResult result) {

    }

    @Override
    public Map<String, Object> getHousePaymentHistoryParams() {
        return null;
    }

    @Override
    public void onCreatePaymentOrderResult(NetResult result) {

    }

    @Override
    public Map<String, Object> getCreatePaymentOrderParams() {
        return null;
    }

    @Override
    public void onPayOrderByWXResult(NetResult result) {

    }

    @Override
    public Map<String, Object> getPayOrderByWXParams() {
        return null;
    }

    @Override
    public void onXiaoQuMessageResult(NetResult result) {
        // A missing gsonOutList clears the cache. A present but empty result is still cached, but
        // showMessage returns early, so later taps on the field neither open a picker nor show a
        // toast.
        if (result.gsonOutList != null) {
            xiaoquList = result.gsonOutList.getResult();
            showMessage(result.gsonOutList.getResult(), 0);//显示
        } else {
            xiaoquList = null;
        }
    }

    /**
     * 根据省市名称得到小区
     */
    @Override
    public Map<String, Object> getXiaoQuMessageParams() {
        // The community lookup is keyed only by province and city names.
        Map<String, Object> map = new HashMap<>();
        map.put("province_name", provienceName);
        map.put("city_name", cityName);
        return map;
    }

    /**
     * 根据小区编号得到楼栋
     */
    @Override
    public void onLouCodeMessageResult(NetResult result) {
        if (result.gsonOutList != null) {
            louList = result.gsonOutList.getResult();
            showMessage(result.gsonOutList.getResult(), 1);//显示
        } else {
            louList = null;
        }
    }

    @Override
    public Map<String, Object> getLouCodeMessageParams() {
        // Reads xiaoquCode, so it gives useful input only after a community has been picked.
        Map<String, Object> map = new HashMap<>();
        map.put("community_code", xiaoquCode);
        return map;
    }

    /**
     * 根据楼栋得到房屋号
     */
    @Override
    public void onHouseCodeMessageResult(NetResult result) {
        if (result.gsonOutList != null) {
            houseList = result.gsonOutList.getResult();
            showMessage(result.gsonOutList.getResult(), 2);//显示
        } else {
            houseList = null;
        }
    }

    @Override
    public Map<String, Object> getHouseCodeMessageParams() {
        // Buildings are identified within a community, so both codes are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("community_code", xiaoquCode);
        map.put("building_code", buildingCode);
        return map;
    }

    @Override
    public void onHousePaymentMessageResult(NetResult result) {
        // Only the first record of a non-empty result is passed on. A null result, a missing list
        // or an empty list does nothing and shows no message.
        if (result != null) {
            if (result.gsonOutList != null) {
                if (result.gsonOutList.getResult() != null && result.gsonOutList.getResult().size() > 0) {
                    SurePaymentHouseActivity.lunchActivity(this, result.gsonOutList.getResult().get(0));
                }
            }
        }
    }

    @Override
    public Map<String, Object> getHousePaymentMessageParams() {
        // HashMap accepts null values, so any level not yet picked is sent as a null entry.
        Map<String, Object> map = new HashMap<>();
        map.put("community_code", xiaoquCode);
        map.put("building_code", buildingCode);
        map.put("house_code", houseCode);
        return map;
    }

    /**
     * 显示小区、楼栋、房屋号选择（0，1，2）
     */
    private void showMessage(final List<ListData> list, final int type) {
        // Null or empty lists show no picker. This covers both an empty server reply and an empty
        // cached list.
        if (list == null || list.size() == 0) return;
        String select;
        // Labels are added in list order, so the picker's index equals the index into list.
        final List<String> list_data = new ArrayList<>();
        switch (type) {
            case 2:
                select = "请选择房间号";
                for (ListData l : list) {
                    list_data.add(l.name);
                }
                break;
            case 1:
                select = "请选择楼栋单元";
                //显示相应的楼栋
                for (ListData l : list) {
                    list_data.add(l.name);
                }
                break;
            case 0:
                select = "请选择小区";
                for (ListData l : list) {
                    // Communities are labelled by community_name, while buildings and houses are
                    // labelled by name.
                    list_data.add(l.community_name);
                }
                // The flag is set when the community picker is built, before any item is picked.
                isHave = true;
                break;
            default:
                select = "";
                break;
        }

        // The picker loops its wheel, so scrolling past the last label wraps around to the first.
        SinglePicker picker = new SinglePicker<>(this, list_data);
        picker.setCanLoop(true);
        picker.setTitleText(select);
        LineConfig lineConfig = new LineConfig();
        // Fully opaque red divider lines in the wheel, drawn with alpha 140.
        lineConfig.setColor(0xFFEE0000);
        lineConfig.setAlpha(140);
        lineConfig.setRatio(0.125f);
        picker.setLineConfig(lineConfig);
        picker.setItemWidth(200);
        picker.setSelectedIndex(7);
        picker.setOnItemPickListener(new cn.addapp.pickers.listeners.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Safe to index list directly because list_data was filled from it in the same
                // order.
                ListData data = list.get(index);
                switch (type) {
                    case 0:
                        // The code is stored before the building request so that
                        // getLouCodeMessageParams reads the new value.
                        xiaoquCode = data.community_code;
                        presenter.getLouCodeMessage();//请求楼栋信息
                        tv_xiaoqu.setText(data.community_name);
                        tv_lou.setText("请选择楼栋单元");
                        // A new community invalidates the building and house picked under the old
                        // one, so both codes and lists are cleared and their labels reset.
                        buildingCode = null;
                        tv_house_code.setText("请选择房屋号");
                        houseCode = null;
                        louList = null;
                        houseList = null;
                        break;
                    case 1:
                        // Set before the house request because getHouseCodeMessageParams reads
                        // buildingCode. The house selection below it is then cleared, while the
                        // community stays.
                        buildingCode = data.building_code;
                        presenter.getHouseCodeMessage();//请求房屋号信息

                        tv_house_code.setText("请选择房屋号");
                        tv_lou.setText(data.name);
                        houseCode = null;
                        houseList = null;

                        break;
                    case 2:
                        // The house is the last level, so nothing further is requested; confirming
                        // reads this code.
                        houseCode = list.get(index).house_code;
                        tv_house_code.setText(data.name);
                        break;

                }
            }
        });
        picker.show();
    }
}
