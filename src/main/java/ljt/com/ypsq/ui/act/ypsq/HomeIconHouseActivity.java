/*
 * Lists rental houses for a chosen province and city, both starting as 北京市. The toolbar's right
 * text shows the current city. Tapping it opens an address picker with the county level hidden,
 * and a pick stores the new names, updates the text and requests again. The initial load,
 * pull-to-refresh and a pick all build their parameters from the two name fields, so each request
 * uses the latest selection.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.test.AddressPickTask;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.HouseListAdapter;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.house.contract.RentHouseContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.house.presenter.RentHousePresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.DisplayUtil;

//.当地热租
public class HomeIconHouseActivity extends BaseNoScrollActivity implements RentHouseContract.View {

    @ViewInject(R.id.recyclerView)      private RecyclerView recyclerView;
    @ViewInject(R.id.tvToolRight)       private TextView tvToolRight;

    private List<ListData> houseList = new ArrayList<>();
    private HouseListAdapter houseListAdapter;
    private RentHousePresenter presenter;

    /**
     * Read by getRentHouseListParams on every request and overwritten only by the picker callback.
     */
    String provienceName = "北京市";
    String cityName = "北京市";

    public static void lunchActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, HomeIconHouseActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_home_icon_house;
    }

    private void showCitySelected() {
        AddressPickTask picker = new AddressPickTask(this);
        // With the county hidden, only the province and city from the pick are used.
        picker.setHideCounty(true);
        picker.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
            }

            @Override
            public void onAddressPicked(Province province, cn.addapp.pickers.entity.City city, County county) {
                provienceName = province.getAreaName();
                cityName = city.getAreaName();
                tvToolRight.setText(cityName);
                // The list is reloaded right away with the new names. The same adapter and list
                // are reused.
                presenter.getRentHouseList();
            }
        });
        picker.execute();
    }

    @Override
    public Map<String, Object> getRentHouseListParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("province_name", provienceName);
        map.put("city_name",cityName);
        return map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("房源信息",true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        houseListAdapter = new HouseListAdapter(houseList);
        recyclerView.setAdapter(houseListAdapter);
        presenter = new RentHousePresenter(this);
        // This first request uses the default names, because no pick has happened yet.
        presenter.getRentHouseList();
        tvToolRight.setText(cityName);
        // A location icon is drawn left of the city name, with 5dp of padding converted to pixels.
        tvToolRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_location),
                null,null,null);
        tvToolRight.setCompoundDrawablePadding(DisplayUtil.dip2px(this,5.0F));
        // The activity is the click listener, and widgetClick matches tvToolRight's id to open the
        // picker.
        tvToolRight.setOnClickListener(this);

        setRefresh(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getRentHouseList();
            }
        });
    }

    @Override
    public void onRentHouseListResult(NetResult result) {
        mRefresh.finishRefresh();
        // The list is cleared before refilling, so a null result or null gsonOutList shows an
        // empty list.
        houseList.clear();
        if (result != null && result.gsonOutList != null) {
            if (result.gsonOutList.getResult() != null)
                houseList.addAll(result.gsonOutList.getResult());
        }
        houseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int what, String result_code, String msg) {

    }

    @Override
    public void widgetClick(View v) {
        // Only tvToolRight is handled; clicks from any other id fall through with no effect.
        switch (v.getId()) {
            case R.id.tvToolRight:
                showCitySelected();
                break;
        }
    }
}
