/*
 * A list of accounts with one selected row. The selected position is held in select, which starts
 * at 0, and setSelect redraws every row. convert shows the checkbox only on the row whose adapter
 * position matches select. It also fills the name and account text and switches the icon's
 * selected state based on the name.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.AccoundBean;

public class AccoundSelectListAdapter extends BaseQuickAdapter<AccoundBean, CustomViewHolder> {
    /**
     * A row index that is compared with getAdapterPosition. With the default of 0, the first row
     * shows as checked until setSelect is called.
     */
    public int select = 0;

    public AccoundSelectListAdapter(int layoutResId, @Nullable List<AccoundBean> data) {
        super(layoutResId, data);
    }

    public void setSelect(int select) {
        this.select = select;
        // A full refresh is needed so that the old row hides its checkbox and the new row shows
        // it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CustomViewHolder helper, AccoundBean item) {
        if (item != null) {
            // Each row sets the checkbox visibility in both branches, so a recycled row never
            // keeps a stale check.
            if (helper.getAdapterPosition() == select) {
                helper.isHindView(R.id.checkbox, false);
            } else {
                helper.isHindView(R.id.checkbox, true);
            }
            helper.setTextViewMsg(R.id.name_tv, item.name);
            helper.setTextViewMsg(R.id.accound_tv, item.accound);
            // A name that contains 支 gets an unselected icon; any other name, including null, gets
            // a selected icon.
            if (item.name != null && item.name.contains("支")) {
                helper.getView(R.id.icon_tv).setSelected(false);
            } else {
                helper.getView(R.id.icon_tv).setSelected(true);
            }
        }

    }





}
