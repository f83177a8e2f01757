/*
 * Drives a task-center screen that shows the user's balance and activity, a daily check-in row, a
 * two-step task progress card and a list of exclusive tasks, all filled from one page request.
 * Each resume, pull-to-refresh or successful action calls presenter.getTaskCenterPage, and
 * onTaskCenterPage hands the response's four parts to their update methods. The get…Params methods
 * build request maps from fields set by earlier steps: checkinId comes from the last page load and
 * taskId from the task dialog's click callback. The check-in and claim requests reload the whole
 * page when they succeed.
 */
package ljt.com.ypsq.ui.fragment.fxw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import ljt.com.ypsq.adapter.BaoXiangTaskListAdapter;
import ljt.com.ypsq.adapter.SignDayListAdapter;
import ljt.com.ypsq.model.fxw.bean.MainPageBean;
import ljt.com.ypsq.model.fxw.bean.PersionalTask;
import ljt.com.ypsq.model.fxw.bean.SignDayBean;
import ljt.com.ypsq.model.fxw.bean.TaskBean;
import ljt.com.ypsq.model.fxw.bean.UserMessageBean;
import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.model.fxw.taskCenter.TaskCenterInterface;
import ljt.com.ypsq.model.fxw.taskCenter.TaskCenterPresenter;
import ljt.com.ypsq.ui.act.fxw.FindFriendActivity;
import ljt.com.ypsq.ui.act.fxw.MyTaskListActivity;
import ljt.com.ypsq.ui.act.fxw.PersionalMessageActivity;
import ljt.com.ypsq.ui.fragment.bas.BaseScrollFragment;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.DialogUtils;
import ljt.com.ypsq.utils.StringUtils;
import ljt.com.ypsq.widget.TextProgressBar;

public class TaskCenterFragment extends BaseScrollFragment implements TaskCenterInterface, OnRefreshListener, DialogUtils.IClickResultListener {

    @ViewInject(R.id.ll_content_my_task)
    private LinearLayout ll_content_my_task;//总布局

    @ViewInject(R.id.tv_bi)
    private TextView tvBi;//拿取到的蝌蚪
    @ViewInject(R.id.tv_yuan)
    private TextView tvyuan;//蝌蚪对应的rmb

    @ViewInject(R.id.tv_pro_one)
    private TextProgressBar tvProOne;//任务一进度

    @ViewInject(R.id.bt_one)
    private Button btOne;//任务一领取

    @ViewInject(R.id.tv_name_one)
    private TextView tvNameOne;//任务一描述

    @ViewInject(R.id.tv_pro_two)
    private TextProgressBar tvProTwo;//任务二进度

    @ViewInject(R.id.bt_two)
    private Button btTwo;//任务二领取

    @ViewInject(R.id.tv_name_two)
    private TextView tvNameTwo;//任务二描述

    @ViewInject(R.id.iv_to_find_friend)
    private ImageView iv_to_find_friend;//找朋友

    @ViewInject(R.id.sign_contener)
    private LinearLayout signContener;//签到总布局

    @ViewInject(R.id.tv_sign_get)
    private TextView tvSignGet;//签到提示

    @ViewInject(R.id.bt_sign)
    private Button btSign;//签到按钮

    @ViewInject(R.id.sign_rv)
    private RecyclerView signRV;//签到天数任务列表
    @ViewInject(R.id.ll_boss_finish_message)
    private LinearLayout llSFCOntent;//身份认证


    @ViewInject(R.id.bt_finishMessage)
    private Button btFinishMessage;//身份认证按钮
    /**
     * True only after a page load reported today's check-in status as 0; a status other than 0, 1
     * or 2 leaves the previous value in place.
     */
    private boolean canSign;//是否可签到
    /**
     * Taken from the last sign-in info and sent by getSignTodayParams; stays null until a page
     * load includes sign-in info.
     */
    private String checkinId;//签到id

    @ViewInject(R.id.zs_rv)
    private RecyclerView zsRV;//专属任务

    /**
     * Stays -1 until the task dialog calls click(int), which sets it just before
     * presenter.buyTask.
     */
    private int taskId = -1;//点击领取任务的id

    @ViewInject(R.id.tv_WBNum)
    private TextView tvWBNum;//蝌蚪数量

    @ViewInject(R.id.tv_actum)
    private TextView tvActum;//活跃度

    @ViewInject(R.id.ll_my_task_list)
    private View llMyTaskList;//我的任务列表

    private TaskCenterPresenter presenter;
    /**
     * Task and order ids of the first task-progress entry, saved by updateMyTaskList, handed to
     * MyApplication when either claim button is clicked, then cleared.
     */
    private String MyTaskToFiId = null;
    private String MyOrderTaskToFiId = null;

    @Override
    public int bindLayout() {
        return R.layout.fragment_task_center;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        statusColor = R.color.colorTeal;
        super.initView(view);
        // Created here, so any refresh before initView has run would find no presenter.
        presenter = new TaskCenterPresenter(this);
        setStatusColor(R.color.colorTeal, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Sign days scroll sideways; nested scrolling is turned off on both lists so they do not
        // take part in the enclosing view's nested scroll.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signRV.setLayoutManager(layoutManager);
        signRV.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        zsRV.setLayoutManager(layoutManager2);
        zsRV.setNestedScrollingEnabled(false);
        addListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires only for the task list screen opened with request code 1001 and a result code of
        // 1020; posting a "home" MainPageBean asks listeners to switch to the home page.
        if (requestCode == 1001 && resultCode == 1020) {
            EventBus.getDefault().post(new MainPageBean("home"));
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        setRefresh(this);

        // The two claim buttons get their listeners here, while the other clickable views get
        // theirs in addListener during initView.
        btOne.setOnClickListener(this);
        btTwo.setOnClickListener(this);
    }

    private void addListener() {
        btSign.setOnClickListener(this);
        llMyTaskList.setOnClickListener(this);
        btFinishMessage.setOnClickListener(this);
        iv_to_find_friend.setOnClickListener(this);
        btFinishMessage.setText("去完善");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bt_finishMessage:
                PersionalMessageActivity.lunchPersionalMessageActivity(getActivity());
                break;
            case R.id.bt_one:
            case R.id.bt_two:
                // Passes unless both buttons are selected. For example, task one status "1" and
                // task two status "0" leave btTwo unselected, so the ids are handed over. After
                // this they are null until the next page load, so a second click hands over nulls.
                if (!btOne.isSelected() || !btTwo.isSelected()) {
                    MyApplication.taskId = MyTaskToFiId;
                    MyApplication.orderTaskId = MyOrderTaskToFiId;
                    MyTaskToFiId = null;
                    MyOrderTaskToFiId = null;
                    EventBus.getDefault().post(new MainPageBean("home"));
                }
                break;
            case R.id.bt_sign:
                // Both checks must pass; only status 0 in updateSignView leaves the button
                // unselected and canSign true.
                if (!btSign.isSelected() && canSign) {
                    presenter.signToday();
                }
                break;
            case R.id.ll_my_task_list:
                // Request code 1001 is the one onActivityResult checks for.
                ActivityTools.goNextActivityForResult(getActivity(), MyTaskListActivity.class, null, 1001);
                break;
            case R.id.iv_to_find_friend:
                FindFriendActivity.lunchFindFriendActivity(getActivity());
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.getTaskCenterPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mIsFirstLoad is cleared only when a page arrives, so until a load succeeds each resume
        // uses autoRefresh, which shows the header animation and fires the refresh listener; later
        // resumes reload without the animation.
        if (mIsFirstLoad) {
            mRefresh.autoRefresh();
        } else {
            onRefresh(mRefresh);
        }
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void dismissLoading() {
        // Stops the refresh header once the presenter finishes a request.
        mRefresh.finishRefresh();
    }

    @Override
    public void refreshPage() {
        if (mIsPrepare) {
            mRefresh.autoRefresh();
        }
    }

    @Override
    public void viewToUserVisible() {
        presenter.getTaskCenterPage();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public Map<String, Object> getTaskCenterParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberid", MyApplication.userId);
        return params;
    }

    @Override
    public void onTaskCenterPage(aGsonData gsonData) {
        // Later resumes then reload quietly instead of through autoRefresh.
        mIsFirstLoad = false;
        updateTopView(gsonData.getMemberinfo());
        updateSignView(gsonData.getSignininfo());
        updateMyTaskList(gsonData.getTaskprogress());
        persionalTask(gsonData.getExclusivetask());
    }


    private void updateMyTaskList(List<TaskBean> taskprogress) {
        // Only the first entry is shown; a null or empty list hides the whole card.
        if (taskprogress != null && taskprogress.size() > 0) {
            ll_content_my_task.setVisibility(View.VISIBLE);
            TaskBean bean = taskprogress.get(0);
            tvBi.setText(StringUtils.check(bean.getIncome()) + "个");
            tvyuan.setText("(" + StringUtils.check(bean.getReward_money()) + "元)");
            // Needed and finished counts arrive as strings and are parsed to ints for the bar's
            // max and progress.
            tvProOne.setMax(Integer.valueOf(bean.getTaskoneneednum()));
            tvProOne.setProgress(Integer.valueOf(bean.getTaskonefinishnum()));
            // Status "1" marks the button selected, and widgetClick ignores clicks once both
            // buttons are selected.
            btOne.setSelected(bean.getTaskonestatus().equals("1"));
            tvNameOne.setText(StringUtils.check(bean.getTaskoneinfo()));
            tvProTwo.setMax(Integer.valueOf(bean.getTasktwoneednum()));
            tvProTwo.setProgress(Integer.valueOf(bean.getTasktwofinishnum()));
            btTwo.setSelected(bean.getTasktwostatus().equals("1"));
            tvNameTwo.setText(StringUtils.check(bean.getTasktwoinfo()));
            // Saved here so a claim click can hand these ids to MyApplication.
            MyTaskToFiId = bean.getTaskid();
            MyOrderTaskToFiId = bean.getId();
        } else {
            ll_content_my_task.setVisibility(View.GONE);
        }
    }

    //专属任务，未实名认证时提示去认证
    private void persionalTask(PersionalTask exclusivetask) {
        // With no exclusive task data the section keeps whatever the previous load put there.
        if (exclusivetask != null) {
            // Any status other than "1" shows the identity section and also opens the tip dialog,
            // so each reload of an unverified user shows the dialog again.
            llSFCOntent.setVisibility(exclusivetask.getAuthenticationstatus().equals("1") ? View.GONE : View.VISIBLE);
            if (!exclusivetask.getAuthenticationstatus().equals("1")) {
                DialogUtils.showTipsDialog(getFragmentManager(), 1, "温馨提示", "请实名认证，开启您得新手任务。", "去实名", new DialogUtils.IClickResultListener() {
                    @Override
                    public void click(int taskId) {
                        PersionalMessageActivity.lunchPersionalMessageActivity(getActivity());
                    }
                });

            }
            exclusivetask.getInvitecode();
            // A new adapter is built on every load, replacing the previous list.
            BaoXiangTaskListAdapter adapter = new BaoXiangTaskListAdapter(R.layout.item_zsrv_adapter, exclusivetask.getTask());
            zsRV.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Selected child views are ignored; otherwise the task dialog opens with this
                    // fragment as its listener, and its click(int) starts the claim.
                    if (!view.isSelected()) {
                        DialogUtils.showTaskDialog(getFragmentManager(), (TaskBean) adapter.getData().get(position), TaskCenterFragment.this,
                                getActivity());
                    }
                }
            });

        }
    }

    private void updateSignView(SignDayBean signininfo) {
        if (signininfo != null) {
            signContener.setVisibility(View.VISIBLE);
            // Status 0 allows check-in, 1 means done today and 2 means the check-in task has
            // ended; other values leave text, button and canSign unchanged, but the id and day
            // list below are still refreshed.
            if (signininfo.getIstodaysignin() == 0) {
                tvSignGet.setText("今日签到可得" + signininfo.getReward_currency() + "蝌蚪");
                btSign.setText("签到");
                btSign.setSelected(false);
                canSign = true;
            } else if (signininfo.getIstodaysignin() == 1) {
                tvSignGet.setText("今日签到已得" + signininfo.getReward_currency() + "蝌蚪");
                btSign.setText("已签到");
                btSign.setSelected(true);
                canSign = false;
            } else if (signininfo.getIstodaysignin() == 2) {
                tvSignGet.setText("签到任务已结束");
                btSign.setText("已结束");
                btSign.setSelected(true);
                canSign = false;
            }
            checkinId = signininfo.getCheckinid();
            SignDayListAdapter adapter = new SignDayListAdapter(R.layout.item_day_adapter, signininfo.getSignin_details());
            signRV.setAdapter(adapter);
        } else {
            // Without sign-in info the container is hidden and the prompt text, when tapped, opens
            // the personal message screen.
            signContener.setVisibility(View.GONE);
            tvSignGet.setText("完善身份信息，领取签到任务");
            tvSignGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersionalMessageActivity.lunchPersionalMessageActivity(getActivity());
                }
            });
        }
    }

    private void updateTopView(UserMessageBean memberinfo) {
        // A null memberinfo leaves the balance and activity from the last load on screen.
        if (memberinfo != null) {
            tvWBNum.setText(StringUtils.handleDoubleEnd0(memberinfo.getTadpole()));
            tvActum.setText(StringUtils.check(memberinfo.getPopularity()));
        }
    }

    @Override
    public Map<String, Object> getBuyTaskParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberid", MyApplication.userId);
        // The id comes from the last dialog click; it is -1 if no dialog click has happened.
        params.put("taskid", taskId);
        return params;
    }

    @Override
    public void onBuyTaskResult() {
        CommonUtils.showToast(getActivity(), "领取成功");
        // Reloads the page so the claimed task and new balance appear.
        onRefresh(mRefresh);
    }

    @Override
    public Map<String, Object> getSignTodayParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("checkinid", checkinId);
        params.put("memberid", MyApplication.userId);
        return params;
    }

    @Override
    public void onSignTodayResult() {
        // Reloads so the check-in state and reward text switch to the signed-in form.
        onRefresh(mRefresh);
    }

    @Override
    public void click(int taskId) {
        // Stored before buyTask so getBuyTaskParams puts this id in the request.
        this.taskId = taskId;
        presenter.buyTask();
    }
}
