/*
 * Binds rental house rows: the address joined from community, building and house names, lease
 * type, layout, area and rental mode, rent in yuan, owner name and phone, and the entry date.
 * Lease type and rental mode are turned into labels through YPSQDataUtils lookups.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;
import ljt.com.ypsq.utils.YPSQDataUtils;

public class HouseListAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public HouseListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_house, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // Null entries are skipped and keep the recycled row's previous text.
        if (item != null) {
            helper.setText(R.id.tv_item_address, StringUtils.check(item.community_name) + StringUtils.check(item.building_name) + StringUtils.check(item.house_name));
            // lease_type is text and must parse as an integer before the lookup; a null value
            // shows an empty label.
            if (item.lease_type != null) {
                helper.setText(R.id.tv_item_type, YPSQDataUtils.getHouseType(Integer.valueOf(item.lease_type)));
            } else {
                helper.setText(R.id.tv_item_type, "");
            }
            helper.setText(R.id.tv_item_rest, StringUtils.check(item.living) + "   " + StringUtils.check(item.area) + "㎡    " + YPSQDataUtils.getHouseFormType(item.rental_mode));
            helper.setText(R.id.tv_money, StringUtils.check(item.rent) + "元");
            helper.setText(R.id.tv_item_name, StringUtils.check(item.owner_name) + "   " + StringUtils.check(item.owner_tel));
            // For example an enter_time of 1500000000 has 10 digits, so it is multiplied to
            // 1500000000000 milliseconds before being formatted as year-month-day.
            if (StringUtils.useful(item.enter_time)) {
                // 13 digits are milliseconds, otherwise seconds
                String time = TimeUtils.millis2String(item.enter_time.length() == 13 ? Long.valueOf(item.enter_time) : Long.valueOf(item.enter_time) * 1000, new SimpleDateFormat("yyyy-MM-dd"));
                helper.setText(R.id.item_time, time);
            } else {
                helper.setText(R.id.item_time, "");
            }
        }
    }
}
