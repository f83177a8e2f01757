/*
 * Keeps two TabLayouts on the same selected position and reports each change to one callback. It
 * also reacts to NestedScrollView scrolling by comparing the scroll offset with a reference view's
 * top. One scroll helper toggles a sticky view's visibility directly, the other passes a show/hide
 * flag to a callback, and a last helper smooth-scrolls to a view. setOnScrollChangeListener keeps
 * a single listener, so calling both scroll helpers on the same view leaves only the later one
 * active.
 */
package ljt.com.ypsq.utils;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

/**
 * @类名： 绑定增加 两个 tab 点击位置一致的改变
 */
public class ViewListenerUtils {
    /**
     * @param tab1 标签一
     * @param tab2 标签二
     * @param listener 右侧tab点击联动 tab 点击事件的回掉
     */
    public static void bindTwoTabLayoutListener(TabLayout tab1,TabLayout tab2, ITabClickPositionSelectListener listener){
        tab1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabAt) {
                int position = tabAt.getPosition();
                if (tab2==null || tab2.getTabAt(position)==null)return;
                // Selecting tab2 fires tab2's own listener at once, and there tab1 is already
                // selected at this position. That handler therefore returns without selecting
                // back, which stops an endless echo and makes the callback run once per change.
                if (!tab2.getTabAt(position).isSelected()){
                    tab2.getTabAt(position).select();
                    if (listener!=null){
                        listener.tabSelectPosition(position);
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tab2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabAt) {
                int position = tabAt.getPosition();
                // Mirrors tab1's handler; a position missing in the other layout is ignored, so
                // layouts with different tab counts only sync the positions they share.
                if (tab1 == null || tab1.getTabAt(position) == null) return;
                if (!tab1.getTabAt(position).isSelected()) {
                    tab1.getTabAt(position).select();
                    if (listener != null) {
                        listener.tabSelectPosition(position);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public interface ITabClickPositionSelectListener{
        void tabSelectPosition(int position);
    }


    /**
     * 主页 滚动监听： 滚动时  上侧栏目一点点 出现
     * @param scrollView 滚动的 scrollView nestedScrollView
     * @param tabLayout 当前
     * @param stickTabLayout 菜单tab
     */
    public static void homeScrollListener(NestedScrollView scrollView,View tabLayout,View stickTabLayout){
        //滑动超过 tab 才显示出来 根据 滚动高度 来实现
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is the new scroll Y and oldScrollY the previous one. getTop is measured in
                // tabLayout's parent, so the comparison holds only when that parent is the
                // scrolled content.
                int y = tabLayout.getTop();
                int dY = scrollY - oldScrollY;
                // Only a downward scroll at or past the tab's top shows the sticky view, and only
                // an upward scroll at or above it hides it. With the top at 400, moving from 380
                // to 420 shows it, moving from 420 to 390 hides it, and a dY of zero changes
                // nothing.
                if (dY>0){
                    if (scrollY >=y ){
                        stickTabLayout.setVisibility(View.VISIBLE);
                    }
                }

                if (dY<0){
                    if (scrollY <= y ){
                        // INVISIBLE keeps the sticky view's space in the layout, unlike GONE.
                        stickTabLayout.setVisibility(View.INVISIBLE);
                    }
                }
                CommonUtils.logUtil("tabLayout="+y+"\nscrollView="+scrollY);


            }
        });

    }

    public static void setScrollListenerOf(NestedScrollView scrollView, View tabLayout, IScrollListenerToChange iScrollListenerToChange){
        //滑动超过 tab 时回调 根据 滚动高度 来实现
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int y = tabLayout.getTop();
                int dY = scrollY - oldScrollY;
                // Same thresholds as homeScrollListener, but true or false is passed on instead.
                // The callback may get the same value on many consecutive scroll events.
                if (dY>0){
                    if (scrollY >=y ){
                        iScrollListenerToChange.changeViews(true);
                    }
                }

                if (dY<0){
                    if (scrollY <= y ){
                        iScrollListenerToChange.changeViews(false);
                    }
                }
                CommonUtils.logUtil("tabLayout="+y+"\nscrollView="+scrollY);


            }
        });

    }


    public interface IScrollListenerToChange {
        void changeViews(boolean isToVisable);
    }

    /**
     * 滚动到某个 view
     * @param toView 需要滚动到的view
     */
    public static void scrollToView(NestedScrollView scrollView,View toView){
        //偏移10
        int top = toView.getTop() - 10;
        // getTop is in the parent's coordinates, so the target matches a scroll offset only when
        // toView's parent is the scrolled content.
        scrollView.smoothScrollTo(0,top);
    }
}
