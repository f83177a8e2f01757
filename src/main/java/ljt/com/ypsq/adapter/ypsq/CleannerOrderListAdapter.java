/*
 * Builds a cleaning-order row with a content line (billing type, total and an optional
 * cleaning-agent count), the service time, amount, status, and contact with address. The status
 * view's selected state depends on whether the status text is "待付款". That status view is also
 * registered as a child click.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 清洁订单列表
 */

public class CleannerOrderListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {

    public CleannerOrderListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_cleanner_order, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        StringBuffer sb = new StringBuffer();
        sb.append("计费方式: " + item.type_text);
        sb.append("\t总计: " + item.quantity_text);
        // The agent-count segment is appended only when cleaning_agent_count passes
        // StringUtils.useful.
        if (StringUtils.useful(item.cleaning_agent_count))
            sb.append("\t使用清洁剂数量: " + item.cleaning_agent_count);
        helper.setText(R.id.tv_item_content, sb.toString());
        helper.setText(R.id.tv_service_time_item, "服务时间:" + item.ser_time);
        helper.setText(R.id.tv_order_amount, "总计:" + item.amount + "元");
        helper.setText(R.id.tv_order_status, item.order_status);

        StringBuffer address = new StringBuffer();
        address.append("联系人:" + item.user_name + "\t" + item.mobile + "\n地址:" + item.address);
        helper.setText(R.id.tv_contact_address, address.toString());

        TextView textView = helper.getTextView(R.id.tv_order_status);
        // A status of "待付款" leaves the view unselected and any other status selects it. This lets
        // a selector drawable style the two cases differently.
        if (item.order_status.equals("待付款")) {
            textView.setSelected(false);
        } else {
            textView.setSelected(true);
        }
        helper.addOnClickListener(R.id.tv_order_status);
    }
}
