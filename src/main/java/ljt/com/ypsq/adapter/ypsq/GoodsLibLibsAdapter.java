/*
 * Lists categories by cat_name and paints the row at the selected position with the black02 color
 * and every other row white.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class GoodsLibLibsAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    /**
     * Starts at 0, so the first category is highlighted before any call to setCurrentSelect.
     */
    private int selectedNum = 0;
    public GoodsLibLibsAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_select_lib, data);
    }

    public void setCurrentSelect(int selectedNum) {
        this.selectedNum = selectedNum;
        // A full refresh rebinds all rows, which is how the previously highlighted row returns to
        // white.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setText(R.id.tv_item_name,StringUtils.check(item.cat_name));
        if(selectedNum == helper.getPosition()){
            helper.getView(R.id.tv_item_name).setBackgroundColor(mContext.getResources().getColor(R.color.black02));
        }else{
            helper.getView(R.id.tv_item_name).setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
