/*
 * Shows one of two fixed information pages, chosen by an integer type passed through the launch
 * Bundle. lunchActivity stores the type under "type", initParms reads it back, and initView picks
 * the toolbar title, body text and image for that type. Only the values 1010 and 1011 fill the
 * page; any other type leaves the text and image as the layout defines them.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import ljt.com.ypsq.R;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;

public class StaticPageActivity extends BaseScrollActivity {


    @ViewInject(R.id.tv_content)
    private TextView tv_content;

    @ViewInject(R.id.iv_image)
    private ImageView iv_image;

    /**
     * This is the only place here that puts the "type" extra; callers must pass 1010 or 1011 for
     * the page to show content.
     */
    public static void lunchActivity(Activity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityTools.goNextActivity(activity, StaticPageActivity.class, bundle);
    }

    private int type;

    private String serverContent = "如您在使用本社区APP过程中，出现任何问题，可随时拨打我们的客服电话，获取解决方案 \n" +
            "\n" +
            "客服电话：10000000000 \n" +
            "\n" +
            "商务合作:biz@company.example";

    private String publicContent = "关注我们的微信公众号，您可以获取最新的优惠信息.\n" +"\n" +
            "您可以通过以下途径关注我们: \n" +"\n" +
            "1、搜索公众号: examplewx \n" +"\n" +
            "2、扫描二维码";

    @Override
    public void initParms(Bundle parms) {
        // getInt returns 0 when the key is absent, and 0 matches neither branch in initView.
        type = parms.getInt("type");
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_static_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // These are two separate if blocks rather than else-if, but type holds a single value, so
        // at most one of them runs.
        if (type ==1010){
            setToolbarTitle("我的客服", true);
            tv_content.setText(serverContent);
            iv_image.setImageDrawable(getResources().getDrawable(R.drawable.iv_bg_kefu));
        }

        if (type ==1011){
            setToolbarTitle("我的公众号", true);
            tv_content.setText(publicContent);
            iv_image.setImageDrawable(getResources().getDrawable(R.drawable.iv_gongzhonghao));
        }
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    public void widgetClick(View v) {

    }
}
