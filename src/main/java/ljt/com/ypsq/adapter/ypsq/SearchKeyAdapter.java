/*
 * Shows search keywords in item_search_key rows, reading a different field for hot keywords than
 * for the others.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class SearchKeyAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {

    /**
     * False with the one-argument constructor; when true each row shows word, otherwise words.
     */
    private boolean isHot;

    public SearchKeyAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_search_key, data);
    }
    public SearchKeyAdapter(@Nullable List<ListData> data,boolean isHot) {
        super(R.layout.item_search_key, data);
        this.isHot = isHot;
    }
    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // The field is picked from the flag fixed at construction, so one adapter never mixes the
        // two.
        helper.setText(R.id.tv_yf, StringUtils.checkString(isHot?item.word:item.words));
    }
}
