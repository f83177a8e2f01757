/*
 * Binds order rows with number, status text, total and a nested, non-interactive list of the
 * order's products, then shows action buttons chosen by the status code and by whether the list is
 * viewed as a shop. Taps are not handled here: each button is registered as a child click, so the
 * adapter's owner receives them through its item-child click listener.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.widget.NoTouchRecyclerView;

public class MyOrderListAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    /**
     * Decides which side sees the shipping buttons for statuses 4 and 5; it is public and read on
     * every bind.
     */
    public boolean isShop;

    public MyOrderListAdapter(@Nullable List<ListData> data, boolean isShop) {
        super(R.layout.item_order_list, data);
        this.isShop = isShop;
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        if (item != null) {
            helper.setText(R.id.tv_ordernumber, "订单号:" + item.order_no);
            helper.setText(R.id.tv_state, item.status_text);
            helper.setText(R.id.tv_zjin, "总金额: " + item.amount);
            NoTouchRecyclerView rv = helper.getView(R.id.rv);
            rv.setNestedScrollingEnabled(false);
            // A new layout manager and product adapter are built on every bind, so the nested list
            // shows this order's pro_info whenever it exists.
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            if (item.pro_info != null) {
                rv.setVisibility(View.VISIBLE);
                rv.setAdapter(new GoodsEditOrderListAdapter(item.pro_info, true));
            } else {
                rv.setVisibility(View.GONE);
            }
            rv.setFocusable(false);
            rv.setClickable(false);

            //按钮显示隐藏控制
            helper.setGone(R.id.btn_no_pay, false);
            helper.setGone(R.id.btn_pay, false);
            helper.setGone(R.id.btn_continue_pay, false);
            helper.setGone(R.id.btn_no_send, false);
            helper.setGone(R.id.btn_send, false);
            if (item.status != null) {
                // Status 2 shows both pay buttons, 4 the shipping pair only for a shop, 5 that
                // pair only for a non-shop, 6 the continue-pay button; any other value leaves all
                // hidden. For example status 5 with isShop true shows none.
                switch (item.status) {
                    case "2":
                        helper.setGone(R.id.btn_no_pay, true);
                        helper.setGone(R.id.btn_pay, true);
                        break;
                    case "4":
                        if (isShop) {
                            helper.setGone(R.id.btn_no_send, true);
                            helper.setGone(R.id.btn_send, true);
                        }
                        break;
                    case "5":
                        if (!isShop) {
                            helper.setGone(R.id.btn_no_send, true);
                            helper.setGone(R.id.btn_send, true);
                        }
                        break;
                    case "6":
                        helper.setGone(R.id.btn_continue_pay, true);
                        break;
                }
            }

            helper.addOnClickListener(R.id.btn_no_pay);
            helper.addOnClickListener(R.id.btn_pay);
            helper.addOnClickListener(R.id.btn_continue_pay);
            helper.addOnClickListener(R.id.btn_no_send);
            helper.addOnClickListener(R.id.btn_send);
        }
    }
}
