/*
 * Binds each super-level row by its adapter position, which selects a background drawable, a
 * title, a task line and a requirement text from parallel arrays, and a highlight color when the
 * position equals the selected one. The progress strings passed to setMessage are built into the
 * requirement text only when rows are bound again, because setMessage does not refresh the list.
 * Every color and drawable id is resolved through the Resources captured in the constructor.
 */
package ljt.com.ypsq.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.SuperLevelBean;

/**
 * 超级会员等级列表
 */
public class SuperLevelListAdapter extends BaseQuickAdapter<SuperLevelBean, CustomViewHolder> {

    /**
     * Highlight colors by position. Only positions 0–3 have one, which is why convert checks the
     * position against 4 before indexing.
     */
    private int[] colors = {R.color.super_level_1, R.color.super_level_2, R.color.super_level_3, R.color.super_level_4};
    private int unColor = R.color.super_level_plain;
    /**
     * Background drawables by position. A background is set only for positions below the array
     * length, so rows from position 4 on get none here.
     */
    private int[] bacs = {R.drawable.bg_super_level_1, R.drawable.bg_super_level_2, R.drawable.bg_super_level_3, R.drawable.bg_super_level_4};
    private Resources resource;
    /**
     * Title texts by position. The six entries cover positions 0–5.
     */
    private String[] daren = {"一星达人", "二星达人", "三星达人", "四星达人", "五星达人", "六星达人"};
    /**
     * Task lines for positions 0–3.
     */
    private String[] secondContent = {"获得1个初级任务(30天)", "获得1个中级任务(30天)", "获得1个高级任务(30天)", "获得1个中级+1个高级任务(30天)"};
    /**
     * Position of the row to highlight. The default of -1 matches no row.
     */
    private int select = -1;
    /**
     * These three progress strings go in front of the "/target" part of the requirement lines.
     * They are empty until setMessage is called.
     */
    private String persion = "";
    private String xiaoqu = "";
    private String tuandui = "";

    /**
     * select is the row position to highlight. The Resources taken from context serve every later
     * color and drawable lookup.
     */
    public SuperLevelListAdapter(int layoutResId, @Nullable List<SuperLevelBean> data, Context context, int select) {
        super(layoutResId, data);
        resource = context.getResources();
        this.select = select;
    }

    /**
     * 改变字体颜色
     */
    private void changeTextColor(CustomViewHolder helper, int color) {
        helper.getTextView(R.id.tv_title).setTextColor(resource.getColor(color));
        helper.getTextView(R.id.view_level_dot).setBackgroundColor(resource.getColor(color));
        helper.getTextView(R.id.view_level_line).setBackgroundColor(resource.getColor(color));
        helper.getTextView(R.id.tv_level_dividend).setTextColor(resource.getColor(color));
        helper.getTextView(R.id.tv_level_task).setTextColor(resource.getColor(color));
    }

    @Override
    protected void convert(CustomViewHolder helper, SuperLevelBean item) {
        if (item != null) {
            // Starts each bind from the plain color, so a recycled holder that was highlighted
            // does not keep its colors.
            changeTextColor(helper, unColor);
            if (helper.getPosition() < bacs.length)
                helper.getView(R.id.ll_level_content).setBackgroundDrawable(resource.getDrawable(bacs[helper.getPosition()]));
            // Example: with select = 2, row 2 is marked selected and colored with colors[2]. A
            // select of 4 or more marks its row selected but leaves it in the plain color.
            if (helper.getPosition() == select) {
                helper.getView(R.id.ll_level_content).setSelected(true);
                if (helper.getPosition() < 4) {
                    changeTextColor(helper, colors[helper.getPosition()]);
                }
            } else {
                helper.getView(R.id.ll_level_content).setSelected(false);
                changeTextColor(helper, unColor);
            }

            StringBuilder sbd = new StringBuilder();
            // Each line shows current progress against a target. For example, with persion "12"
            // the first line of row 1 reads "…≥12/40". Row 0 has no third line, and positions 4
            // and up leave the requirement text empty.
            switch (helper.getPosition()) {
                case 0:
                    sbd.append("直推普通用户≥" + persion + "/20 ");
                    sbd.append("\n团队人气≥" + tuandui + "/" + item.team_num);
                    break;
                case 1:
                    sbd.append("直推普通用户≥" + persion + "/40 ");
                    sbd.append("\n团队人气≥" + tuandui + "/" + item.team_num);
                    sbd.append("\n小区人气值≥" + xiaoqu + "/" + item.activity_num);
                    break;
                case 2:
                    sbd.append("直推普通用户≥" + persion + "/80 ");
                    sbd.append("\n团队人气≥" + tuandui + "/" + item.team_num);
                    sbd.append("\n小区人气值≥" + xiaoqu + "/" + item.activity_num);
                    break;
                case 3:
                    sbd.append("直推普通用户≥" + persion + "/160 ");
                    sbd.append("\n团队人气≥" + tuandui + "/" + item.team_num);
                    sbd.append("\n小区人气值≥" + xiaoqu + "/" + item.activity_num);
                    break;
            }

            helper.getTextView(R.id.tv_level_require).setText(sbd.toString());
            // fee_rate is shown followed by a percent sign.
            helper.getTextView(R.id.tv_level_dividend).setText("全球分红" + item.fee_rate + "%（升级次日结算）");
            if (helper.getPosition() < secondContent.length)
                helper.getTextView(R.id.tv_level_task).setText(secondContent[helper.getPosition()]);
            if (helper.getPosition() < daren.length)
                helper.getTextView(R.id.tv_title).setText("《" + daren[helper.getPosition()] + "》");
        }
    }

    /**
     * 设置人气值
     */
    public void setMessage(String persion, String xiaoqu, String tuandui) {
        // Only stores the values. Rows show them after the host rebinds the list.
        this.xiaoqu = xiaoqu;
        this.persion = persion;
        this.tuandui = tuandui;
    }
}
