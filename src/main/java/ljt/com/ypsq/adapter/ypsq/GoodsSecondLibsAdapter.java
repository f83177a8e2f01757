/*
 * Lists subcategories by cat_name; the row at the selected position gets the bg_selected_v
 * drawable and the others bg_select_v, both loaded on each bind.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class GoodsSecondLibsAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    /**
     * Starts at -1, which no row position equals, so no subcategory is highlighted until
     * setCurrentSelect runs.
     */
    private int selectedNum = -1;
    public GoodsSecondLibsAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_select_lib_h, data);
    }

    public void setCurrentSelect(int selectedNum) {
        this.selectedNum = selectedNum;
        // Rebinding every row lets the old selection switch back to the unselected background.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setText(R.id.tv_item_name,StringUtils.check(item.cat_name));
        if(selectedNum == helper.getPosition()){
            helper.getView(R.id.tv_item_name).setBackground(mContext.getResources().getDrawable(R.drawable.bg_selected_v));
        }else{
            helper.getView(R.id.tv_item_name).setBackground(mContext.getResources().getDrawable(R.drawable.bg_select_v));
        }
    }
}
