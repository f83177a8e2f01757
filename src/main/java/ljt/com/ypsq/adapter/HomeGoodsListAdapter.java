/*
 * Binds GoodsBean rows for the home product list. Name, prices and image are always set, with
 * pic_loading as the image placeholder. paystate then chooses between two layouts: a coupon layout
 * and a currency exchange layout. These texts use the base setText, so the ".00" stripping in
 * setTextViewMsg does not apply.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.GoodsBean;
import ljt.com.ypsq.utils.StringUtils;

public class HomeGoodsListAdapter extends BaseQuickAdapter<GoodsBean, CustomViewHolder> {
    public HomeGoodsListAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, GoodsBean item) {
        if (item != null) {
            helper.setText(R.id.goods_name_tv, StringUtils.check(item.skuname));
            helper.setText(R.id.price_tv, StringUtils.check(item.finalprice));
            helper.setText(R.id.old_price_tv, StringUtils.check(item.price));
            // This overload passes imageurl to GlideUtils without checking it and uses pic_loading
            // as the placeholder.
            helper.setImage(R.id.iv, mContext, item.imageurl, R.mipmap.pic_loading);
            // Only paystate "0" gets the coupon price layout. Each branch sets both seniority_tv
            // and the coupon view's visibility, so a recycled row drops the other layout's state.
            if (item.paystate.equals("0")) {
                helper.setText(R.id.status_tv, "券后￥ ");
                helper.getView(R.id.seniority_tv).setVisibility(View.GONE);
                helper.setText(R.id.order_num_tv, "已领取" + StringUtils.check(item.ordernum));
                helper.setText(R.id.tv_coupon_face_value, StringUtils.check(item.discount) + "优惠券");
                helper.getView(R.id.tv_coupon_face_value).setVisibility(View.VISIBLE);
            } else {
                // buyseniority is passed without StringUtils.check, unlike the other fields.
                helper.setText(R.id.seniority_tv, item.buyseniority);
                helper.setText(R.id.status_tv, "蝌蚪 ");
                helper.setText(R.id.order_num_tv, "已兑换" + StringUtils.check(item.ordernum));
                helper.getView(R.id.tv_coupon_face_value).setVisibility(View.GONE);
                helper.getView(R.id.seniority_tv).setVisibility(View.VISIBLE);

            }

        }

    }





}
