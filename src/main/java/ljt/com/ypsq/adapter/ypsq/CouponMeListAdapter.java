package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;

/*
* 优惠券列表
* */
public class CouponMeListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {
    /**
     * -1 matches no position, so every row hides its rule text.
     */
    public int selected = -1;
    public CouponMeListAdapter(@Nullable List<ListData> data) {
        super(2131493023, data);
    }
    //设置点击位置
    public void setSelected(int position){
        // The whole list is rebound so the previously selected row also hides its rule again.
        selected = position;
        CouponMeListAdapter.this.notifyDataSetChanged();
    }
    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setText(2131296823,item.c_name);
        helper.setText(2131296825,"有效时间:"+ StringUtils.handleDate(item.start_time)+"\u2014"+ StringUtils.handleDate(item.stop_time));
        helper.setText(2131296822, CommonUtils.handleDoubleOtherSize(item.money,"元"));
        helper.setText(2131296875,StringUtils.checkString(item.conditions));
        helper.setText(2131296877,StringUtils.checkString(item.rule));
        helper.addOnClickListener(2131296824);
//        设置使用条件
        if(selected == helper.getAdapterPosition()){
            helper.setGone(2131296877,true);
        }else {
            helper.setGone(2131296877,false);
        }
    }
}
