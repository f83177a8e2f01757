/*
 * Binds pickup points: name, address and contact person each behind a Chinese label, plus the
 * phone number with no label.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class WareHouseListAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public WareHouseListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_ware_house, data);
    }
    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // Each field goes through StringUtils.check before being joined to its label, such as
        // 自提点名称: for the name.
        helper.setText(R.id.tv_name,"自提点名称: "+ StringUtils.check(item.name));
        helper.setText(R.id.tv_item_address,"自提点地址: "+ StringUtils.check(item.address));
        helper.setText(R.id.tv_item_name,"联系人: "+ StringUtils.check(item.contacts));
        helper.setText(R.id.tv_tel, StringUtils.check(item.mobile));
    }
}
