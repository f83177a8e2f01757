/*
 * Shows the user's friends in three tabs (all, verified, unverified), with three summary numbers
 * and the name of the direct referrer. initView builds the presenter and finds the label and value
 * views inside three included rows. doBusiness then wires the clicks, selects the first tab and
 * asks the presenter for data. FriendPageResult splits the friends into the tab lists and fills
 * the summary through initDate. Tapping a tab only swaps the adapter over an already split list,
 * so no request is made per tab.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.FriendsListAdapter;
import ljt.com.ypsq.model.fxw.bean.FriendsBean;
import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.model.fxw.friend.FriendPageInterface;
import ljt.com.ypsq.model.fxw.friend.FriendPagePresenter;
import ljt.com.ypsq.ui.act.bas.BaseEmptyActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.StringUtils;

public class FriendListActivity extends BaseEmptyActivity implements FriendPageInterface {

    @ViewInject(R.id.tv_all_person)
    private TextView tvAllPerson;
    @ViewInject(R.id.tv_all_bot)
    private TextView tvAllBot;

    @ViewInject(R.id.tv_shiming)
    private TextView tvshiming;
    @ViewInject(R.id.tv_shiming_bot)
    private TextView tvShiMingBot;

    @ViewInject(R.id.tv_no_shiming)
    private TextView tvNoShiMing;
    @ViewInject(R.id.tv_no_shiming_bot)
    private TextView tvNoShiMingBot;

    @ViewInject(R.id.tv_name)
    private TextView tvName;

    @ViewInject(R.id.view1)
    private View viewOne;
    @ViewInject(R.id.view2)
    private View viewTwo;
    @ViewInject(R.id.view3)
    private View viewThree;

    @ViewInject(R.id.tv_find)
    private Button bt_to_find_friend;

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    private FriendPagePresenter presenter;

    /**
     * The three lists are refilled in place on each result. AllshiMings holds every friend, and
     * the other two split it by the authentication flag.
     */
    private List<FriendsBean> AllshiMings = new ArrayList<>();
    private List<FriendsBean> shiMings = new ArrayList<>();
    private List<FriendsBean> NoshiMings = new ArrayList<>();

    /**
     * These six views sit inside the included rows viewOne to viewThree and are set only in
     * initView. Each row holds a tv_left label and a tv_right value.
     */
    private TextView tvZhiValue;
    private TextView tvZhiKey;

    private TextView tvFriendActValue;
    private TextView tvFriendActKey;

    private TextView tvAllActValue;
    private TextView tvAllActKey;


    public static void lunchFriendListActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, FriendListActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_firend_list;
    }

    @Override
    public void doBusiness(Context context) {
        super.doBusiness(context);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        tvAllPerson.setOnClickListener(this);
        tvshiming.setOnClickListener(this);
        tvNoShiMing.setOnClickListener(this);
        bt_to_find_friend.setOnClickListener(this);
        // Tab 0 is highlighted before any data arrives. The list stays empty until
        // FriendPageResult sets an adapter.
        setTabSelect(0);
        presenter.getFriendPageMessage();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", MyApplication.telephone);
        return map;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new FriendPagePresenter(this);
        setToolbarTitle("好友", R.color.black);
        setToolbarLeft(R.mipmap.launcher_back, null);

        // The ids tv_left and tv_right repeat in every row, so each lookup is scoped to its own
        // row view rather than to the activity.
        tvZhiKey = viewOne.findViewById(R.id.tv_left);
        tvZhiValue = viewOne.findViewById(R.id.tv_right);
        tvZhiKey.setText("直推人数");

        tvFriendActKey = viewTwo.findViewById(R.id.tv_left);
        tvFriendActValue = viewTwo.findViewById(R.id.tv_right);
        tvFriendActKey.setText("团队总人气");

        tvAllActKey = viewThree.findViewById(R.id.tv_left);
        tvAllActValue = viewThree.findViewById(R.id.tv_right);
        tvAllActKey.setText("小区总人气值");


        // Labels get size 12 and values size 14, each group with its own color, three views per
        // call.
        setTextViewSizeAndColor(12, R.color.act, tvZhiKey, tvFriendActKey, tvAllActKey);
        setTextViewSizeAndColor(14, R.color.colorGray, tvZhiValue, tvFriendActValue, tvAllActValue);

    }


    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_person:
                setTabSelect(0);
                showList(AllshiMings);
                break;
            case R.id.tv_shiming:
                setTabSelect(1);
                showList(shiMings);
                break;
            case R.id.tv_no_shiming:
                // The order of showList and setTabSelect does not matter here, since neither reads
                // state the other sets.
                showList(NoshiMings);
                setTabSelect(2);
                break;
            case R.id.tv_find:
                FindFriendActivity.lunchFindFriendActivity(this);
                break;
        }
    }

    /**
     * All three tabs are cleared first, so exactly one ends up selected with its underline
     * visible. An index other than 0, 1 or 2 leaves none selected.
     */
    private void setTabSelect(int i) {
        tvAllPerson.setSelected(false);
        tvAllBot.setVisibility(View.INVISIBLE);

        tvshiming.setSelected(false);
        tvShiMingBot.setVisibility(View.INVISIBLE);

        tvNoShiMing.setSelected(false);
        tvNoShiMingBot.setVisibility(View.INVISIBLE);

        switch (i) {
            case 0:
                tvAllPerson.setSelected(true);
                tvAllBot.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvshiming.setSelected(true);
                tvShiMingBot.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvNoShiMing.setSelected(true);
                tvNoShiMingBot.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A new adapter is built on every call, showing whatever the given list holds at that moment.
     */
    private void showList(List<FriendsBean> beans) {
        FriendsListAdapter adapter = new FriendsListAdapter(R.layout.item_friend, beans);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the three summary values and the referrer line from one response. Each value passes
     * through StringUtils.check before display.
     */
    private void initDate(aGsonData message) {
        tvZhiValue.setText(StringUtils.check(message.getRelation()));
        tvFriendActValue.setText(StringUtils.check(message.getMy_friend_pop()));
        tvAllActValue.setText(StringUtils.check(message.getFriend_pop()));
        tvName.setText("我的直推人:" + StringUtils.check(message.getFather()));
    }

    @Override
    public void FriendPageResult(aGsonData message) {
        // When the response has no friend list, the old lists and adapter are kept and only the
        // summary is refreshed.
        if (message.getFriendAll() != null) {
            AllshiMings.clear();
            NoshiMings.clear();
            shiMings.clear();
            AllshiMings.addAll(message.getFriendAll());
            // Any flag other than "0" counts as verified. For flags "0", "1" and "0", the result
            // is one verified friend and two unverified ones.
            for (FriendsBean bean : AllshiMings) {
                if (bean.getIsauthentication().equals("0")) {//0没实名
                    NoshiMings.add(bean);
                }else {
                    shiMings.add(bean);
                }
            }
            // The full list is shown whichever tab is highlighted at the time.
            showList(AllshiMings);
        }
        initDate(message);
    }
}
