/*
 * Hosts a subclass page in the activity_base_stick_scroll frame, with a refresh layout and an
 * empty or error view but no bottom area. baseLayout places the view from bindLayout in
 * flContainer. initRefreshView finds the empty view and the refresh layout, installs a default
 * header and footer, and calls initView. setRefresh, setRefreshFooter and setRefreshLoadMore later
 * swap in visible ones and need mRefresh to be set.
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

public abstract class BaseStickScrollActivity extends Base0Activity {

    public RefreshLayout mRefresh;
    private EmptyView emptyView;

    @Override
    public View baseLayout() {
        View baseview = LayoutInflater.from(this).inflate(R.layout.activity_base_stick_scroll, null);
        FrameLayout mMainLayout = (FrameLayout) baseview.findViewById(R.id.flContainer);
        // Inflated against flContainer with attach false, so it gets FrameLayout params, then
        // added by hand.
        View mLayoutView = LayoutInflater.from(this).inflate(bindLayout(), mMainLayout, false);

        mMainLayout.addView(mLayoutView);
        return baseview;
    }


    protected abstract int bindLayout();


    protected abstract void initView(Bundle savedInstanceState);

    public void initEmptyView(int layerType) {
        // Valid only after initRefreshView assigns emptyView.
        emptyView.setErrorType(layerType);
    }

    @Override
    public void initRefreshView(Bundle savedInstanceState) {
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        emptyView.setErrorType(EmptyView.HIDE_LAYOUT);
        mRefresh = (RefreshLayout) findViewById(R.id.SwipLayout);
        emptyView.setOnLayoutClickListener(this);
        mRefresh.setRefreshHeader(new FalsifyHeader(this));
        mRefresh.setRefreshFooter(new FalsifyFooter(this));
        mRefresh.setPrimaryColors(getResources().getColor(R.color.refresh_primary));

        // Runs last, so the subclass sees emptyView and mRefresh set.
        initView(savedInstanceState);
    }

    public void setRefresh(OnRefreshListener listener) {
        // Unlike the footer variants, this does not reapply the primary color or the rebound
        // duration.
        mRefresh.setRefreshHeader(new BezierCircleHeader(this));
        mRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshFooter(OnLoadMoreListener listener) {
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        mRefresh.setOnLoadMoreListener(listener);
        // The primary color is reapplied so the new footer takes it, and the rebound is shortened
        // to 50 ms.
        mRefresh.setPrimaryColors(getResources().getColor(R.color.refresh_primary));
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
