/*
 * Shows the signed-in user's shopping cart and sends each edit to CarPresenter. The presenter
 * reads request fields through the get...Params methods and reports back through the on...Result
 * and onFail callbacks. A tap on an item first copies its cart id, selected flag and count into
 * the cut* fields, so the params methods describe that item. Each successful edit calls
 * refreshPage to reload the list, and onGetGetCarGoodsListResult then refills goodsList and
 * recomputes the total and the select-all state. handleChangeNum blocks further plus or minus taps
 * until a count change succeeds or fails with code 6016.
 */
package ljt.com.ypsq.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.CarGoodsListAdapter;
import ljt.com.ypsq.model.ypsq.bean.GsonOutList;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.car.contract.CarContract;
import ljt.com.ypsq.model.ypsq.mvp.car.presenter.CarPresenter;
import ljt.com.ypsq.ui.act.ypsq.OrderEditActivity;
import ljt.com.ypsq.ui.fragment.bas.BaseEmptyFragment;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;
import ljt.com.ypsq.utils.YPSQDataUtils;

public class GoodsCarFragment extends BaseEmptyFragment implements CarContract.View {

    @ViewInject(R.id.iv_selected_car_goods)
    private ImageView iv_selected_car_goods;
    /**
     * Mirrors the select-all icon. It is recomputed on each list load and decides which state is
     * requested when the icon is tapped.
     */
    private boolean allSelected = true;
    @ViewInject(R.id.tv_to_pay_car_goods)
    private TextView tv_to_pay_car_goods;
    @ViewInject(R.id.tv_totle_price)
    private TextView tv_totle_price;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    private CarGoodsListAdapter adapter;
    /**
     * This same list instance is given to the adapter in initView, so it is cleared and refilled
     * in place, and notifyDataSetChanged shows the change.
     */
    private List<ListData> goodsList;
    private CarPresenter carPresenter;
    // 要改变数据的商品id
    private String cutCartId;
    // 要改变的商品的选中状态
    private boolean cutItemSelected;
    // 要改变的商品的数量
    private String cutItemNum;
    // 改变的是否是加一
    private boolean cutItemIsAdd;
    //在用户变化数量时就置为true,当成功变化后再置为false
    private boolean handleChangeNum;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setToolbarTitle("购物车");
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter is built with this fragment as its view, so it reads params from this
        // object and reports back to it.
        carPresenter = new CarPresenter(this);
        iv_selected_car_goods.setOnClickListener(this);
        tv_to_pay_car_goods.setOnClickListener(this);
        goodsList = new ArrayList<>();
        adapter = new CarGoodsListAdapter(goodsList);
        recyclerView.setAdapter(adapter);
        // The adapter shows this view whenever goodsList is empty, for example after an empty load
        // or a 6015 failure.
        adapter.setEmptyView(YPSQDataUtils.getEmptyDataView(getActivity(), "购物车已清空"));
        addItemViewClick();
    }

    @Override
    public void viewToUserVisible() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.ypsq_fragment_car;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_selected_car_goods:
                carPresenter.toChangeAllGoodsIsSelectedState();
                break;
            case R.id.tv_to_pay_car_goods:
                // Checkout opens only if at least one item is selected. An empty cart returns
                // without the toast; a non-empty cart with nothing selected shows it.
                if(checkGoodsToPay()){
                    OrderEditActivity.lunchActivity(getActivity(), true, false, null);
                }
                break;
        }
    }

    private boolean checkGoodsToPay() {
        if(goodsList.size()==0){
            return false;
        }
        for (ListData goods : goodsList) {
            if(goods.selected){
                return true;
            }
        }
        CommonUtils.showToast(getActivity(), "请勾选商品");
        return false;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void refreshPage() {
        // Nothing is reloaded unless MyApplication.token passes StringUtils.useful, so the list keeps
        // its last contents.
        if (StringUtils.useful(MyApplication.token)) {
            carPresenter.toGetCarGoodsList();
        }
    }

    @Override
    public Map<String, Object> getGetCarGoodsListParams() {
        Map<String, Object> rMap = new HashMap<>();
        // All five request maps share this bis_id, telephone and token trio from MyApplication.
        rMap.put("bis_id", MyApplication.bisId);
        rMap.put("telephone", MyApplication.telephone);
        rMap.put("token", MyApplication.token);
        return rMap;
    }

    @Override
    public Map<String, Object> getChangeGoodsNumParams() {
        Map<String, Object> rMap = new HashMap<>();
        rMap.put("bis_id", MyApplication.bisId);
        rMap.put("telephone", MyApplication.telephone);
        rMap.put("token", MyApplication.token);
        rMap.put("cart_id", cutCartId);
        // selectedcount is the count before the change, and "type" says which way to move it, e.g.
        // count "3" with type "add".
        rMap.put("selectedcount", cutItemNum);
        // This sends the item's current selection unchanged, as 1 or 0, unlike the two selection
        // requests below, which send the opposite state.
        rMap.put("selected_status", cutItemSelected ? 1 : 0);
        rMap.put("type", cutItemIsAdd ? "add" : "sub");
        return rMap;
    }

    @Override
    public Map<String, Object> getChangeAllGoodsIsSelectedStateParams() {
        Map<String, Object> rMap = new HashMap<>();
        rMap.put("bis_id", MyApplication.bisId);
        rMap.put("telephone", MyApplication.telephone);
        rMap.put("token", MyApplication.token);
        // Sends the opposite of the current select-all state: "0" when every item is selected,
        // otherwise "1".
        rMap.put("selected_status", allSelected ? "0" : "1");
        return rMap;
    }

    @Override
    public Map<String, Object> getChangeGoodsIsSelectedStateParams() {
        Map<String, Object> rMap = new HashMap<>();
        rMap.put("bis_id", MyApplication.bisId);
        rMap.put("telephone", MyApplication.telephone);
        rMap.put("token", MyApplication.token);
        rMap.put("cart_id", cutCartId);
        // Also inverted: a selected item sends "0" and an unselected one sends "1", so each tap
        // toggles it.
        rMap.put("selected_status", cutItemSelected ? "0" : "1");
        return rMap;
    }

    @Override
    public Map<String, Object> getDeleteGoodsFormCarParams() {
        Map<String, Object> rMap = new HashMap<>();
        rMap.put("bis_id", MyApplication.bisId);
        rMap.put("telephone", MyApplication.telephone);
        rMap.put("token", MyApplication.token);
        rMap.put("cart_id", cutCartId);
        return rMap;
    }

    @Override
    public void onGetGetCarGoodsListResult(NetResult result) {
        // The list is cleared before the null checks, so a response with no result list empties
        // the cart view.
        goodsList.clear();
        GsonOutList gsonOutList = result.gsonOutList;
        if(gsonOutList!=null&&gsonOutList.getResult()!=null){
            goodsList.addAll(result.gsonOutList.getResult());
        }
        updateViewsByData();
        adapter.notifyDataSetChanged();
    }

    private void updateViewsByData() {
        // allSelected starts true and is cleared by any unselected item. Each selected item adds
        // its associator_price times its count. Unselected items and null prices add nothing.
        allSelected = true;
        double totlePrice = 0.0;
        for (ListData goods : goodsList) {
            if(goods.selected){
                String associator_price = goods.associator_price;
                if(associator_price!=null){
                    // Example: price "12.5" with count "2" adds 25.0 to the total.
                    totlePrice+=Double.valueOf(associator_price)*Double.valueOf(goods.count);
                }
            }else{
                allSelected = false;
            }
        }
        iv_selected_car_goods.setSelected(allSelected);
        // An empty list leaves allSelected true after the loop. So the icon is forced back to
        // unselected here and the total is hidden.
        if(goodsList.size()==0){
            tv_totle_price.setVisibility(View.INVISIBLE);
            iv_selected_car_goods.setSelected(false);
        }else{
            tv_totle_price.setVisibility(View.VISIBLE);
        }
        // The text is set even while hidden, so an empty cart holds "￥" plus the formatted 0.0.
        tv_totle_price.setText("￥"+CommonUtils.doubleToString(totlePrice));
    }

    @Override
    public void onChangeAllGoodsIsSelectedStateResult(NetResult result) {
        refreshPage();
    }

    @Override
    public void onChangeGoodsIsSelectedStateResult(NetResult result) {
        refreshPage();
    }

    @Override
    public void onChangeGoodsNumResult(NetResult result) {
        // The guard is cleared before reloading so the user can change counts again.
        handleChangeNum = false;
        refreshPage();
    }

    @Override
    public void onDeleteGoodsFormCarResult(NetResult result) {
        CommonUtils.showToast(getActivity(), "删除成功");
        refreshPage();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int what, String errosMessage, String extra) {
        // After a failed count change (6016) plus and minus taps are taken again.
        if (what==6016) {
            handleChangeNum = false;
        }

        // 没有数据了
        if (what==6015) {
            // The server reports an empty cart as failure 6015. Clearing here shows the empty view
            // and resets the total and the select-all icon.
            goodsList.clear();
            updateViewsByData();
            adapter.notifyDataSetChanged();
        }
    }

    private void addItemViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ListData item = (ListData) baseQuickAdapter.getItem(position);
                // A position with no item does nothing, and the cut* fields keep their earlier
                // values.
                if(item==null){
                    return;
                }
                // These are captured before the switch so every branch's params method reads the
                // tapped item's values.
                cutCartId = item.cart_id;
                cutItemSelected = item.selected;
                cutItemNum = item.count;
                switch (view.getId()) {
                    case R.id.iv_delete_car_goods_item:
                        carPresenter.toDeleteGoodsFormCar();
                        break;
                    case R.id.iv_selected_car_goods_item:
                        carPresenter.toChangeGoodsIsSelectedState();
                        break;
                    case R.id.rv_car_goods_num_jian:
                        // While a count change is pending, plus and minus taps on any item are
                        // dropped. Delete and select taps are not blocked.
                        if(handleChangeNum){
                            return;
                        }
                        cutItemIsAdd = false;
                        carPresenter.toChangeGoodsNum();
                        // Set only after the request is started. It is cleared in
                        // onChangeGoodsNumResult, or in onFail with 6016.
                        handleChangeNum = true;
                        break;
                    case R.id.rv_car_goods_num_add:
                        if(handleChangeNum){
                            return;
                        }
                        cutItemIsAdd = true;
                        carPresenter.toChangeGoodsNum();
                        handleChangeNum = true;
                        break;
                }
            }
        });
    }
}
