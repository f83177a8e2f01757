/*
 * Builds and shows the app's pop-up dialogs and a single-choice wheel picker. The dialogs are
 * NiceDialog instances built from fixed layouts, and a ViewConvertListener fills each one's views
 * and wires its buttons. Results reach the caller through IClickResultListener or
 * onClickPickerListener, called from a button or pick handler. The comment dialog and both tips
 * dialogs keep their current instance in a static field, so a new call first dismisses one that is
 * still visible. The role and task dialogs live in local variables and are not tracked between
 * calls.
 */
package ljt.com.ypsq.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.SinglePicker;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.TaskBean;
import ljt.com.ypsq.widget.dialog.BaseNiceDialog;
import ljt.com.ypsq.widget.dialog.NiceDialog;
import ljt.com.ypsq.widget.dialog.ViewConvertListener;
import ljt.com.ypsq.widget.dialog.ViewHolder;

public class DialogUtils {

    /**
     * Instance last created by showCommentDialog; only that method reads or replaces it.
     */
    private static NiceDialog commentDialog;
    /**
     * Shared by both showTipsDialog overloads, so opening either kind of tips dialog also
     * dismisses a visible one of the other kind.
     */
    private static NiceDialog tipsDialog;

    public static void showCommentDialog(FragmentManager fragmentManager, final String title, final String content,final IClickResultListener listener) {
        // Only a visible dialog is dismissed; a reference to a hidden or already dismissed dialog
        // is simply overwritten below.
        if (commentDialog != null && commentDialog.isVisible()) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        commentDialog = NiceDialog.newInstance();
        commentDialog.setConvertListener(new ViewConvertListener() {
            // Fills the title and content views with the caller's strings and wires the single
            // confirm button.
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvConent = (TextView) holder.getView(R.id.common_dialog_content);
                tvTitle.setText(title);
                tvConent.setText(content);
                holder.getView(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional here, unlike in the tips and task dialogs; when
                        // present it receives 0 before the dialog closes.
                        if(listener!=null){
                            listener.click(0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        // The common_dialog layout must contain tv_title, common_dialog_content and btn_yes,
        // because convertView calls methods on each of them.
        commentDialog.setLayoutId(R.layout.common_dialog).setMargin(25).show(fragmentManager);
        commentDialog.setOutCancel(false);
    }

    /**
     * The value of result depends on the caller: 0 from the comment dialog and the boolean tips dialog,
     * type from the int tips dialog, and the task id from the task dialog.
     */
    public interface IClickResultListener {

        void click(int result);

    }

    /**
     * Shows the role_dialog layout with no result callback; the close icon is the only view wired
     * to dismiss it.
     */
    public static void showRoleDialog(final FragmentManager fragmentManager) {
        final NiceDialog niceDialog = NiceDialog.newInstance();
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                holder.getView(R.id.iv_role_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        niceDialog.setLayoutId(R.layout.role_dialog).setMargin(25).setOutCancel(false).show(fragmentManager);
    }

    /**
     * Shows a looping one-column wheel over the given strings and forwards each pick, with its
     * index in the list, to the optional listener.
     */
    public static void showSingleDialogPicker(Activity activity, String title, List<String> citys, final onClickPickerListener listener){
        SinglePicker<String> cityPicker = new SinglePicker<>(activity,citys);
        cityPicker.setCanLoop(true);
        cityPicker.setTitleText(title);
        // A new divider line style is built on each call, so pickers do not share it.
        LineConfig lineConfig = new LineConfig();
        lineConfig.setColor(0xFFEE0000);//线颜色
        lineConfig.setAlpha(140);//线透明度
        lineConfig.setRatio(0.125f);
        cityPicker.setLineConfig(lineConfig);
        cityPicker.setItemWidth(200);
        // Starts the wheel at index 7, the eighth string, for every list passed in.
        cityPicker.setSelectedIndex(7);
        cityPicker.setOnItemPickListener(new cn.addapp.pickers.listeners.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // A null listener is allowed; the pick is then dropped.
                if(listener!=null){
                    listener.onItemPicked(index,item);
                }
            }
        });
        cityPicker.show();
    }

    /**
     * Receives the picked position and string from showSingleDialogPicker.
     */
    public interface onClickPickerListener{
        void onItemPicked(int index, String item);
    }

    /**
     * Shows one task's reward details with a chest image chosen by its level. The game button
     * closes the dialog and reports the task id, while the close icon only dismisses it. The
     * context is used only to load the chest drawable.
     */
    public static void showTaskDialog(FragmentManager fragmentManager, final TaskBean bean,final IClickResultListener listener, final Context context) {
        final NiceDialog cDialog = NiceDialog.newInstance();
        // Chest images in level order: level 1 maps to index 0 and level 3 maps to index 2.
        final int[] xiangzi = {R.drawable.icon_xiangzi_yellow,R.drawable.icon_xiangzi_green,R.drawable.icon_xiangzi_grey};
        cDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView allIncome = (TextView) holder.getView(R.id.tv_xiangzi_num);
                // Each field gets a fixed label prefix, and currency amounts also get a unit
                // suffix; the bean's values are shown as they are.
                allIncome.setText("总收益:"+bean.getReward_currency()+"枚");
                holder.setText(R.id.tv_foot_num, "人气值:"+bean.getPopularity());
                holder.setText(R.id.tv_day_wa_num, "每日获得："+bean.getFrog_currency()+"蝌蚪");
                holder.setText(R.id.tv_job_level, "所需任务:"+bean.getTask_rule());
                holder.setText(R.id.tv_job_data, "任务期限:"+bean.getCycle());
                holder.setText(R.id.tv_xp_num, "消耗:"+bean.getConsume_currency()+"蝌蚪");
                // Converts the 1-based task level to an index into xiangzi. For example, level 2
                // gives 1, which selects icon_xiangzi_green. Only levels 1 to 3 map to an entry of
                // the three-item array.
                int xiangZiState = Integer.valueOf(bean.getTask_level())-1;

                ((ImageView)holder.getView(R.id.iv_xiangzi)).setImageDrawable(context.getResources().getDrawable(xiangzi[xiangZiState]));

                holder.getView(R.id.iv_getxiangzi_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.getView(R.id.game).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Dismisses first, then passes back the task id parsed as an int; the
                        // listener is called without a null check, so callers must supply one.
                        listener.click(Integer.valueOf(bean.getId()));

                    }
                });

            }
        });
        // Uses a margin of 10 where the other dialogs use 25.
        cDialog.setLayoutId(R.layout.getxiangzi_dialog).setMargin(10).setOutCancel(false).show(fragmentManager);
    }

    /**
     * Two-button dialog whose confirm button shows the caller's label and returns the caller's
     * type, so one listener can tell several prompts apart.
     */
    public static void showTipsDialog(FragmentManager fragmentManager,final int type,final String title, final String content, final String bt, final IClickResultListener listener) {
        if (tipsDialog != null && tipsDialog.isVisible()) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
        tipsDialog = NiceDialog.newInstance();
        tipsDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvConent = (TextView) holder.getView(R.id.common_dialog_content);
                tvTitle.setText(title);
                tvConent.setText(content);
                holder.setText(R.id.btn_yes,bt);
                holder.getView(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // listener must be non-null; the caller's type is passed back unchanged.
                        listener.click(type);
                        dialog.dismiss();
                    }
                });
                // Cancel never calls the listener, so the caller gets no callback when the user
                // backs out.
                holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });
        tipsDialog.setLayoutId(R.layout.common_choise_dialog).setMargin(25).show(fragmentManager);
        tipsDialog.setOutCancel(false);
    }

    /**
     * Same dialog as the int overload, but confirm always reports 0, and isQuitHind can hide the
     * cancel button so that confirm is the only way out.
     */
    public static void showTipsDialog(FragmentManager fragmentManager,final boolean isQuitHind,final String title, final String content, final String bt, final IClickResultListener listener) {
        if (tipsDialog != null && tipsDialog.isVisible()) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
        tipsDialog = NiceDialog.newInstance();
        tipsDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvConent = (TextView) holder.getView(R.id.common_dialog_content);
                tvTitle.setText(title);
                tvConent.setText(content);
                holder.setText(R.id.btn_yes,bt);
                holder.getView(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Called without a null check, so unlike the comment dialog this overload
                        // needs a non-null listener.
                        listener.click(0);
                        dialog.dismiss();
                    }
                });
                // With the cancel button gone, the click listener set on it below never fires.
                if(isQuitHind){
                    holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                }
                holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });
        tipsDialog.setLayoutId(R.layout.common_choise_dialog).setMargin(25).show(fragmentManager);
        tipsDialog.setOutCancel(false);
    }
}
