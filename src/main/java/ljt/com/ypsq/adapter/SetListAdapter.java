/*
 * Shows each CommonBean as a key/value pair in title_tv and value_tv using the base setText, so
 * the values are shown unchanged.
 */
package ljt.com.ypsq.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.CommonBean;

public class SetListAdapter extends BaseQuickAdapter<CommonBean, CustomViewHolder> {
    private Context context;

    public SetListAdapter(int layoutResId, @Nullable List<CommonBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(CustomViewHolder helper, CommonBean item) {
        if (item != null) {
            // The base setText is used rather than setTextViewMsg, so values like "1.00" keep
            // their fraction.
            helper.setText(R.id.title_tv,item.getKey());
            helper.setText(R.id.value_tv,item.getValue());
        }

    }

}
