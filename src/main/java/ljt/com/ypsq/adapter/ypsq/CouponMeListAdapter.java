/*
 * Lists the user's coupons, and only one row at a time can show its rule text. The field selected
 * holds that row's adapter position, and each bind shows or hides tv_coupon_rule by comparing
 * against it.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;

/*
* 优惠券列表
* */
public class CouponMeListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {
    /**
     * -1 means no row shows its rule. The field is public, so callers can read which row is open.
     */
    public int selected = -1;
    public CouponMeListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_coupon_me, data);
    }
    //设置点击位置
    public void setSelected(int position){
        selected = position;
        CouponMeListAdapter.this.notifyDataSetChanged();
    }
    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setText(R.id.tv_coupon_name,item.c_name);
        helper.setText(R.id.tv_coupon_valid_time,"有效时间:"+ StringUtils.handleDate(item.start_time)+"\u2014"+ StringUtils.handleDate(item.stop_time));
        helper.setText(R.id.tv_coupon_money, CommonUtils.handleDoubleOtherSize(item.money,"元"));
        helper.setText(R.id.tv_coupon_condition,StringUtils.checkString(item.conditions));
        helper.setText(R.id.tv_coupon_rule,StringUtils.checkString(item.rule));
        helper.addOnClickListener(R.id.tv_coupon_rule_toggle);
//        设置使用条件
        if(selected == helper.getAdapterPosition()){
            helper.setGone(R.id.tv_coupon_rule,true);
        }else {
            helper.setGone(R.id.tv_coupon_rule,false);
        }
    }
}
