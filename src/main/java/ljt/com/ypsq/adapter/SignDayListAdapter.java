/*
 * Binds SignItemBean rows for a sign-in calendar. A status of "1" marks the day as done: the
 * background is selected and the day number is swapped for an image.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.SignItemBean;

public class SignDayListAdapter extends BaseQuickAdapter<SignItemBean, CustomViewHolder> {
    public SignDayListAdapter(int layoutResId, @Nullable List<SignItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, SignItemBean item) {
        // Only status "1" counts as signed. A null status throws when equals is called.
        helper.getView(R.id.bg_cl).setSelected(item.getStatus().equals("1"));
        helper.setText(R.id.day, item.getFew_days());
        // INVISIBLE rather than GONE keeps the day and image in place, so the cell size does not
        // change when the views swap.
        helper.getView(R.id.day).setVisibility(item.getStatus().equals("1") ? View.INVISIBLE : View.VISIBLE);
        helper.getView(R.id.img).setVisibility(item.getStatus().equals("1") ? View.VISIBLE : View.INVISIBLE);
    }





}
