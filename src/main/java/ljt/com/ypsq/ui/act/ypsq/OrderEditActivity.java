/*
 * Runs the order-filling screen. It asks the presenter for order details, using the cart or the
 * single/group request depending on fromCar, and fills the address, goods, coupon and shipping
 * views from the reply. Picking an address or a coupon comes back through onActivityResult and is
 * sent to the presenter, and each result triggers a reload; after the first load only the address
 * part is refreshed. Shipping is either a fixed price from the server or a courier chosen in a
 * picker, whose fee is computed here from the total weight. The get*Params methods build the maps
 * the presenter sends, and a successful create call passes the new order id and the payable total
 * to the payment screen.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.GoodsEditOrderListAdapter;
import ljt.com.ypsq.adapter.ypsq.OrderEditYFAdapter;
import ljt.com.ypsq.model.ypsq.bean.GoodsEditOrderBean;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderEdit.contract.OrderEditContract;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderEdit.presenter.OrderEditPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.DialogUtils;

public class OrderEditActivity extends BaseScrollActivity implements OrderEditContract.View {

    private GoodsEditOrderListAdapter adapter;
    private OrderEditYFAdapter yfAdapter;
    /**
     * Set once in initParms and never changed; it selects the cart or non-cart request for
     * loading, submitting and parsing the goods.
     */
    private boolean fromCar;
    private boolean isGroup;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_user_info)
    private TextView tv_user_info;
    @ViewInject(R.id.rv_goods)
    private RecyclerView rv_goods;
    @ViewInject(R.id.rv_y_f)
    private RecyclerView rv_y_f;
    @ViewInject(R.id.et_bz)
    private EditText et_bz;
    @ViewInject(R.id.ll_address_content)
    private LinearLayout ll_address_content;
    @ViewInject(R.id.ll_selected_yf)
    private LinearLayout ll_selected_yf;
    @ViewInject(R.id.ll_selected_trans_type)
    private LinearLayout ll_selected_trans_type;
    @ViewInject(R.id.tv_allow_coupons)
    private TextView tv_allow_coupons;
    @ViewInject(R.id.tv_yf_money)
    private TextView tv_yf_money;
    @ViewInject(R.id.tv_jian_money)
    private TextView tv_jian_money;
    @ViewInject(R.id.tv_shi_money)
    private TextView tv_shi_money;
    @ViewInject(R.id.tv_to_create_order)
    private TextView tv_to_create_order;
    @ViewInject(R.id.tv_kd_name)
    private TextView tv_kd_name;

    private String carId;// 购物车选中的ID
    private String totleAmount;// 总金额
    private List<ListData> coupons; // 可用优惠券
    private String couponId; // 优惠券ID
    /**
     * Held as text and parsed with Double.valueOf in updateTotleAmount. When transType is "1", the
     * starting "0" is read at submit as no courier chosen yet.
     */
    private String transFee = "0"; // 运费
    private String transType = null;// 1:按具体快递公司快递 2:按统一运费快递
    /**
     * Filled from total_weight on the first load; the courier fee formula in the picker callback
     * uses it.
     */
    private double totleWeight = 0;
    /**
     * Face value of the coupon just picked. It only reaches the total once
     * onSwitchOrderCouponResult copies it into jianMoney.
     */
    private double youhuimoney = 0;
    /**
     * Discount actually subtracted from the total. While it is nonzero, a reload leaves the coupon
     * label alone instead of showing the count of usable coupons.
     */
    private double jianMoney =0;

    /**
     * Becomes true after the first full updateViews. From then on updateViews returns right after
     * the address block, so goods, coupons, weight and shipping are never reloaded.
     */
    private boolean isFirst = false;
    /**
     * Sent as a_id in the load and address-switch requests; onActivityResult replaces it with the
     * id of the chosen address.
     */
    private String addressId = "1"; // 默认地址ID
    private ListData addressSelected; // 默认地址
    private OrderEditPresenter presenter;
    private List<GoodsEditOrderBean> goodsList = new ArrayList<>(); // 商品列表
    private List<String> yfList = new ArrayList<>(); // 快递列表
    private String goodsJson; // 商品JSON
    private String goodsAmount; // 商品金额
    /**
     * Keyed by the courier names held in dialogPicker; the picker callback looks up the chosen
     * name here.
     */
    private Map<String, ListData> yfMap; // 运费数据源

    private List<String> dialogPicker; // 快递公司名字

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int flag, String error, String errorMsg) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getEditMessage();
    }

    /**
     * The presenter later calls back with one of the two edit-message results, and both end in
     * updateViews.
     */
    private void getEditMessage() {
        if (fromCar) {
            presenter.getOrderEditMessageFromCar();
        } else {
            presenter.getOrderEditMessageFromGoodsDetails();
        }
    }

    private void addClickListener() {
        yfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The result handler for this request is empty, so a tap on a shipping row changes
                // nothing on screen.
                presenter.toSwitchGoodsTrandeType();
            }
        });
    }

    /**
     * These bundle keys must match the ones initParms reads.
     */
    public static void lunchActivity(Activity activity, boolean fromCar, boolean isGroup, String carId) {
        Intent intent = new Intent(activity, OrderEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGroup", isGroup);
        bundle.putBoolean("fromCar", fromCar);
        bundle.putString("carId", carId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address_content:
                MeAddressListActivity.lunchActivity(this, true);
                break;
            case R.id.tv_allow_coupons:
                // The coupon screen opens only when the last load returned at least one usable
                // coupon.
                if (coupons != null && coupons.size() != 0) {
                    MeMyCouponActivity.lunchActivity(this, true, coupons);
                }
                break;
            case R.id.tv_to_create_order:
                if (addressSelected != null) {
                    // A courier-type order whose fee is still "0" has not had a courier picked, so
                    // submission is blocked. The check needs transType to have been set by a
                    // completed load.
                    if(transType.equals("1") && transFee.equals("0")) {
                        CommonUtils.showToast(this, "请选择快递方式");
                    }else{
                        // Only one create request is sent; its result goes to toPay, which opens
                        // payment.
                        if(fromCar){
                            presenter.toCreateOrderByCar();
                        }else{
                            presenter.toCreateOrder();//正常订单接口
                        }
                    }
                } else {
                    CommonUtils.showToast(this, "请选择地址");
                }
                break;
            case R.id.ll_selected_yf:
                // The selected state doubles as an expand flag: each tap flips it and shows the
                // fee rows only when it was not already selected.
                boolean selected = ll_selected_yf.isSelected();
                rv_y_f.setVisibility(selected == true ? View.GONE : View.VISIBLE);
                ll_selected_yf.setSelected(!selected);
                break;
            case R.id.ll_selected_trans_type://选快递

                DialogUtils.showSingleDialogPicker(this, "请选择快递", dialogPicker, new DialogUtils.onClickPickerListener() {
                    @Override
                    public void onItemPicked(int position, String item) {
                        //计算
                        tv_kd_name.setText(item);
                        // The picked name must be a key of yfMap, because its first_heavy,
                        // continue_stage and continue_heavy fields are read below.
                        ListData itemData = yfMap.get(item);
                        //更新快递信息
                        yfList.clear();
                        yfList.add("重量:"+totleWeight+"KG 首重:"+itemData.first_heavy+"元*"+itemData.continue_stage+"KG 超重￥"+itemData.continue_heavy+"元/KG");
                        yfAdapter.notifyDataSetChanged();
                        // Example: weight 3.5, continue_stage "1", first_heavy "10",
                        // continue_heavy "2" gives overWeight 2.5 and cf = 10 + 2 × 2.5 = 15. If
                        // the weight is at or below continue_stage, only first_heavy is charged.
                        double overWeight = totleWeight > Double.valueOf(itemData.continue_stage) ? (totleWeight-Double.valueOf(itemData.continue_stage)): 0;
                        double cf = Double.valueOf(itemData.first_heavy) + (Double.valueOf(itemData.continue_heavy)) * overWeight;
                        transFee = CommonUtils.doubleToString(cf);
                        tv_yf_money.setText("￥ "+transFee);
                        updateTotleAmount();
                    }
                });
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. The returned "data" extra is then read as the chosen address, its
        // id replaces addressId, and the presenter sends the switch; onSwitchOrderAddressResult
        // then reloads.
        if (requestCode == 11086 && resultCode == 1025) {
            ListData addressData = (ListData) data.getSerializableExtra("data");
            addressId = addressData.id;
            presenter.toSwitchOrderAddress();
        }
        if (requestCode == 11087 && resultCode == 11035) {
            ListData coupon = (ListData) data.getSerializableExtra("data");
            // youhuimoney is assigned after the switch request is issued. The total only changes
            // when onSwitchOrderCouponResult copies it into jianMoney.
            if (coupon != null) {
                couponId = coupon.id;
                presenter.toSwitchOrderCoupon();
                youhuimoney = Double.valueOf(coupon.money);
            }
        }
    }

    @Override
    protected int bindBottomLayout() {
        return R.layout.common_bottom_title;
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_order_edit;
    }

    @Override
    public void initParms(Bundle parms) {
        // carId and isGroup are read only outside the cart path. In the cart path they keep null
        // and false, so orders there are never treated as group orders.
        fromCar = parms.getBoolean("fromCar");
        if (!fromCar) {
            carId = parms.getString("carId");
            isGroup = parms.getBoolean("isGroup");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("填写订单", true);
        // Nested scrolling is turned off on both lists so they move with the page instead of
        // scrolling on their own.
        rv_y_f.setNestedScrollingEnabled(false);
        rv_y_f.setLayoutManager(new LinearLayoutManager(this));
        yfAdapter = new OrderEditYFAdapter(yfList);
        rv_y_f.setAdapter(yfAdapter);

        rv_goods.setNestedScrollingEnabled(false);
        rv_goods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsEditOrderListAdapter(goodsList);
        rv_goods.setAdapter(adapter);

        // The presenter must exist before doBusiness calls getEditMessage or any click handler
        // reaches it.
        presenter = new OrderEditPresenter(this);


        // Stays hidden until updateViews receives an address. It is hidden again when a load comes
        // back without usable data.
        tv_user_info.setVisibility(View.GONE);//确保地址获取成功后再显示
        ll_address_content.setOnClickListener(this);
        tv_allow_coupons.setOnClickListener(this);
        ll_selected_yf.setOnClickListener(this);
        tv_to_create_order.setOnClickListener(this);
        ll_selected_trans_type.setOnClickListener(this);
        addClickListener();
    }

    @Override
    public void onSwitchGoodsTrandeTypeResult(NetResult result) {

    }

    @Override
    public void onSwitchOrderAddressResult(NetResult result) {
        // The address has been switched on the server, so the order details are fetched again with
        // the new addressId. Because isFirst is already true, only the address views change.
        getEditMessage();
    }

    @Override
    public void onSwitchOrderCouponResult(NetResult result) {
        // The coupon is applied only here, after the server accepted it. The label then shows the
        // discount, and the next reload keeps it because jianMoney is nonzero.
        jianMoney = youhuimoney;
        tv_allow_coupons.setText("-￥" + jianMoney);
        updateTotleAmount();
        getEditMessage();
    }

    @Override
    public void onGetOrderEditMessageFromCarResult(NetResult result) {
        // The cart reply has the same shape as the single-goods reply and shares its handler;
        // updateViews tells the two apart by fromCar.
        onGetOrderEditMessageFromGoodsDetailsResult(result);
    }

    @Override
    public void onGetOrderEditMessageFromGoodsDetailsResult(NetResult result) {
        // Each level is checked for null, so a failed or empty reply never reaches updateViews.
        if (result != null && result.gsonOutData != null && result.gsonOutData.getResult() != null) {
            GsonData right = result.gsonOutData.getResult();
            updateViews(right);
        } else {
            tv_user_info.setVisibility(View.GONE);//确保地址获取成功后再显示
        }
    }

    //更新view,有些view为固定值
    private void updateViews(GsonData right) {
        if (right.getAddress_info() != null) {
            addressSelected = right.getAddress_info();
            tv_user_info.setVisibility(View.VISIBLE);///确保地址获取成功后再显示
            tv_user_info.setText(addressSelected.rec_name + "\t" + addressSelected.mobile);
            if (addressSelected.address != null) {
                if (addressSelected.province != null) {
                    // The province is prefixed only when the address does not already contain it.
                    // For example, province "P" and address "X Road" give "PX Road", while "P X
                    // Road" is shown unchanged. With no province nothing is written.
                    tv_address.setText(addressSelected.address.contains(addressSelected.province) ? addressSelected.address : addressSelected.province + addressSelected.address);
                }
            }
        }
        if (isFirst) {
            return;
        }

        //商品
        goodsList.clear();
        // pro_info is reserialized as received. This same string is later sent back unchanged as
        // pro_info when the order is created.
        goodsJson = new Gson().toJson(right.getPro_info());
        // The cart reply carries a list of products, while the single and group reply carries one
        // object; parsing the wrong shape would fail.
        if (fromCar) { // 购物车
            //列表
            List<GoodsEditOrderBean> upList = new Gson().fromJson(goodsJson, new TypeToken<List<GoodsEditOrderBean>>() {
            }.getType());
            goodsList.addAll(upList);
        } else { //单个、团购
            CommonUtils.logUtil(goodsJson);
            GoodsEditOrderBean bean = new Gson().fromJson(goodsJson, GoodsEditOrderBean.class);
            goodsList.add(bean);
        }
        adapter.notifyDataSetChanged();
        yfAdapter.notifyDataSetChanged();

        //可用优惠券
        if (right.getColumn() != null) {
            coupons = right.getColumn();
            if(jianMoney==0){
                tv_allow_coupons.setText(coupons.size() + "张可用");
            }
        } else {
            tv_allow_coupons.setText("0张可用");
        }

        //商品总金额
        if (right.getPro_amount() != null) {
            goodsAmount = right.getPro_amount();
        }

        //商品总重量
        if (right.getTotal_weight() != null) {
            totleWeight = Double.valueOf(right.getTotal_weight());
        }

        //快递
        yfList.clear();
        tv_yf_money.setText("￥ 0");
        // Only the value "1" selects courier pricing; any other or missing value falls back to the
        // fixed-price branch.
        if (right.getTransport_type() != null && right.getTransport_type().equals("1")) {
            transType = "1";
            //具体快递的数据源
            if (right.getTransportType() != null) {
                dialogPicker = right.getTransportType();
            }
            //具体快递的另一数据源
            if (right.getTransportInfo() != null) {
                yfMap = right.getTransportInfo();
            }
            // Picker data stays unset when the reply lacks it, so tapping the courier row would
            // then open the picker with no list.
            ll_selected_trans_type.setVisibility(View.VISIBLE);
        } else {
            ll_selected_trans_type.setVisibility(View.GONE);
            // The fixed price becomes transFee directly, or "0" when missing, so submission is
            // never blocked for this type.
            yfList.add("一口价");
            transType = "2";
            if (right.getYkj_price() != null) {
                tv_yf_money.setText("￥ " + right.getYkj_price());
            }
            transFee = right.getYkj_price() != null ? right.getYkj_price() : "0";
        }
        // The payable total is goodsAmount + transFee - jianMoney, for example 100 + 15 - 5 = 110,
        // formatted by CommonUtils.doubleToString. It needs goodsAmount from a completed load.
        updateTotleAmount();
        if(!isFirst){
            isFirst = true;
        }
    }

    //更新总额
    private void updateTotleAmount() {
        //总额 合计 = 商品总额 + 快递 - 优惠券
        totleAmount = CommonUtils.doubleToString(Double.valueOf(goodsAmount) + Double.valueOf(transFee) - jianMoney);

        // With no discount applied, the saved-amount label is cleared rather than showing zero.
        if(jianMoney!=0){
            tv_jian_money.setText("已优惠" + jianMoney +  "元");
        } else {
            tv_jian_money.setText("");
        }
        tv_shi_money.setText("应付:" + totleAmount + "元");
    }

    @Override
    public void onToCreateOrderByCarResult(NetResult result) {
        toPay(result);
    }

    @Override
    public void onToCreateOrderResult(NetResult result) {
        toPay(result);
    }

    private void toPay(NetResult result) {
        // Only a reply carrying an order id in data.result moves on to payment; otherwise the
        // screen stays open.
        if (result != null && result.data != null && result.data.result != null) {
            String orderId = result.data.result;
            // The locally computed totleAmount is passed on, and this screen closes so the user
            // does not go back into a submitted form.
            PayTypeSelectActivity.lunchActivity(OrderEditActivity.this, orderId, totleAmount, isGroup);
            finish();
        }
    }

    @Override
    public Map<String, Object> getOrderEditMessageFromCarParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        // addressId starts as "1" and changes only after an address is picked.
        map.put("a_id", addressId);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public Map<String, Object> getOrderEditMessageFromGoodsDetailsParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        // carId is null whenever fromCar was true at launch.
        map.put("cart_id", carId);
        map.put("a_id", addressId);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        // The server tells group from single purchases by this field.
        map.put("from", isGroup ? "group" : "single");
        return map;
    }

    @Override
    public Map<String, Object> getSwitchGoodsTrandeTypeParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public Map<String, Object> getSwitchOrderAddressParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("a_id", addressId);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public Map<String, Object> getSwitchOrderCouponParams() {
        Map<String, Object> map = new HashMap<>();
        //优惠券ID
        map.put("column_id", couponId);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        map.put("member", MyApplication.telephone);
        return map;
    }

    @Override
    public Map<String, Object> getToCreateOrderByCarParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        // "from" is added only outside the cart path, matching the load request for that path.
        if (!fromCar) {
            map.put("from", isGroup ? "group" : "single");
        }
        // addressSelected is known to be non-null here, because the submit click checks it before
        // calling the presenter.
        map.put("rec_name", addressSelected.rec_name);
        map.put("mobile", addressSelected.mobile);
        map.put("total_amount", totleAmount);
        map.put("pro_amount", goodsAmount);
        map.put("transport_fee", transFee);
        //运送方式，1：具体快递 2：一口价
        map.put("selected_transport_type", transType);
        map.put("remark", et_bz.getText().toString());
        //转成JSON提交
        map.put("pro_info", goodsJson);
        map.put("appid", MyApplication.wxAppId);
        map.put("secret", "YOUR_SECRET");
        return map;
    }

    @Override
    public Map<String, Object> getToCreateOrderParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bis_id", MyApplication.bisId);
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        if (!fromCar) {
            map.put("from", isGroup ? "group" : "single");
        }
        map.put("rec_name", addressSelected.rec_name);
        map.put("mobile", addressSelected.mobile);
        // Only this non-cart request carries the street address; the cart request sends just the
        // name and mobile.
        map.put("address", addressSelected.address);
        map.put("total_amount", totleAmount);
        map.put("pro_amount", goodsAmount);
        map.put("transport_fee", transFee);
        //运送方式，1：具体快递 2：一口价
        map.put("selected_transport_type", transType);
        map.put("remark", et_bz.getText().toString());
        //转成JSON提交
        map.put("pro_info", goodsJson);
        map.put("appid", MyApplication.wxAppId);
        map.put("secret", "YOUR_SECRET");
        return map;
    }
}
