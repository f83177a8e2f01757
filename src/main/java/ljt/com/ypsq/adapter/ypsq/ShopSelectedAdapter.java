/*
 * Lists shops by business name and address, with a single selection marked by the selected state
 * of an icon.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class ShopSelectedAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    /**
     * -1 means no shop is selected; it is what getSelected returns until setSelected is called.
     */
    private int select = -1 ;
    public ShopSelectedAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_shop_selected, data);
    }
    public int getSelected() {
        return select;
    }
    public void setSelected(int selected) {
        select = selected;
        // Every row is rebound so the old icon loses its selected state.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setText(R.id.tv_item_name, StringUtils.check(item.bis_name));
        helper.setText(R.id.tv_item_address, StringUtils.check(item.address));
        // Both branches set the state so a recycled view from the selected row is cleared.
        if(select == helper.getPosition()){
            helper.getView(R.id.iv_shop_common).setSelected(true);
        }else{
            helper.getView(R.id.iv_shop_common).setSelected(false);
        }
    }
}
