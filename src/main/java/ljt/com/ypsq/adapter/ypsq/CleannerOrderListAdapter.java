package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 清洁订单列表
 */

public class CleannerOrderListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {

    public CleannerOrderListAdapter(@Nullable List<ListData> data) {
        super(2131493010, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // The cleaning agent count is added only when present. All parts are tab-separated on one
        // line.
        StringBuffer sb = new StringBuffer();
        sb.append("计费方式: " + item.type_text);
        sb.append("\t总计: " + item.quantity_text);
        if (StringUtils.useful(item.cleaning_agent_count))
            sb.append("\t使用清洁剂数量: " + item.cleaning_agent_count);
        helper.setText(2131296829, sb.toString());
        helper.setText(2131296826, "服务时间:" + item.ser_time);
        helper.setText(2131296896, "总计:" + item.amount + "元");
        helper.setText(2131296959, item.order_status);

        StringBuffer address = new StringBuffer();
        address.append("联系人:" + item.user_name + "\t" + item.mobile + "\n地址:" + item.address);
        helper.setText(2131296820, address.toString());

        TextView textView = helper.getTextView(2131296959);
        // Only "待付款" leaves the status view unselected; every other status selects it. The status
        // view is also clickable below.
        if (item.order_status.equals("待付款")) {
            textView.setSelected(false);
        } else {
            textView.setSelected(true);
        }
        helper.addOnClickListener(2131296959);
    }
}
