package ljt.com.ypsq.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.model.fxw.bean.VipRankBean;

/*
 * VIP 等级说明
 */

public class VipRankMessageListAdapter extends BaseQuickAdapter<VipRankBean, CustomViewHolder> {

    private Context context;
    private int upIndex;

    public VipRankMessageListAdapter(int layoutResId, @Nullable List<VipRankBean> data, Context context, int viplevel) {
        super(layoutResId, data);
        this.context = context;
        // Levels count from 1 and positions from 0, so level 3 marks position 2 as the current
        // row.
        upIndex = viplevel - 1;
    }

    @Override
    protected void convert(CustomViewHolder helper, VipRankBean item) {
        if (item != null) {
            int index = helper.getPosition();
            // One view is hidden on the first row and another on the last. Both are made visible
            // again otherwise because rows are recycled.
            if (index == 0) helper.getView(2131296528).setVisibility(View.INVISIBLE);
            else helper.getView(2131296528).setVisibility(View.VISIBLE);
            if (index == getItemCount() - 1)
                helper.getView(2131296490).setVisibility(View.INVISIBLE);
            else helper.getView(2131296490).setVisibility(View.VISIBLE);
            // The background is reset on every bind because only the current row gets the drawable
            // below.
            helper.getView(2131296551).setBackgroundColor(context.getResources().getColor(2131099786));
            // Rows before the current level are fully selected. The current row selects all but
            // the view that continues downward. Later rows select nothing.
            if (index < upIndex) {
                helper.getView(2131296528).setSelected(true);
                helper.getView(2131296492).setSelected(true);
                helper.getView(2131296490).setSelected(true);
            } else if (index == upIndex) {
                helper.getView(2131296528).setSelected(true);
                helper.getView(2131296492).setSelected(true);
                helper.getView(2131296490).setSelected(false);
                helper.getView(2131296551).setBackground(context.getResources().getDrawable(2131623985));
            } else {
                helper.getView(2131296492).setSelected(false);
                helper.getView(2131296528).setSelected(false);
                helper.getView(2131296490).setSelected(false);
            }
            helper.setTextViewMsg(2131296881, "会员等级" + item.getName());
            helper.setTextViewMsg(2131296915, "能量值≥" + item.getCriterion_criterion());
            helper.setTextViewMsg(2131296943, "交换手续费" + item.getFee_rate() + "%");
        }
    }
}
