/*
 * Hosts a subclass page inside a fixed frame that holds a refresh layout and an empty or error
 * view, with no scrolling wrapper of its own. baseLayout inflates the frame and places the layout
 * from bindLayout into its container. initRefreshView then finds the empty view and the refresh
 * layout, installs a default header and footer, and hands over to initView. The setRefresh methods
 * later swap in a visible header or footer and attach listeners, so they need mRefresh from
 * initRefreshView. Helpers also fade a toolbar as a scroll view moves and build dialogs through a
 * chain of overloads.
 */
package ljt.com.ypsq.ui.act.bas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.FalsifyFooter;
import com.scwang.smart.refresh.header.FalsifyHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import ljt.com.ypsq.R;
import ljt.com.ypsq.net.Api2;
import ljt.com.ypsq.net.ApiService;
import ljt.com.ypsq.widget.EmptyView;
import ljt.com.ypsq.widget.dialog.BaseNiceDialog;
import ljt.com.ypsq.widget.dialog.NiceDialog;
import ljt.com.ypsq.widget.dialog.ViewConvertListener;
import ljt.com.ypsq.widget.dialog.ViewHolder;

public abstract class BaseNoScrollActivity extends Base0Activity {

    /**
     * Color resource id used as the refresh layout's background; a subclass must change it before
     * initRefreshView runs, since it is read only there.
     */
    public int bacColor = R.color.base_page_bg;

    /**
     * Last scroll offset applied by the toolbar fade, capped at the fade height h.
     */
    private int mScrollY; //布局整体滑动距离

    public RefreshLayout mRefresh;
    private EmptyView emptyView;

    @Override
    public View baseLayout() {
        // The page frame is inflated without a parent; the subclass layout is inflated against
        // flContainer with attach false, so it gets FrameLayout params, and is then added by hand.
        View baseview = LayoutInflater.from(this).inflate(R.layout.activity_base_no_scroll, null);
        FrameLayout mMainLayout = (FrameLayout) baseview.findViewById(R.id.flContainer);
        View mLayoutView = LayoutInflater.from(this).inflate(bindLayout(), mMainLayout, false);

        mMainLayout.addView(mLayoutView);
        return baseview;
    }


    protected abstract int bindLayout();

    @Override
    public void initParms(Bundle parms) {
    }

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 页面无数据或错误显示页面
     */
    public void initEmptyView(int layerType) {
        // Needs initRefreshView to have run first, because emptyView is only assigned there and is
        // null before.
        emptyView.setErrorType(layerType);
    }

    @Override
    public void initRefreshView(Bundle savedInstanceState) {
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        emptyView.setErrorType(EmptyView.HIDE_LAYOUT);
        mRefresh = (RefreshLayout) findViewById(R.id.SwipLayout);
        emptyView.setOnLayoutClickListener(this);
        // Default header and footer; setRefresh, setRefreshFooter and setRefreshLoadMore replace
        // them when a subclass wants pull actions.
        mRefresh.setRefreshHeader(new FalsifyHeader(this));
        mRefresh.setRefreshFooter(new FalsifyFooter(this));
        mRefresh.setPrimaryColors(getResources().getColor(R.color.refresh_primary_no_scroll));
        // bacColor is applied here, so changing it after this call has no effect.
        mRefresh.getLayout().setBackgroundResource(bacColor);
        // Called last so the subclass sees emptyView and mRefresh already set up.
        initView(savedInstanceState);
    }


    //设置toolbar滑动背景
    public void initToolView(final View view_novice, NestedScrollView scrollView, final TextView tv_toolbar_novice, final Toolbar toolbar_novice) {
        // Fade distance: h is 170dp in pixels, so at a density of 3 it is 510px.
        final int h = SmartUtil.dp2px(170.0F);  //toolbar背景高度
        // Keeps only the RGB bits of the fade color; the alpha byte is rebuilt from the scroll
        // offset below.
        final int color = ContextCompat.getColor(getApplicationContext(), R.color.toolbar_fade) & 0x00ffffff;

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates only while the previously recorded offset was below h. Once the offset
                // reaches h, further events just record the position and leave the toolbar fully
                // opaque. The first event after scrolling back below h is skipped as well.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    tv_toolbar_novice.setAlpha(mScrollY * 1.0f / h);
                    // The alpha byte is mScrollY*255/h shifted into the top 8 bits and ORed with
                    // the RGB; with h=510 and mScrollY=255 that byte is 127, about half opaque,
                    // while the title alpha is 0.5.
                    toolbar_novice.setBackgroundColor(mScrollY * 255 / h << 24 | color);
                    view_novice.setBackgroundColor(mScrollY * 255 / h << 24 | color);
                }
                lastScrollY = scrollY;
            }
        });

        // Starts the title, toolbar and view fully transparent until the first scroll event.
        tv_toolbar_novice.setAlpha(0);
        toolbar_novice.setBackgroundColor(0);
        view_novice.setBackgroundColor(0);
    }

    /**
     * Replaces the default header with a BezierCircleHeader; the footer stays as it was.
     */
    public void setRefresh(OnRefreshListener listener) {
        mRefresh.setRefreshHeader(new BezierCircleHeader(this));
        mRefresh.setOnRefreshListener(listener);
    }

    /**
     * Replaces the default footer with a ClassicsFooter; the header stays as it was.
     */
    public void setRefreshFooter(OnLoadMoreListener listener) {
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        mRefresh.setOnLoadMoreListener(listener);
    }

    /**
     * Installs both a visible header and a visible footer, with one listener for both actions.
     */
    public void setRefreshLoadMore(OnRefreshLoadMoreListener listener) {
        mRefresh.setRefreshHeader(new BezierCircleHeader(this));
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        mRefresh.setOnRefreshLoadMoreListener(listener);
    }

    @Override
    public abstract void widgetClick(View v);

    /**
     * Delegates to Api2.getInstance() on each call.
     */
    public ApiService getApiService() {
        return Api2.getInstance().getApiService();
    }

    //弹窗
    public interface OnDialogConvertListener {
        /**
         * Receives the dialog's view holder and the dialog when its view is built, together with
         * the position passed to dialog().
         */
        void onDialog(ViewHolder holder, BaseNiceDialog dialog, int position);
    }

    /**
     * Shortest form: defaults of 40 for the margin and 300 for the height, shown at the bottom,
     * not cancelled by a touch outside.
     */
    public void dialog(final int position, final int layoutId, final OnDialogConvertListener listener) {
        dialog(position, layoutId, 40, 300, listener);
    }

    public void dialog(final int position, final int layoutId, final int w_dp, final int h_dp, final OnDialogConvertListener listener) {
        dialog(position, layoutId, w_dp, h_dp, true, listener);
    }

    public void dialog(final int position, final int layoutId, final int widthDp, final int heightDp, final boolean showBottom, final OnDialogConvertListener listener) {
        dialog(position, layoutId, widthDp, heightDp, showBottom, false, listener);
    }

    /**
     * Full form that the three overloads above end in; position is not used by the dialog itself
     * and is only passed back to the listener.
     */
    public void dialog(final int position, final int layoutId, final int widthDp, final int heightDp, final boolean showBottom, final boolean cancel_outside, final OnDialogConvertListener listener) {
        final NiceDialog niceDialog = NiceDialog.newInstance();
        niceDialog.setLayoutId(layoutId);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                listener.onDialog(holder, dialog, position);
            }
        });
        niceDialog.setShowBottom(showBottom);
        niceDialog.setOutCancel(cancel_outside);
        // widthDp goes to setMargin, not to a width setter.
        niceDialog.setMargin(widthDp);
        niceDialog.setHeight(heightDp);
        niceDialog.show(
                getSupportFragmentManager());
    }

    /**
     * Separate form, told apart from the others by the boolean in fourth place; it sets no height
     * and no outside-touch rule, leaving both to NiceDialog's own values.
     */
    public void dialog(final int position, final int layoutId, final int widthDp, final boolean showBottom, final OnDialogConvertListener listener) {
        final NiceDialog niceDialog = NiceDialog.newInstance();
        niceDialog.setLayoutId(layoutId);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                listener.onDialog(holder, dialog, position);
            }
        });
        niceDialog.setShowBottom(showBottom);
        niceDialog.setMargin(widthDp);
        niceDialog.show(
                getSupportFragmentManager());
    }

}
