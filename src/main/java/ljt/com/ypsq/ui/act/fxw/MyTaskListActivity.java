/*
 * Task screen with two tabs, "all tasks" and "my treasure box". The tabs are backed by two
 * RecyclerViews in one FrameLayout, and SpainViewFlipUtil flips between them with an animation.
 * Data arrives through onTaskListResult and onBoxListResult. Tapping a child view of a task row
 * stores the task's ids in MyApplication statics, posts ShowGoodsEvent on the default EventBus and
 * closes this screen, so a subscriber can carry on with that task.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.adapter.MyBoxListAdapter;
import ljt.com.ypsq.adapter.MyTaskListAdapter;
import ljt.com.ypsq.event.ShowGoodsEvent;
import ljt.com.ypsq.model.fxw.bean.TaskBean;
import ljt.com.ypsq.model.fxw.taskList.TaskListInterface;
import ljt.com.ypsq.model.fxw.taskList.TaskListPresenter;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.anim3d.SpainViewFlipUtil;

public class MyTaskListActivity extends BaseNoScrollActivity implements TaskListInterface, OnRefreshListener {
    public static void lunchMyTaskListActivity(Context context) {
        ActivityTools.goNextActivity(context,MyTaskListActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_task_list;
    }
    @ViewInject(R.id.rv_card_list)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rv_card_list_2)
    private RecyclerView recyclerViewTwo;
    @ViewInject(R.id.frameLayout)
    private FrameLayout frameLayout;
    @ViewInject(R.id.tab_layout)
    private TabLayout tabLayout;
    private TaskListPresenter presenter;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new TaskListPresenter(this);
        setToolbarTitle("我的任务",R.color.colorff6132);
        setToolbarLeft(R.mipmap.icon_back,null);
        // The refresh is requested before the layout managers are set; the listener registered
        // next is what calls the presenter.
        mRefresh.autoRefresh();
        setRefresh(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        recyclerViewTwo.setLayoutManager(linearLayoutManager2);
        // The util gets the container and both lists. startAnimation takes no target, so
        // TabSelectListner only calls it when the wanted list is not already visible.
        flipUtil = new SpainViewFlipUtil(frameLayout,recyclerView,recyclerViewTwo);
    }
    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        tabLayout.setVisibility(View.VISIBLE);
        // Position 0 maps to recyclerView and position 1 to recyclerViewTwo in TabSelectListner.
        tabLayout.addTab(tabLayout.newTab().setText("全部任务"));
        tabLayout.addTab(tabLayout.newTab().setText("我的宝箱"));
        tabLayout.addOnTabSelectedListener(new TabSelectListner());
    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String, Object> maps = new HashMap<>();
        // Same "memberid" key and MyApplication.userId value as the trade-record screen.
        maps.put("memberid",MyApplication.userId);
        return maps;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        mRefresh.finishRefresh();
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getMyTaskList();
    }

    private SpainViewFlipUtil flipUtil;

    @Override
    public void onTaskListResult(List<TaskBean> task) {
        // A new adapter and click listener are created on each result, so the listener always
        // reads from the latest data.
        BaseQuickAdapter<TaskBean, CustomViewHolder> myTaskListAdapter = new MyTaskListAdapter(R.layout.task_list_item,task);
        recyclerView.setAdapter(myTaskListAdapter);
        myTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped child view that is already in the selected state does nothing; that
                // state is set inside MyTaskListAdapter.
                if (view.isSelected()){
                    return;
                }
                TaskBean taskBean = (TaskBean) adapter.getData().get(position);
                // Both ids are stored before the event is posted, so a subscriber reading
                // MyApplication.taskId and orderTaskId on ShowGoodsEvent sees this row's values.
                MyApplication.taskId = taskBean.getTaskid();
                MyApplication.orderTaskId = taskBean.getId();
                EventBus.getDefault().post(new ShowGoodsEvent());
                // Closes the list right after posting, which returns the user to the previous
                // screen.
                finish();
            }
        });
    }

    @Override
    public void onBoxListResult(List<TaskBean> task) {
        // The box list gets a new adapter per result with no click handling attached.
        MyBoxListAdapter myBoxListAdapter = new MyBoxListAdapter(R.layout.box_list_item,task);
        recyclerViewTwo.setAdapter(myBoxListAdapter);

    }


    class TabSelectListner implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()){
                case 0:
                    // The visibility check makes a tap on the tab already shown do nothing, so the
                    // flip always lands on this tab's list.
                    if (recyclerView.getVisibility() != View.VISIBLE) {
                        KeyboardUtils.hideSoftInput(tabLayout);
                        // The animation starts 60 ms after KeyboardUtils.hideSoftInput(tabLayout) instead of at once.
                        CommonUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                flipUtil.startAnimation();
                            }
                        }, 60);

                    }
                    break;
                case 1:
                    if (recyclerViewTwo.getVisibility() != View.VISIBLE) {
                        KeyboardUtils.hideSoftInput(tabLayout);
                        // Same 60 ms delay after hiding the keyboard as in case 0.
                        CommonUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                flipUtil.startAnimation();
                            }
                        }, 60);

                    }
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
