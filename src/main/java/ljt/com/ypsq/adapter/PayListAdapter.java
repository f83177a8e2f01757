/*
 * A list adapter for GoodsBean rows whose convert method is empty, so rows show their inflated
 * layout and nothing is bound.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.model.fxw.bean.GoodsBean;

public class PayListAdapter extends BaseQuickAdapter<GoodsBean, CustomViewHolder> {
    public PayListAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    /**
     * No fields are bound, so a recycled row keeps whatever its views already showed.
     */
    @Override
    protected void convert(CustomViewHolder helper, GoodsBean item) {

    }





}
