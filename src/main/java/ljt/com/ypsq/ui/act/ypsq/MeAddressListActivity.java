/*
 * Shows the user's saved addresses and can also act as an address picker when opened with isResult
 * true. initView creates the presenter, starts the first load, enables pull-to-refresh without
 * load-more, and binds the shared address list to the adapter. Each list result replaces the
 * contents of that list in place. The row buttons record selectedId and then either delete the
 * address or open MeAddAddressActivity. When the editor returns under request code 1234, the list
 * reloads. In picker mode, tapping a row returns that ListData with result code 1025.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.AddressListAdapter;
import ljt.com.ypsq.model.ypsq.bean.Data;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.mvp.address.contract.AddressContract;
import ljt.com.ypsq.model.ypsq.mvp.address.presenter.AddressPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;

public class MeAddressListActivity extends BaseNoScrollActivity implements AddressContract.View, OnRefreshListener {

    /**
     * True when opened to choose an address; it sets the title and whether a row tap returns a
     * result.
     */
    private boolean isResult;

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.bt_to_add_address)
    private Button bt_to_add_address;

    private AddressListAdapter addressListAdapter;
    /**
     * The same list instance is handed to the adapter and is never reassigned, only cleared and
     * refilled, so notifyDataSetChanged sees the new rows.
     */
    private List<ListData> address = new ArrayList<>();
    private AddressPresenter presenter;
    /**
     * Set on every row button tap, before the delete or edit call; getDeleteAddressParams reads
     * it, so a delete targets the row tapped last.
     */
    private String selectedId;

    public static void lunchActivity(Activity activity,boolean isResult) {
        Bundle bundle = new Bundle();
        // The key "isForResult" must match the one read in initParms.
        bundle.putBoolean("isForResult",isResult);
        ActivityTools.goNextActivityForResult(activity, MeAddressListActivity.class, bundle, 11086);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        isResult = parms.getBoolean("isForResult");
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView(final Bundle state) {
        setToolbarTitle(isResult?"选择地址":"收货地址");
        setToolbarLeft(R.drawable.ic_back, null);

        presenter = new AddressPresenter(this);
        presenter.getAddressList();
        setRefresh(this);
        // Only pull-down refresh is used, because the whole list comes back in one request.
        mRefresh.setEnableLoadMore(false);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter(address);
        recyclerView.setAdapter(addressListAdapter);

        bt_to_add_address.setOnClickListener(this);

        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // selectedId is assigned before the switch so that both the delete and edit
                // branches use the tapped row's id.
                ListData listData = (ListData) adapter.getItem(position);
                selectedId = listData.id;
                switch (view.getId()){
                    case R.id.item_delete:
                        presenter.toDeleteAddress();
                        break;
                    case R.id.item_edit:
                        // Edit mode passes the row's id; the editor returns under request code
                        // 1234, which triggers a reload here.
                        MeAddAddressActivity.lunchActivity(MeAddressListActivity.this,true,selectedId);
                        break;
                }
            }
        });


        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside picker mode, row taps do nothing; only the row buttons act.
                if(!isResult){
                    return;
                }
                ListData listData = (ListData) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", listData);
                // The custom result code is 1025, not RESULT_OK, so the caller must test for 1025
                // and read the "data" extra.
                setResult(1025, intent);
                finish();
            }
        });

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bt_to_add_address:
                // An empty id with isEdit false opens the form as a new address.
                MeAddAddressActivity.lunchActivity(this,false,"");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    // Only requestCode is checked, not resultCode, so the list also reloads when the editor is
    // closed without saving.
    if(requestCode==1234){
            presenter.getAddressList();
        }
    }

    //======================================================
    //=======================Presenter==================
    //======================================================
    @Override
    public Map<String, Object> getAddressListParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("telephone",MyApplication.telephone);
        params.put("token",MyApplication.token);
        return params;
    }

    @Override
    public void onAddressListResult(List<ListData> data) {
        // Both indicators are stopped, because a result can follow either the first load or a
        // pull-to-refresh.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // The list is cleared before the null check, so a null result shows an empty list instead
        // of stale rows.
        address.clear();
        if (data!=null) {
            address.addAll(data);
        }
        addressListAdapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, Object> getDeleteAddressParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("telephone",MyApplication.telephone);
        params.put("token",MyApplication.token);
        params.put("a_id",selectedId);
        return params;
    }

    @Override
    public void onDeleteAddressResult(Data datas) {
        // autoRefresh runs onRefresh, which fetches the list again, so the deleted row disappears
        // after the server confirms the delete.
        mRefresh.autoRefresh();
    }

    @Override
    public Map<String, Object> getAddressMessageByIdParams() {
        // Returns null; this screen only asks the presenter for the list and for deletes.
        return null;
    }

    @Override
    public void onAddressMessageByIdResult(GsonData data) {

    }

    @Override
    public Map<String, Object> getAddAddressParams() {
        return null;
    }

    @Override
    public void onAddAddressResult(Data datas) {

    }

    @Override
    public Map<String, Object> getUpdateAddressParams() {
        return null;
    }

    @Override
    public void onUpdateAddressResult(Data datas) {

    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {
        CommonUtils.showToast(MyApplication.context,msg);
        // Failures also stop the refresh indicator, so a failed pull does not keep spinning.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getAddressList();
    }
}
