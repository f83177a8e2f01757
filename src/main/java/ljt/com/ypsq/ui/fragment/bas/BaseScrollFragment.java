/*
 * Scrolling fragment shell that inflates activity_bas_scroll, places the subclass's bindLayout
 * inside its content frame and wires the empty view and refresh layout in initView. The refresh
 * layout starts with a Falsify header and footer colored by statusColor. setRefresh,
 * setRefreshFooter and setRefreshLoadMore replace them with a BezierCircleHeader and/or a
 * ClassicsFooter and attach the listener. Each of these needs initView to have run, since
 * emptyView and mRefresh are assigned there.
 */
package ljt.com.ypsq.ui.fragment.bas;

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

/**
 * 可滑动
 */
public abstract class BaseScrollFragment extends Base0Fragment {
    public RefreshLayout mRefresh;
    private EmptyView emptyView;

    @Override
    public View baseLayout() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_bas_scroll, null);
        FrameLayout content = (FrameLayout) view.findViewById(R.id.content);
        content.addView(LayoutInflater.from(mContext).inflate(bindLayout(),
                content, false));
        return view;
    }

    @Override
    public void initView(View view) {
        // The empty view starts hidden, and its clicks are routed through this fragment's
        // debounced onClick to widgetClick.
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.setErrorType(EmptyView.HIDE_LAYOUT);
        mRefresh = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        emptyView.setOnLayoutClickListener(this);
        mRefresh.setRefreshHeader(new FalsifyHeader(mContext));
        mRefresh.setRefreshFooter(new FalsifyFooter(mContext));
        // Colored from statusColor at initView time; later changes to statusColor do not recolor
        // the layout.
        mRefresh.setPrimaryColors(getResources().getColor(statusColor));
    }

    @Override
    public abstract void widgetClick(View view);

    protected abstract int bindLayout();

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
