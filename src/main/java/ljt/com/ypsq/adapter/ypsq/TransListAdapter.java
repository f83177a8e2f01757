/*
 * Shows shipment tracking steps as a timeline, each row with its station text and time; the first
 * row gets a highlighted icon and primary-colored text and hides its line view.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;

public class TransListAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public TransListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_trans_detail, data);
    }
    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        TextView tvLin = helper.getTextView(R.id.tv_item_line);
        TextView tvIcon = helper.getTextView(R.id.item_icon);
        TextView tvStatus = helper.getTextView(R.id.tv_item_name);
        // Every view is set in both branches, so a recycled row moving to or from position 0 gets
        // the correct look.
        if (helper.getPosition() == 0){//第一条
            tvLin.setVisibility(View.INVISIBLE);
            tvIcon.setSelected(true);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else{
            tvLin.setVisibility(View.VISIBLE);
            tvIcon.setSelected(false);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.black_6));
        }
        tvStatus.setText(item.AcceptStation);
        helper.setText(R.id.item_time,item.AcceptTime);
    }
}
