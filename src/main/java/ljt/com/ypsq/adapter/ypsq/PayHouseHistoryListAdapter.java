/*
 * Binds housing fee payment records: fee item name, period, location with area and owner, payment
 * status, and the paid or payable amount.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;

public class PayHouseHistoryListAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public PayHouseHistoryListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_pay_house_history, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setText(R.id.tv_title,item.expenses_project_name);
        helper.setText(R.id.tv_input_time,"时间:"+ item.start_time + "-" + item.stop_time);
        helper.setText(R.id.tv_location,"位置:"+ item.community_name + "\t" + item.room
                + "\n面积:"+ item.area+ "㎡"
                + "\n业主:"+ item.user_name + "\t" + item.telephone
        );
        // pay_data 1 shows 欠费 (owing); any other value shows 已缴费 (paid).
        helper.setText(R.id.tv_pay_status,item.pay_data==1?"欠费":"已缴费");
        // sf_pay 1 hides the owe-money button and shows the payment time with the amount as 实付
        // (paid); otherwise the button appears, the time is removed and the amount reads 应付 (due).
        // Both branches set both views because rows are recycled.
        if (item.sf_pay==1){
            helper.setGone(R.id.tv_owe_money,false);
            helper.setVisible(R.id.tv_pay_time,true);
            helper.setText(R.id.tv_pay_time,"付款时间:"+item.pay_date);
            helper.setText(R.id.tv_should_money,"实付:"+item.now_pay);
        }else {
            helper.setVisible(R.id.tv_owe_money,true);
            helper.setGone(R.id.tv_pay_time,false);
            helper.setText(R.id.tv_should_money,"应付:"+item.now_pay);
        }
        helper.addOnClickListener(R.id.tv_owe_money);
    }
}
