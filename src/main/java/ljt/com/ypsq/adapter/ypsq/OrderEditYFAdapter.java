/*
 * Shows each string of the list in the tv_yf text view of an item_edit_yf row.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;

public class OrderEditYFAdapter extends BaseQuickAdapter<String,CustomViewHolder> {
    /**
     * Defaults to 0 with the one-argument constructor; only the value 1 changes the style.
     */
    private int type;
    public OrderEditYFAdapter(@Nullable List<String> data) {
        super(R.layout.item_edit_yf, data);
    }
    public OrderEditYFAdapter(@Nullable List<String> data, int type) {
        super(R.layout.item_edit_yf, data);
        this.type = type;
    }
    @Override
    protected void convert(CustomViewHolder helper, String item) {
        TextView tv = helper.getTextView(R.id.tv_yf);
        // Type 1 gives a blackF6 background and left alignment; other values keep the layout's own
        // look.
        if(type == 1) {
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.blackF6));
            tv.setGravity(Gravity.LEFT);
        }
        tv.setText(item);
    }
}
