/*
 * Shows the user's invite code and lets them copy it, open a role dialog, or go on to
 * FindFriendTwoActivity. initView builds the presenter, and doBusiness then calls it. initView
 * must therefore run first, or getFindFriend is called on a null presenter. getRequestParams
 * supplies the mobile number for the request. onResultOk fills tvCode and stores the id and code
 * that the find button later passes on.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.friend.findFriend.FindFriendInterface;
import ljt.com.ypsq.model.fxw.friend.findFriend.FindFriendPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.DialogUtils;

public class FindFriendActivity extends BaseScrollActivity implements FindFriendInterface {

    @ViewInject(R.id.tv_code)
    private TextView tvCode;
    @ViewInject(R.id.tv_role)
    private TextView tvRole;
    @ViewInject(R.id.tv_copy)
    private TextView tvCopy;
    @ViewInject(R.id.tv_find)
    private TextView tvFind;

    private FindFriendPresenter presenter;

    /**
     * Both stay null until onResultOk runs, so a tap on tv_find before a result arrives passes
     * nulls to the next screen.
     */
    private String vipId;
    private String code;


    public static void lunchFindFriendActivity(Context context) {
        ActivityTools.goNextActivity(context, FindFriendActivity.class);
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_find_friend;
    }

    @Override
    public void doBusiness(Context context) {
        tvRole.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvFind.setOnClickListener(this);
        // The request starts only after the three click listeners are set, so the buttons are
        // active while the code is still loading.
        presenter.getFindFriend();
    }

    @Override
    public void dismissLoading() {

    }

    /**
     * The request carries a single "mobile" entry taken from MyApplication.telephone.
     */
    @Override
    public Map<String, Object> getRequestParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", MyApplication.telephone);
        return map;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new FindFriendPresenter(this);
        setToolbarTitle("招募好友", R.color.black);
        setToolbarLeft(R.mipmap.launcher_back, null);
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    /**
     * The shown code and the stored fields are set together. Copy reads tvCode's text, while
     * tv_find sends the stored fields.
     */
    @Override
    public void onResultOk(String id, String code) {
        tvCode.setText(code);
        this.vipId = id;
        this.code = code;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                // Copies the text currently shown. Until onResultOk has set it, that is the
                // layout's own text.
                CommonUtils.copy(tvCode.getText().toString());
                break;
            case R.id.tv_role:
                DialogUtils.showRoleDialog(getSupportFragmentManager());
                break;
            case R.id.tv_find:
                FindFriendTwoActivity.lunchFindFriendTwoActivity(this,vipId,code);
                break;
        }
    }
}
