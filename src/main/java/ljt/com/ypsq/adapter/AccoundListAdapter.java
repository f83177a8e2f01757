/*
 * A list adapter for AccoundBean rows whose convert method is empty. Each row shows its layout
 * exactly as inflated, and no fields are bound.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.model.fxw.bean.AccoundBean;

public class AccoundListAdapter extends BaseQuickAdapter<AccoundBean, CustomViewHolder> {
    public AccoundListAdapter(int layoutResId, @Nullable List<AccoundBean> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing is bound here, so a recycled row keeps whatever its views already showed.
     */
    @Override
    protected void convert(CustomViewHolder helper, AccoundBean item) {

    }





}
