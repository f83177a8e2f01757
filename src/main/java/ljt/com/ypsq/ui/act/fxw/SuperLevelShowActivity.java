/*
 * Shows a list of master-level entries for the signed-in user. DoBusiness asks DaRenPresenter for
 * the data, keyed by the phone number in getRequestParams. OnResult builds a SuperLevelListAdapter
 * from the master list, the master count minus one, and three member figures.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.SuperLevelListAdapter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.model.fxw.daren.DaRenInterface;
import ljt.com.ypsq.model.fxw.daren.DaRenPresenter;
import ljt.com.ypsq.ui.act.bas.BaseEmptyActivity;
import ljt.com.ypsq.utils.ActivityTools;

/**达人
*/
public class SuperLevelShowActivity extends BaseEmptyActivity implements DaRenInterface {
    @ViewInject(R.id.rl_content)
    private RecyclerView recyclerView;
    /**
     * Created in initView, so it exists before doBusiness calls getDaRenMessage.
     */
    private DaRenPresenter presenter;

    /**启动此页面
     * @param mContext
     */
    public static void lunchSuperLevelShowActivity(Context mContext){
        ActivityTools.goNextActivity(mContext, SuperLevelShowActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_superlevel_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is built before doBusiness runs, because doBusiness uses it straight away.
        presenter = new DaRenPresenter(this);
        setToolbarTitle("达人", R.color.bg_material_6);
        setToolbarLeft(R.drawable.back_black,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The layout manager is set here once; onResult only swaps the adapter.
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // The base doBusiness runs first, then the data request.
        presenter.getDaRenMessage();
    }

    @Override
    public Map<String, Object> getRequestParams() {
        Map<String, Object> map = new HashMap<>();
        // The request is keyed by MyApplication.telephone under "mobile".
        map.put("mobile", MyApplication.telephone);
        return map;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int status, String appcode, String errormsg) {

    }


    @Override
    public void onResult(aGsonData data) {
        // The masterPeople value is converted with Integer.valueOf and lowered by one before it
        // reaches the adapter, so for example 3 becomes 2.
        SuperLevelListAdapter adapter = new SuperLevelListAdapter(R.layout.item_superlevel_show,
                data.getMaster(),this,Integer.valueOf(data.getMasterPeople())-1);
        // The three member figures are set before setAdapter, so they are in place when the rows
        // are first bound.
        adapter.setMessage(data.getMember_DirectFriend(), data.getMember_CommunityPopularity(),data.getMember_TeamPopularity());
        // Each result replaces the whole adapter.
        recyclerView.setAdapter(adapter);
    }
}
