package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class AddressListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {
    public AddressListAdapter(@Nullable List<ListData> data) {
        super(2131493005, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // Each field goes through check before display. Both views below report clicks through the
        // adapter's child click listener, which tells them apart by view id.
        helper.setText(2131296881, StringUtils.check(item.rec_name));
        helper.setText(2131296803, StringUtils.check(item.address));
        helper.setText(2131296911, StringUtils.check(item.mobile));
        helper.addOnClickListener(2131296488);
        helper.addOnClickListener(2131296487);
    }
}
