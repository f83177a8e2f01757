/*
 * Draws the VIP levels as a vertical timeline in which each row has a dot with connecting lines
 * above and below it. Rows before the user's level are fully lit, and the user's own level is lit
 * down to its dot and gets its own background. Later levels stay unlit. The constructor turns the
 * 1-based viplevel into the 0-based row position that every bind compares against.
 */
package ljt.com.ypsq.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.VipRankBean;

/*
 * VIP 等级说明
 */

public class VipRankMessageListAdapter extends BaseQuickAdapter<VipRankBean, CustomViewHolder> {

    private Context context;
    /**
     * 0-based row of the user's level. For example, viplevel 3 gives 2.
     */
    private int upIndex;

    public VipRankMessageListAdapter(int layoutResId, @Nullable List<VipRankBean> data, Context context, int viplevel) {
        super(layoutResId, data);
        this.context = context;
        upIndex = viplevel - 1;
    }

    @Override
    protected void convert(CustomViewHolder helper, VipRankBean item) {
        if (item != null) {
            int index = helper.getPosition();
            // The first row hides its upper line and the last row hides its lower line, so the
            // timeline has no loose ends at either end.
            if (index == 0) helper.getView(R.id.iv_line_up).setVisibility(View.INVISIBLE);
            else helper.getView(R.id.iv_line_up).setVisibility(View.VISIBLE);
            if (index == getItemCount() - 1)
                helper.getView(R.id.iv_line_down).setVisibility(View.INVISIBLE);
            else helper.getView(R.id.iv_line_down).setVisibility(View.VISIBLE);
            // Resets to the default row color on every bind, so a recycled row that showed the
            // current level loses that background.
            helper.getView(R.id.ll_vip_level_row).setBackgroundColor(context.getResources().getColor(R.color.vip_level_row_bg));
            // Example with upIndex 2: rows 0 and 1 are fully selected, row 2 is selected through
            // its dot but not its lower line, and rows 3 and up are unselected.
            if (index < upIndex) {
                helper.getView(R.id.iv_line_up).setSelected(true);
                helper.getView(R.id.iv_level_dot).setSelected(true);
                helper.getView(R.id.iv_line_down).setSelected(true);
            } else if (index == upIndex) {
                helper.getView(R.id.iv_line_up).setSelected(true);
                helper.getView(R.id.iv_level_dot).setSelected(true);
                helper.getView(R.id.iv_line_down).setSelected(false);
                helper.getView(R.id.ll_vip_level_row).setBackground(context.getResources().getDrawable(R.mipmap.bg_vip_current_level));
            } else {
                helper.getView(R.id.iv_level_dot).setSelected(false);
                helper.getView(R.id.iv_line_up).setSelected(false);
                helper.getView(R.id.iv_line_down).setSelected(false);
            }
            helper.setTextViewMsg(R.id.tv_title, "会员等级" + item.getName());
            helper.setTextViewMsg(R.id.tv_level_criterion, "能量值≥" + item.getCriterion_criterion());
            helper.setTextViewMsg(R.id.tv_level_fee_rate, "交换手续费" + item.getFee_rate() + "%");
        }
    }
}
