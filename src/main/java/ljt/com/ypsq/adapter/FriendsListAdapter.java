/*
 * Binds FriendsBean rows with the friend's name, popularity, collection count and nested sum. A
 * verification badge shows a selected state and label from the isauthentication flag. Every text
 * goes through setTextViewMsg, so values such as "3.00" show as "3".
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.FriendsBean;

public class FriendsListAdapter extends BaseQuickAdapter<FriendsBean, CustomViewHolder> {
    public FriendsListAdapter(int layoutResId, @Nullable List<FriendsBean> data) {
        super(layoutResId, data);
    }

    private int type = -1;

    @Override
    protected void convert(CustomViewHolder helper, FriendsBean item) {
        if (item != null) {
            helper.setTextViewMsg(R.id.name_tv, item.getUsername());
            helper.setTextViewMsg(R.id.popularity_tv, item.getPopularity());
            helper.setTextViewMsg(R.id.collection_tv, item.getCollection_sum());
            // The value is read from the nested sum object, so getSum() must not return null.
            helper.setTextViewMsg(R.id.sum_tv, item.getSum().getSum());
            // Only the exact string "0" means not verified. Any other value, such as "1", marks
            // the friend as verified.
            if (item.getIsauthentication().equals("0")) {
                helper.getView(R.id.issmrz).setSelected(false);
                helper.setTextViewMsg(R.id.issmrz, "未实名");
            } else {
                helper.getView(R.id.issmrz).setSelected(true);
                helper.setTextViewMsg(R.id.issmrz, "已实名");
            }
        }

    }





}
