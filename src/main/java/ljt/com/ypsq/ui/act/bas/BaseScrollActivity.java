/*
 * Hosts a subclass page in a frame with a refresh layout, an empty or error view and an optional
 * fixed bottom area. baseLayout fills flContainer from bindLayout and, when bindBottomLayout is
 * not 0, fills fb_layout from it. initRefreshView then finds the empty view and the refresh
 * layout, installs a default header and footer, and calls initView. The setRefresh methods swap in
 * a visible header or footer, reapply the primary color and need mRefresh to be set first.
 */
package ljt.com.ypsq.ui.act.bas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.FalsifyFooter;
import com.scwang.smart.refresh.header.FalsifyHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import ljt.com.ypsq.R;
import ljt.com.ypsq.widget.EmptyView;

public abstract class BaseScrollActivity extends Base0Activity {

    public RefreshLayout mRefresh;
    private EmptyView emptyView;

    @Override
    public View baseLayout() {
        View baseview = LayoutInflater.from(this).inflate(R.layout.activity_base_scroll, null);
        FrameLayout mMainLayout = (FrameLayout) baseview.findViewById(R.id.flContainer);
        FrameLayout fbLayout = (FrameLayout) baseview.findViewById(R.id.fb_layout);
        View mLayoutView = LayoutInflater.from(this).inflate(bindLayout(), mMainLayout, false);

        mMainLayout.addView(mLayoutView);
        // 0 means no bottom module; bindBottomLayout is called twice here, so it should return the
        // same id both times.
        if (bindBottomLayout() != 0) {
            View bLayoutView = LayoutInflater.from(this).inflate(bindBottomLayout(), fbLayout, false);
            fbLayout.addView(bLayoutView);
        }
        return baseview;
    }


    protected abstract int bindLayout();

    protected abstract int bindBottomLayout();//底部固定模块

    protected abstract void initView(Bundle savedInstanceState);

    public void initEmptyView(int layerType) {
        // Valid only after initRefreshView, which assigns emptyView.
        emptyView.setErrorType(layerType);
    }

    @Override
    public void initRefreshView(Bundle savedInstanceState) {
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        emptyView.setErrorType(EmptyView.HIDE_LAYOUT);
        mRefresh = (RefreshLayout) findViewById(R.id.SwipLayout);
        emptyView.setOnLayoutClickListener(this);
        // Default header and footer, replaced by the setRefresh methods when pull actions are
        // wanted.
        mRefresh.setRefreshHeader(new FalsifyHeader(this));
        mRefresh.setRefreshFooter(new FalsifyFooter(this));
        mRefresh.setPrimaryColors(getResources().getColor(R.color.refresh_primary));

        // Runs last, so subclass code sees emptyView and mRefresh already set.
        initView(savedInstanceState);
    }

    public void setRefresh(OnRefreshListener listener) {
        mRefresh.setRefreshHeader(new BezierCircleHeader(this));
        mRefresh.setOnRefreshListener(listener);
        // The primary color is reapplied after the new header is set, so the header takes the same
        // color.
        mRefresh.setPrimaryColors(getResources().getColor(R.color.refresh_primary));
    }

    public void setRefreshFooter(OnLoadMoreListener listener) {
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        mRefresh.setOnLoadMoreListener(listener);
        mRefresh.setPrimaryColors(getResources().getColor(R.color.refresh_primary));
        // Shortens the rebound animation to 50 ms.
        mRefresh.setReboundDuration(50);
    }

    public void setRefreshLoadMore(OnRefreshLoadMoreListener listener) {
        mRefresh.setRefreshHeader(new BezierCircleHeader(this));
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        mRefresh.setOnRefreshLoadMoreListener(listener);
        mRefresh.setPrimaryColors(getResources().getColor(R.color.refresh_primary));
        mRefresh.setReboundDuration(50);
    }

    @Override
    public abstract void widgetClick(View v);

}
