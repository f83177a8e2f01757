/*
 * A view holder with helpers for binding rows by view id. Most setters return this, so calls can
 * be chained. Text goes through setTextViewMsg or setTextOrHinde, and images come from either a
 * resource id or a URL loaded by GlideUtils. There is also a one-call setup for a nested vertical
 * RecyclerView. The adapters in this package use it as their holder type.
 */
package ljt.com.ypsq.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.utils.GlideUtils;
import ljt.com.ypsq.utils.StringUtils;

public class CustomViewHolder extends BaseViewHolder {
    public CustomViewHolder(View view) {
        super(view);
    }


    // 隐藏控件
    public CustomViewHolder isHindView(int Viewid, boolean hide) {
        // GONE is used rather than INVISIBLE, so a hidden view also gives up its space in the
        // layout.
        getView(Viewid).setVisibility(hide ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 方便设置
     *
     * @param Viewid
     * @return
     */
    public CustomViewHolder setTextOrHinde(int Viewid, String value) {
        TextView v = getView(Viewid);
        if (value != null) {
            if (TextUtils.isEmpty(value)) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
                v.setText(value);
            }
        } else {
            v.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Strips a trailing zero fraction before setting the text. Null or empty text is ignored, so
     * the view keeps its previous content.
     */
    public CustomViewHolder setTextViewMsg(@IdRes int viewId, String text) {
        TextView tv = getView(viewId);
        if (text != null && !TextUtils.isEmpty(text)) {

            // For example, "12.00" becomes "12". replace removes every ".00" in the string, not
            // only the last one.
            if (text.endsWith(".00")) {
                text = text.replace(".00", "");
            }

            // "5.000" does not end with ".00", so it reaches this step and becomes "5".
            if (text.endsWith(".000")) {
                text = text.replace(".000", "");
            }

            tv.setText(text);
        }
        return this;
    }

    public TextView getTextView(int ViewId) {
        TextView tv = getView(ViewId);
        return tv;
    }

    public List<TextView> getTextViews(int[] ViewIds) {
        List<TextView> tvs = new ArrayList<TextView>();
        for (int id : ViewIds) {
            TextView tv = getView(id);
            tvs.add(tv);
        }
        return tvs;
    }

    // 获取view宽度
    public int getViewWidth(int Viewid) {
        View v = getView(Viewid);
        return v.getMeasuredWidth();
    }

    /**
     * 纯本地设置图片
     *
     * @param imageId
     * @param context
     * @param img     res下的图片id
     * @return
     */
    public CustomViewHolder setImage(int imageId, Context context, int img) {
        ImageView iv = getView(imageId);
        iv.setImageDrawable(context.getResources().getDrawable(img));
        return this;
    }


    /**
     * 设置图片
     *
     * @param context
     * @param url
     * @return
     */
    public CustomViewHolder setImage(int imageId, Context context, String url) {
        ImageView iv = getView(imageId);
        if (StringUtils.useful(url))
            GlideUtils.loadIntoUseFitWidth(context, url, iv);
        return this;
    }

    /**
     * 设置图片
     *
     * @param context
     * @param url
     * @param imgError 占位图
     * @return
     */
    public CustomViewHolder setImage(int imageId, Context context, String url, int imgError) {
        ImageView iv = getView(imageId);
        GlideUtils.loadIntoUseFitWidth(context, url, imgError, iv);
        return this;
    }


    // recycleview,
    public CustomViewHolder setRecyclerView(Context mcontext, RecyclerView v, boolean addDivider) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        v.setLayoutManager(linearLayoutManager);
        // Fixed size means changes to the adapter's contents do not resize the RecyclerView
        // itself.
        v.setHasFixedSize(true);
        v.setNestedScrollingEnabled(false);
        v.setLayoutManager(linearLayoutManager);
        // Each call with addDivider true adds another divider decoration to the same RecyclerView.
        if (addDivider)
            v.addItemDecoration(new DividerItemDecoration(mcontext, DividerItemDecoration.VERTICAL));
        return this;
    }


    /**
     * 设置imageview的布局参数
     *
     * @param ViewId
     * @param params
     * @return
     */
    public CustomViewHolder setImageLayoutParams(int ViewId, LinearLayout.LayoutParams params) {
        // The params are applied as given, so the ImageView's parent must accept
        // LinearLayout.LayoutParams.
        ImageView iv = getView(ViewId);
        iv.setLayoutParams(params);
        return this;
    }
}
