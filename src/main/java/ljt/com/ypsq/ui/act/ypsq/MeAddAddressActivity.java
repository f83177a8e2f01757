/*
 * Form screen for creating a new delivery address or editing an existing one. lunchActivity packs
 * isEdit and addressId into the launch bundle, and initParms reads them back. initView creates the
 * AddressPresenter, and doBusiness then fetches the stored record in edit mode and wires the click
 * handlers. The region picker and the fetched record both fill the three selected* fields, which
 * the add and update parameter builders read when the presenter asks for them. A successful add or
 * update sets RESULT_OK and finishes, and the caller reacts to request code 1234.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.test.AddressPickTask;

import com.blankj.utilcode.util.RegexUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.Data;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.mvp.address.contract.AddressContract;
import ljt.com.ypsq.model.ypsq.mvp.address.presenter.AddressPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;

/**
 * Describe:新增或修改地址
 */
public class MeAddAddressActivity extends BaseScrollActivity implements AddressContract.View {


    /**
     * When true, the title reads as edit, doBusiness loads the stored address, and a valid submit
     * sends an update instead of an add.
     */
    private boolean isEdit;
    /**
     * Sent as a_id when fetching and when updating; the add parameters never include it, so the
     * empty string passed for a new address is not sent.
     */
    private String addressId;

    @ViewInject(R.id.et_name)
    private EditText etName;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.tv_address_thr)
    private TextView tv_address_thr;
    @ViewInject(R.id.et_address_message)
    private EditText et_address_message;
    @ViewInject(R.id.bt_commit)
    private Button bt_commit;

    /**
     * The province, city and area names are kept separately because the add and update requests
     * send them as three fields, while tv_address_thr only shows them joined.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea;


    private AddressPresenter presenter;

    /**
     * Request code 1234 is the code MeAddressListActivity checks in onActivityResult to reload its
     * list.
     */
    public static void lunchActivity(Activity activity, boolean isEdit,String addressId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit",isEdit);
        bundle.putString("addressId",addressId);
        ActivityTools.goNextActivityForResult(activity, MeAddAddressActivity.class, bundle,1234);
    }

    @Override
    public void initParms(Bundle parms) {
        // These keys must match the ones written in lunchActivity, or isEdit reads false and
        // addressId reads null.
        isEdit = parms.getBoolean("isEdit");
        addressId = parms.getString("addressId");
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_address_add;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected void initView(final Bundle state) {
        setToolbarTitle(isEdit?"修改地址":"新增地址");
        setToolbarLeft(R.drawable.ic_back, null);
        // The presenter must exist before doBusiness and the click handlers run, since all of them
        // call into it.
        presenter = new AddressPresenter(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only edit mode fetches; the presenter builds the request from
        // getAddressMessageByIdParams and then hands the record to onAddressMessageByIdResult.
        if(isEdit){
            presenter.getAddressMessageById();
        }

        // Both views route their taps through widgetClick, which dispatches on the view id.
        bt_commit.setOnClickListener(this);
        tv_address_thr.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                toCheckMessage();
                break;
            case R.id.tv_address_thr:
                // A new picker task is built on each tap; setHideCounty(false) keeps the county
                // level, so the callback also receives a county.
                AddressPickTask task = new AddressPickTask(this);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {

                    @Override
                    public void onAddressInitFailed() {
                    }

                    @Override
                    public void onAddressPicked(Province province, cn.addapp.pickers.entity.City city, County county) {
                        selectedProvince = province.getAreaName();
                        selectedCity = city.getAreaName();
                        selectedArea = county.getAreaName();
                        // The names are concatenated with no separator, so province A, city B and
                        // county C show as "ABC"; toCheckMessage only tests that this text is
                        // non-empty.
                        tv_address_thr.setText(selectedProvince + selectedCity + selectedArea);
                    }
                });
                task.execute(new String[0]);

                break;
        }
    }


    /**
     * Checks run in form order and stop at the first failure with a toast, so one tap shows only
     * one message. The phone must be non-empty and also pass RegexUtils.isMobileSimple before the region and detail
     * address are checked. Only when every check passes is the add or update request sent, chosen
     * by isEdit.
     */
    private void toCheckMessage(){
        if(!StringUtils.useful(etName.getText().toString())){
            CommonUtils.showToast(MyApplication.context,"请输入姓名");return;
        }
        if(!StringUtils.useful(et_phone.getText().toString())){
            CommonUtils.showToast(MyApplication.context,"请输入联系电话");return;
        }
        if(!RegexUtils.isMobileSimple(et_phone.getText().toString())){
            CommonUtils.showToast(MyApplication.context,"请正确输入联系电话");return;
        }
        if(!StringUtils.useful(tv_address_thr.getText().toString())){
            CommonUtils.showToast(MyApplication.context,"请选择省、市、区");return;
        }
        if(!StringUtils.useful(et_address_message.getText().toString())){
            CommonUtils.showToast(MyApplication.context,"请输入详细地址");return;
        }

        // The same validated form goes to either request; isEdit alone picks which one.
        if(isEdit){
            presenter.toUpdateAddress();
        }else{
            presenter.toAddAddress();
        }
    }


    //======================================================
    //=======================Presenter==================
    //======================================================
    @Override
    public Map<String, Object> getAddressMessageByIdParams() {
        // Session phone and token identify the user, and a_id picks the record to load.
        Map<String,Object> params = new HashMap<>();
        params.put("telephone",MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("a_id",addressId);
        return params;
    }

    @Override
    public void onAddressMessageByIdResult(GsonData data) {
        etName.setText(data.rec_name);
        et_phone.setText(data.mobile);
        et_address_message.setText(data.address);
        // The fields are restored from the fetched record, so an update sent without picking a
        // region again still carries the stored province, city and area.
        selectedProvince = data.province;
        selectedCity = data.city;
        selectedArea = data.area;
        tv_address_thr.setText(selectedProvince+selectedCity+selectedArea);
    }

    @Override
    public Map<String, Object> getAddAddressParams() {
        // Same fields as the update request except a_id, so the server treats the address as new.
        Map<String,Object> params = new HashMap<>();
        params.put("telephone",MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("rec_name", etName.getText().toString());
        params.put("mobile",et_phone.getText().toString());
        params.put("province",selectedProvince);
        params.put("city",selectedCity);
        params.put("area",selectedArea);
        params.put("address",et_address_message.getText().toString());
        return params;
    }

    @Override
    public void onAddressListResult(List<ListData> data) {}

    @Override
    public void onAddAddressResult(Data datas) {
        CommonUtils.showToast(MyApplication.context,"添加成功");
        // RESULT_OK is returned with no intent data; the caller reloads its list instead of
        // reading anything back.
        setResult(Activity.RESULT_OK);
        MeAddAddressActivity.this.finish();
    }

    @Override
    public Map<String, Object> getDeleteAddressParams() {
        // Returns null; this screen only asks the presenter to fetch, add and update.
        return null;
    }

    @Override
    public void onDeleteAddressResult(Data data) {}

    @Override
    public Map<String, Object> getUpdateAddressParams() {
        // The add fields plus a_id, so the stored record with that id is replaced by the current
        // form values.
        Map<String,Object> params = new HashMap<>();
        params.put("telephone",MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("a_id",addressId);
        params.put("rec_name", etName.getText().toString());
        params.put("mobile",et_phone.getText().toString());
        params.put("province",selectedProvince);
        params.put("city",selectedCity);
        params.put("area",selectedArea);
        params.put("address",et_address_message.getText().toString());
        return params;
    }

    @Override
    public Map<String, Object> getAddressListParams() {
        return null;
    }

    @Override
    public void onUpdateAddressResult(Data datas) {
        CommonUtils.showToast(MyApplication.context,"修改成功");
        // Same exit path as a successful add, so the caller handles both cases the same way.
        setResult(Activity.RESULT_OK);
        MeAddAddressActivity.this.finish();
    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {
        // Shows msg, not result_code, as the toast text.
        CommonUtils.showToast(MyApplication.context,msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
