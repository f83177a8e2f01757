/*
 * Shows two vertical lists side by side, left and right, each filled by PayListAdapter from
 * TestDataUtils.getGoodsDatas() with its own item layout. initView gives both lists layout
 * managers, and doBusiness then attaches the adapters. Clicks, visibility, refresh and bundle
 * hooks do nothing.
 */
package ljt.com.ypsq.ui.fragment.fxw;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.PayListAdapter;
import ljt.com.ypsq.ui.fragment.bas.BaseEmptyFragment;
import ljt.com.ypsq.utils.TestDataUtils;

/**
 * 支付流水
 */
public class PayListFragment extends BaseEmptyFragment {

    @ViewInject(R.id.recyclerView_left)
    private RecyclerView recyclerView_left;

    @ViewInject(R.id.recyclerView_right)
    private RecyclerView recyclerView_right;

    @Override
    public void widgetClick(View v) {

    }


    @Override
    public void viewToUserVisible() {

    }

    @Override
    protected int bindLayout() {
        // This layout supplies both injected list ids.
        return R.layout.fragment_base;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_right.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void doBusiness(Context context) {
        super.doBusiness(context);
        // The two lists call getGoodsDatas separately and differ only in item layout.
        recyclerView_left.setAdapter(new PayListAdapter(R.layout.item_pay_left, TestDataUtils.getGoodsDatas()));
        recyclerView_right.setAdapter(new PayListAdapter(R.layout.item_pay_right, TestDataUtils.getGoodsDatas()));
    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }
}
