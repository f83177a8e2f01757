/*
 * Shows each HomeType's name in type_name_tv, using the library's plain BaseViewHolder.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.HomeType;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeType, BaseViewHolder> {
    public HomeTypeAdapter(int layoutResId, @Nullable List<HomeType> data) {
        super(layoutResId, data);
    }

    /**
     * The item is not null-checked here, unlike the other adapters.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeType item) {
        ((TextView) helper.getView(R.id.type_name_tv)).setText(item.getName());

    }





}
