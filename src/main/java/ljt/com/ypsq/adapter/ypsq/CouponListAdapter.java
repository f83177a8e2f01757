/*
 * Binds coupon rows: the amount is split into integer and decimal parts, and the row also shows
 * the name, the spend condition, a type label, the claim button state and the valid period. The
 * claim button is reported as a child click for the host to act on.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class CouponListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {

    public CouponListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        if (item != null) {
            // Both parts default to "0", so a coupon whose money is not useful shows "0" and ".0".
            String number0 = "0";
            String number1 = "0";
            if (StringUtils.useful(item.money)) {
                // Splits on a literal dot. Example: "12.50" shows "12" and ".50", while "8" takes
                // the else branch and shows "8" and ".0".
                if (item.money.contains(".")) {
                    String[] numbers = item.money.split("\\.");
                    number0 = numbers[0];
                    number1 = numbers[1];
                } else {
                    number0 = item.money;
                }
            }
            helper.setText(R.id.tv_coupon_integer, number0);
            helper.setText(R.id.tv_coupon_decimal, "." + number1);

            helper.setText(R.id.tv_title, StringUtils.check(item.c_name));
            helper.setText(R.id.tv_item_content, "使用条件:满" + StringUtils.check(item.conditions) + "元");
            // Only types "1" and "2" set a label. Any other value leaves tv_coupon_type untouched
            // in this bind.
            if (StringUtils.useful(item.type)) {
                if (item.type.equals("1")) {
                    helper.setText(R.id.tv_coupon_type, "商家代金券");
                } else if (item.type.equals("2")) {
                    helper.setText(R.id.tv_coupon_type, "新人代金券");
                }
            }
            // sf_ling "0" shows an unselected claim button and "1" a selected, already-claimed
            // one. Other values leave the button unchanged.
            if (StringUtils.useful(item.sf_ling)) {
                if (item.sf_ling.equals("0")) {
                    helper.setText(R.id.bt_get_coupon, "领取");
                    helper.getView(R.id.bt_get_coupon).setSelected(false);
                } else if (item.sf_ling.equals("1")) {
                    helper.setText(R.id.bt_get_coupon, "已领取");
                    helper.getView(R.id.bt_get_coupon).setSelected(true);
                }
            }
            helper.setText(R.id.tv_coupon_time, "有效时间:" + StringUtils.check(item.start_time) + "\u2014" + StringUtils.check(item.stop_time));
            helper.addOnClickListener(R.id.bt_get_coupon);
        }
    }
}
