/*
 * Fragment shell that inflates activity_bas_no_scroll, places the subclass's bindLayout inside its
 * content frame and wires the layout's empty view and refresh layout in initView. The refresh
 * layout starts with a Falsify header and footer colored by refreshBac. setRefresh,
 * setRefreshFooter and setRefreshLoadMore swap in a BezierCircleHeader and/or a ClassicsFooter
 * along with their listener. All of these need initView to have run, since emptyView and mRefresh
 * are assigned there.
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
 * 不可滑动
 */
public abstract class BaseNoScrollFragment extends Base0Fragment{

    public RefreshLayout mRefresh;//刷新布局
    private EmptyView emptyView;

    @Override
    public View baseLayout() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_bas_no_scroll, null);
        FrameLayout content = (FrameLayout) view.findViewById(R.id.content);
        content.addView(LayoutInflater.from(mContext).inflate(bindLayout(),
                content, false));
        return view;
    }

    @Override
    public void initView(View view) {
        // The empty view starts hidden, and its clicks go to this fragment's onClick, which passes
        // them through the 400 ms debounce to widgetClick.
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.setErrorType(EmptyView.HIDE_LAYOUT);
        mRefresh = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        emptyView.setOnLayoutClickListener(this);
        mRefresh.setRefreshHeader(new FalsifyHeader(mContext));
        mRefresh.setRefreshFooter(new FalsifyFooter(mContext));
        // Uses refreshBac, while the scrolling shells use statusColor; changing the field after
        // initView does not recolor the layout.
        mRefresh.setPrimaryColors(getResources().getColor(refreshBac));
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
