/*
 * Binds TaskBean rows in a box task list. task_level picks one of three box images, and the row
 * shows the name, the daily reward and a bought/total counter. The claim button is registered as a
 * child click target, and its label and selected state depend on whether every unit has been
 * bought.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.TaskBean;

public class BaoXiangTaskListAdapter extends BaseQuickAdapter<TaskBean, CustomViewHolder> {


    public BaoXiangTaskListAdapter(int layoutResId, @Nullable List<TaskBean> data) {
        super(layoutResId, data);
    }

    //宝箱样式
    private int[] xiangzi = new int[]{R.drawable.ic_bx1,
            R.drawable.ic_bx2,
            R.drawable.ic_bx3};



    @Override
    protected void convert(CustomViewHolder helper, TaskBean item) {
        if (item != null) {
            // The level is converted to a zero-based index. For example, "2" becomes 1, which
            // selects ic_bx2. A value that is not an integer throws NumberFormatException.
            int level = Integer.valueOf(item.getTask_level()) - 1;
            // Levels outside 1 to 3 leave the image unchanged, so a recycled row may still show an
            // earlier box.
            if (level < 3 && level >= 0) {
                helper.setImage(R.id.box_iv, mContext, xiangzi[level]);
            }
            helper.setTextViewMsg(R.id.name_tv, item.getTask_name());
            helper.setTextViewMsg(R.id.msg_tv, "每天可获得" + item.getReward_money() + "元");
            helper.setTextViewMsg(R.id.number_tv, item.getBoughttask() + "/" + item.getTask_number());

            // This registration lets the adapter's child click listener receive taps on check_tv.
            helper.addOnClickListener(R.id.check_tv);

            // The comparison is between strings. For example, "5" and "5" mark the row as fully
            // claimed, but "05" and "5" do not match.
            if (item.getBoughttask().equals(item.getTask_number())) {
                helper.getView(R.id.check_tv).setSelected(true);
                ((TextView) helper.getView(R.id.check_tv)).setText("已领完");

            }else {
                helper.getView(R.id.check_tv).setSelected(false);
                ((TextView) helper.getView(R.id.check_tv)).setText("领取");
            }

        }

    }





}
