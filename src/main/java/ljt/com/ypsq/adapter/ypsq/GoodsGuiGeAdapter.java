/*
 * Shows one selectable text option per GoodsLibItem, using its con_content, and highlights the row
 * whose position equals the stored selection by setting the text view's selected state.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.GoodsLibItem;
import ljt.com.ypsq.utils.StringUtils;

public class GoodsGuiGeAdapter extends BaseQuickAdapter<GoodsLibItem,CustomViewHolder> {
    /**
     * Position of the highlighted row; -1 matches no position, so nothing is selected until
     * setSelected is called.
     */
    private int select = -1;
    public GoodsGuiGeAdapter(@Nullable List<GoodsLibItem> data) {
        super(R.layout.item_gui_ge, data);
    }

    public void setSelected(int selected) {
        select = selected;
        // Rebinds every row so the old highlight is cleared as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CustomViewHolder helper, GoodsLibItem item) {
        helper.setText(R.id.tv_item_name,StringUtils.check(item.getCon_content()));
        if(select == helper.getPosition()){
            helper.getView(R.id.tv_item_name).setSelected(true);
        }else {
            helper.getView(R.id.tv_item_name).setSelected(false);
        }
    }
}
