/*
 * Base for pages that supply their whole layout without a shared frame. baseLayout inflates
 * bindLayout directly, initRefreshView only forwards to initView, and click handling is an empty
 * default.
 */
package ljt.com.ypsq.ui.act.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseNullActivity extends Base0Activity {

    protected abstract int bindLayout();

    @Override
    public void initParms(Bundle parms) {
    }

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public View baseLayout() {
        // Inflated with a null parent, so the root's layout_ attributes have no parent to apply
        // them.
        return LayoutInflater.from(this).inflate(bindLayout(), null);
    }


    @Override
    public void initRefreshView(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * 设置上下拉
     *
     * @param refresh  控件
     * @param listener 回调
     */
    public void setRefreshLoadMore(SmartRefreshLayout refresh, OnRefreshLoadMoreListener listener) {
        // Takes the refresh layout as an argument because this class owns none; turns on both pull
        // directions and gives them one listener.
        refresh.setRefreshHeader(new BezierCircleHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(listener);
    }

}
