/*
 * Shows one tab of the user's shop or group-buy orders in a list and turns row and button taps
 * into presenter requests. The arguments bundle picks the order kind and the tab, and these decide
 * which list request runs and what type value it sends. A tap stores the order number in
 * selectedOrderNo, which every per-order parameter getter then reads. The matching result callback
 * then opens a screen, starts a follow-up request or posts a RefreshOrderEvent. Opening details is
 * a chain: the pickup code is fetched first, then the details. The logistics button reuses the
 * details request with isLookTrans set, so that result triggers a tracking query and a dialog
 * instead.
 */
package ljt.com.ypsq.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.MyOrderListAdapter;
import ljt.com.ypsq.adapter.ypsq.TransListAdapter;
import ljt.com.ypsq.event.RefreshOrderEvent;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.bean.TranceMessageBean;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.contract.ShopOrderContract;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.presenter.ShopOrderPresenter;
import ljt.com.ypsq.ui.act.ypsq.MyOrderMessageActivity;
import ljt.com.ypsq.ui.act.ypsq.OrderGoodsListActivity;
import ljt.com.ypsq.ui.act.ypsq.PayTypeSelectActivity;
import ljt.com.ypsq.ui.fragment.bas.BaseNoScrollFragment;
import ljt.com.ypsq.utils.YPSQDataUtils;
import ljt.com.ypsq.widget.dialog.BaseNiceDialog;
import ljt.com.ypsq.widget.dialog.NiceDialog;
import ljt.com.ypsq.widget.dialog.ViewConvertListener;
import ljt.com.ypsq.widget.dialog.ViewHolder;

/**
 * As the presenter's view, it supplies request parameters through the get...Params methods and
 * receives responses through the on...Result and onFail callbacks.
 */
public class OrderGoodsListFragment extends BaseNoScrollFragment implements ShopOrderContract.View {

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    /**
     * Tab position from the arguments; the list parameter getters map it to the server's type
     * value rather than sending it as is.
     */
    private int index;
    /**
     * True for shop orders, false for group-buy orders; it picks which presenter request each
     * action uses, and the adapter receives it too.
     */
    private boolean isShop;
    private MyOrderListAdapter adapter;
    /**
     * Backing list handed to the adapter once; results are copied into this same instance, so it
     * must be cleared and refilled rather than replaced.
     */
    private List<ListData> orders;
    private ShopOrderPresenter presenter;
    /**
     * Order number of the last tapped row, read by the per-order parameter getters when a request
     * carrying it is built.
     */
    private String selectedOrderNo;
    private String ziCode;//自提code
    /**
     * Decides what a details result does: false opens the order screen, true starts a logistics
     * lookup. The tap handlers set it just before the details request goes out.
     */
    private boolean isLookTrans;
    /**
     * postName, postNo and postSimpleName hold the carrier and waybill from the latest details
     * result, for the tracking query and the dialog.
     */
    private String postName;
    private String postNo;
    private String postSimpleName;

    /**
     * Loads the list for this tab; called at first setup and on every RefreshOrderEvent.
     */
    private void initData() {
        if (isShop) {
            presenter.toGetShopOrderList();
        } else {
            presenter.toGetTuanOrderList();
        }
    }

    /**
     * Packs the order kind and tab index into the arguments bundle under the keys getBundle reads
     * back.
     */
    public static OrderGoodsListFragment initFragment(boolean isShop, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("arguments", index);
        bundle.putBoolean("isShop", isShop);
        OrderGoodsListFragment fragment = new OrderGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_page_item_common;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment only
        // between those two points.
        EventBus.getDefault().register(this);
        refreshBac = R.color.white;
        super.initView(view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The adapter and presenter are built here; the listeners in doBusiness and the first
        // initData call both need them to exist.
        orders = new ArrayList<>();
        adapter = new MyOrderListAdapter(orders, isShop);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(YPSQDataUtils.getEmptyDataView( getActivity(), "暂无订单"));
        presenter = new ShopOrderPresenter(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // A row tap opens order details by first fetching the pickup code;
        // onGetWareHouseCodeResult or onFail then requests the details.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListData item = (ListData) adapter.getItem(position);
                if (item != null) {
                    String order_no = item.order_no;
                    if (order_no != null) {
                        selectedOrderNo = order_no;
                        // A row tap opens details even if a logistics lookup never got its detail.
                        isLookTrans = false;
                        presenter.toGetWareHouseCode();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ListData item = (ListData) adapter.getItem(position);
                if (item != null) {
                    String order_no = item.order_no;
                    if (order_no != null) {
                        selectedOrderNo = order_no;
                        String amount = item.amount;
                        // Each button maps to a request or a screen, and the shop or group choice
                        // only changes which presenter call is made. Quit and confirm results post
                        // a refresh event rather than editing the list locally.
                        switch (view.getId()) {
                            case R.id.btn_continue_pay:
                                OrderGoodsListActivity.lunchActivity(getActivity(), item, !isShop);
                                break;
                            case R.id.btn_no_pay:
                                if (isShop) {
                                    presenter.toQuitOrder();
                                } else {
                                    presenter.toQuitGroupOrder();
                                }
                                break;
                            case R.id.btn_send:
                                if (isShop) {
                                    presenter.toSureOrder();
                                } else {
                                    presenter.toSureGroupOrder();
                                }
                                break;
                            case R.id.btn_pay:
                                PayTypeSelectActivity.lunchActivity(getActivity(), selectedOrderNo, amount, !isShop);
                                break;
                            case R.id.btn_no_send:
                                // This button fetches details with isLookTrans set, so the details
                                // result starts the tracking query instead of opening a screen.
                                isLookTrans = true;
                                if (isShop) {
                                    presenter.toGetShopOrderDetails();
                                } else {
                                    presenter.toGetTuanOrderDetails();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

            }
        });
        // The first list load happens only after both listeners are attached.
        initData();

    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void viewToUserVisible() {

    }

    @Override
    public void getBundle(Bundle bundle) {
        // Missing keys read as 0 and false, which gives the first tab of group-buy orders.
        index = bundle.getInt("arguments");
        isShop = bundle.getBoolean("isShop");
    }

    @Override
    public Map<String, Object> getShopOrderListParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("bis_id", MyApplication.bisId);
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        // Shop tabs map to type index + 1, except tab 4, which skips to 6: index 0 gives 1, index
        // 3 gives 4, index 4 gives 6.
        params.put("type", index == 4 ? index + 2 : index + 1);
        return params;
    }

    @Override
    public Map<String, Object> getTuanOrderListParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("bis_id", MyApplication.bisId);
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        // Group-buy tabs are shifted by two with no exception: index 0 gives 2, index 4 gives 6.
        params.put("type", index + 2);
        return params;
    }

    @Override
    public Map<String, Object> getShopOrderDetailsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("order_no", selectedOrderNo);
        return params;
    }

    @Override
    public void onGetShopOrderListResult(NetResult result) {
        // Cleared before the null checks, so a failed or empty response leaves an empty list and
        // the adapter's empty view shows.
        orders.clear();
        if (result != null) {
            if (result.gsonOutList != null) {
                if (result.gsonOutList.getResult() != null) {
                    orders.addAll(result.gsonOutList.getResult());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTuanOrderListResult(NetResult result) {
        // Same handling as the shop list; both results fill the one shared orders list.
        orders.clear();
        if (result != null) {
            if (result.gsonOutList != null) {
                if (result.gsonOutList.getResult() != null) {
                    orders.addAll(result.gsonOutList.getResult());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onQuitOrderResult(NetResult result) {
        // The event makes every registered subscriber, this fragment included, reload through
        // initData.
        EventBus.getDefault().post(new RefreshOrderEvent());
    }

    @Override
    public void onQuitGroupOrderResult(NetResult result) {
        EventBus.getDefault().post(new RefreshOrderEvent());
    }

    @Override
    public void onSureOrderResult(NetResult result) {
        EventBus.getDefault().post(new RefreshOrderEvent());
    }

    @Override
    public void onSureGroupOrderResult(NetResult result) {
        EventBus.getDefault().post(new RefreshOrderEvent());
    }

    @Override
    public void onGetShopOrderDetailsResult(NetResult result) {
        // Both shop and group-buy details arrive here. A result missing any level is ignored, so
        // neither a screen nor a lookup follows.
        if (result != null) {
            if (result.gsonOutData != null) {
                if (result.gsonOutData.getResult() != null) {
                    GsonData orderMessage = result.gsonOutData.getResult();
                    if (!isLookTrans) {
                        // ziCode was set by the pickup-code step that ran before this details
                        // request, or is null if that step failed.
                        MyOrderMessageActivity.lunchActivity(getActivity(), orderMessage, ziCode);
                    } else {
                        postName = orderMessage.getPost_mode();
                        postSimpleName = orderMessage.getPost_code();
                        postNo = orderMessage.getExpress_no();
                        // The three fields are stored before the query because
                        // getLookTransInfoParams and the dialog read them. The flag is then
                        // cleared so a later details result opens the screen.
                        presenter.toLookTransInfo();
                        isLookTrans = false;
                    }
                }
            }

        }
    }

    @Override
    public void onGetTuanOrderDetailsResult(NetResult result) {
        // Group-buy details reuse the shop handling, including the isLookTrans branch.
        onGetShopOrderDetailsResult(result);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int type, String msg, String code) {
        // Failure types other than these are ignored here.
        switch (type) {
            // order list requests failed
            case 4321:
            case 4322:
                orders.clear();
                adapter.notifyDataSetChanged();
                break;
            // warehouse code request failed: open details without a pickup code
            case 4328:
                // Cleared so the details screen never shows a code from an earlier order.
                ziCode = null;
                qureOrderDetails();
                break;
        }
    }

    @Override
    public Map<String, Object> getQuitOrderParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("order_no", selectedOrderNo);
        return params;
    }

    @Override
    public Map<String, Object> getQuitGroupOrderParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("order_no", selectedOrderNo);
        return params;
    }

    @Override
    public Map<String, Object> getSureOrderParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("order_no", selectedOrderNo);
        return params;
    }

    @Override
    public Map<String, Object> getSureGroupOrderParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("order_no", selectedOrderNo);
        return params;
    }

    @Override
    public Map<String, Object> getTuanOrderDetailsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("order_no", selectedOrderNo);
        return params;
    }

//自提相关-------------------------------------

    @Override
    public Map<String, Object> getGetWareHouseCodeParams() {
        // Like the other per-order getters, it keys the request by selectedOrderNo.
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", MyApplication.telephone);
        params.put("token", MyApplication.token);
        params.put("order_no", selectedOrderNo);
        return params;
    }

    @Override
    public void onGetWareHouseCodeResult(NetResult result) {
        // Reset first so a response without a code opens details with null instead of the previous
        // order's code. The details request follows whether or not a code came back.
        ziCode = null;
        if (result != null) {
            if (result.gsonOutData != null) {
                if (result.gsonOutData.getResult() != null) {
                    ziCode = result.gsonOutData.getResult().getMention();
                }
            }
        }
        qureOrderDetails();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrder(RefreshOrderEvent event) {
        // Reloads using this fragment's own kind and tab, so each open tab refreshes its own list.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it EventBus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Picks the details request by order kind; shared by the pickup-code success and failure
     * paths.
     */
    private void qureOrderDetails() {
        if (isShop) {
            presenter.toGetShopOrderDetails();
        } else {
            presenter.toGetTuanOrderDetails();
        }
    }


    @Override
    public Map<String, Object> getAppreaseParams() {
        return null;
    }

    @Override
    public Map<String, File> getImageFileParams() {
        return null;
    }

    @Override
    public void onApraseResult(NetResult result) {

    }

    /**
     * Builds a dialog listing the tracking traces, with the carrier name from postName put in the
     * tvExitType text view.
     */
    private void showTransDialog(final TranceMessageBean data) {
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_check_jp_trance)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tvCancle, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        RecyclerView rvTranceInformation = holder.getView(R.id.rvTranceInformation);
                        rvTranceInformation.setLayoutManager(new LinearLayoutManager(getActivity()));
                        if (data.getTraces() != null && data.getTraces().size() != 0) {
                            rvTranceInformation.setVisibility(View.VISIBLE);
                            rvTranceInformation.setAdapter(new TransListAdapter(data.getTraces()));
                        } else {
                            // INVISIBLE rather than GONE keeps the list's space in the layout when
                            // there are no traces, including when the list is null.
                            rvTranceInformation.setVisibility(View.INVISIBLE);
                        }
                        holder.setText(R.id.tvExitType, postName);
                    }
                })
                .setDimAmount(20)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    @Override
    public Map<String, Object> getLookTransInfoParams() {
        Map<String, Object> params = new HashMap<>();
        // shipperCode comes from the details' post_code and logisticCode from its express_no.
        params.put("shipperCode", postSimpleName);
        params.put("logisticCode", postNo);
        return params;
    }

    @Override
    public void onLookTransInfoResult(NetResult result) {
        // A response without tracking data shows nothing.
        if (result != null && result.tranceMessageBean != null) {
            showTransDialog(result.tranceMessageBean);
        }
    }
}
