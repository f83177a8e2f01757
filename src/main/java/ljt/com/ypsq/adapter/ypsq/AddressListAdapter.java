/*
 * Binds address records to item_address rows, showing name, address and mobile. The edit and
 * delete buttons are registered as child clicks, so the host's child-click listener handles them
 * with the row position.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class AddressListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {
    public AddressListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setText(R.id.tv_title, StringUtils.check(item.rec_name));
        helper.setText(R.id.tv_subtitle, StringUtils.check(item.address));
        helper.setText(R.id.tv_mobile, StringUtils.check(item.mobile));
        // Taps on these two views go to the adapter's item-child click listener instead of the row
        // click listener.
        helper.addOnClickListener(R.id.item_edit);
        helper.addOnClickListener(R.id.item_delete);
    }
}
