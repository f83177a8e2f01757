/*
 * Shows orders under five tabs, each backed by an OrderGoodsListFragment built for the order kind
 * (isShop) and the tab index. The launch bundle sets the order kind, which picks both the title
 * and the tab titles, and indexStart, which picks the tab selected on open.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.CommonFragmentPagerAdapter;
import ljt.com.ypsq.ui.act.bas.BaseEmptyActivity;
import ljt.com.ypsq.ui.fragment.OrderGoodsListFragment;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.YPSQDataUtils;

public class MeOrderListActivity extends BaseEmptyActivity {

    private boolean isShop;
    private int indexStart;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;
    @ViewInject(R.id.tab_layout)
    private TabLayout tab_layout;
    private List<Fragment> list = new ArrayList<>();


    public static void lunchActivity(Activity activity,boolean isShop,int indexStart){
        Bundle bundle = new Bundle();
        // The key "from" carries isShop; initParms reads it back under the same key.
        bundle.putBoolean("from",isShop);
        bundle.putInt("indexStart",indexStart);
        ActivityTools.goNextActivity(activity, MeOrderListActivity.class, bundle);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        isShop = parms.getBoolean("from");
        indexStart = parms.getInt("indexStart");
    }

    @Override
    protected int bindLayout() {
        return R.layout.viewpager_comtab;
    }

    @Override
    protected void initView(final Bundle state) {
        setToolbarTitle(isShop?"商城订单":"拼团订单",true);
        tab_layout.setVisibility(View.VISIBLE);
        setFragments();
    }


    private void setFragments() {
        String[] titles = YPSQDataUtils.getOrderListTitle(isShop);
        // The tab count is fixed at 5, so titles must have at least five entries, and indexStart
        // is expected to be between 0 and 4.
        for (int i = 0; i < 5; i++) {
            final String item = titles[i];
            list.add(OrderGoodsListFragment.initFragment(isShop,i));
            tab_layout.addTab(tab_layout.newTab().setText(item));
        }
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages and titles, replacing the
        // tabs added in the loop.
        tab_layout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(indexStart);
        // A limit of 5 keeps every other tab's fragment alive while one is shown, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void widgetClick(View v) {

    }

}
