/*
 * Displays the member id and invite code given to lunchFindFriendTwoActivity. On a tap it captures
 * the scroll view as an image and opens a share of it. initParms reads the two extras under the
 * same keys the launcher writes, and initView shows them. initView therefore depends on initParms
 * having run before it.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import ljt.com.ypsq.R;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.ScreenCaptureUtil;

public class FindFriendTwoActivity extends BaseScrollActivity {

    @ViewInject(R.id.tv_to_find)
    private TextView tvToFind;
    @ViewInject(R.id.ll_click)
    private LinearLayout llClick;
    @ViewInject(R.id.tv_vip_id)
    private TextView tv_vip_id;
    @ViewInject(R.id.scrollView)
    private NestedScrollView scrollView;


    private String id;
    private String code;

    public static void lunchFindFriendTwoActivity(Context context, String id, String code) {
        Bundle  bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("code", code);
        ActivityTools.goNextActivity(context, FindFriendTwoActivity.class, bundle);
    }

    @Override
    protected int bindLayout() {
        // Requests the storage permission group whenever the layout id is asked for. Nothing here
        // waits for or reads the outcome.
        PermissionUtils.permission("android.permission-group.STORAGE").request();
        return R.layout.activity_find_friend_two;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    public void doBusiness(Context context) {
        tvToFind.setOnClickListener(this);
        llClick.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
        id = parms.getString("id");
        code = parms.getString("code");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("招募好友", R.color.black);
        setToolbarLeft(R.mipmap.launcher_back, null);
        // A missing extra shows as the word "null", because string concatenation turns a null
        // reference into that text.
        tvToFind.setText("(邀请码："+code+")");
        tv_vip_id.setText("会员："+id);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_click:
            // Both views fall through to the same steps. The capture runs before the share, and no
            // image is passed between the two ScreenCaptureUtil calls.
            case R.id.tv_to_find:
                ScreenCaptureUtil.shootScrollView(scrollView);
                ScreenCaptureUtil.shareSingleImage(this);
                break;
        }
    }
}
