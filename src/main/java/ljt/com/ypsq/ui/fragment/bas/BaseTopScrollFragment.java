/*
 * Fragment shell with two content slots: activity_bas_top_scroll receives the subclass's
 * bindLayout in its content frame and bindTopLayout in its top_content frame. initView hides the
 * empty view, routes its clicks to the debounced onClick and gives the refresh layout only a
 * FalsifyFooter colored by statusColor. setRefresh, setRefreshFooter and setRefreshLoadMore then
 * install a BezierCircleHeader and/or a ClassicsFooter with their listener, and all of them need
 * initView to have run first.
 */
package ljt.com.ypsq.ui.fragment.bas;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.FalsifyFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import ljt.com.ypsq.R;
import ljt.com.ypsq.widget.EmptyView;

/**
 * 空界面,滑动界面
 */
public abstract class BaseTopScrollFragment extends Base0Fragment {
    public RefreshLayout mRefresh;
    private EmptyView emptyView;

    @Override
    public View baseLayout() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_bas_top_scroll, null);
        FrameLayout content = (FrameLayout) view.findViewById(R.id.content);
        content.addView(LayoutInflater.from(mContext).inflate(bindLayout(),
                content, false));
        // The top content is inflated into its own frame, separate from the main content.
        FrameLayout top_content = (FrameLayout) view.findViewById(R.id.top_content);
        top_content.addView(LayoutInflater.from(mContext).inflate(bindTopLayout(),
                top_content, false));
        return view;
    }

    @Override
    public void initView(View view) {
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.setErrorType(EmptyView.HIDE_LAYOUT);
        mRefresh = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        emptyView.setOnLayoutClickListener(this);
        // Unlike the other scroll shells, no FalsifyHeader is set here, so the header stays as the
        // layout defines it until setRefresh or setRefreshLoadMore installs a BezierCircleHeader.
        mRefresh.setRefreshFooter(new FalsifyFooter(mContext));
        mRefresh.setPrimaryColors(getResources().getColor(statusColor));
    }

    @Override
    public abstract void widgetClick(View view);

    protected abstract int bindLayout();

    protected abstract int bindTopLayout();

    /**
     * type goes straight to EmptyView.setErrorType, for example EmptyView.HIDE_LAYOUT as used in
     * initView.
     */
    public void initEmptyView(int type) {
        emptyView.setErrorType(type);
    }

    public void setRefresh(OnRefreshListener listener) {
        mRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        mRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshFooter(OnLoadMoreListener onLoadMoreListener) {
        mRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        mRefresh.setOnLoadMoreListener(onLoadMoreListener);
    }

    public void setRefreshLoadMore(OnRefreshLoadMoreListener onLoadMoreListener) {
        mRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        mRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        mRefresh.setOnRefreshLoadMoreListener(onLoadMoreListener);
    }
}
