/*
 * Hosts the four bottom-tab pages and a scan button in one activity. doBusiness runs from
 * Base0Activity.onCreate once views are injected. It wires the tab clicks, fills the icon and
 * label lists in tab order and then builds the fragments. Every tab change, whether from a click
 * or from an EventBus event, goes through switchFragentByIndex, which shows one fragment, hides
 * the rest and marks the matching icon and label as selected. Tabs 2 and 3 need a usable
 * MyApplication.token, and the scan button starts CaptureActivity for a result that
 * onActivityResult shows as a toast.
 */
package ljt.com.ypsq.ui.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.event.MainFragmentEvent;
import ljt.com.ypsq.model.fxw.bean.MainPageBean;
import ljt.com.ypsq.model.fxw.bean.VersionBean;
import ljt.com.ypsq.model.fxw.version.VersionPresenter;
import ljt.com.ypsq.ui.act.bas.Base0Activity;
import ljt.com.ypsq.ui.act.ypsq.GoodsMessageActivity;
import ljt.com.ypsq.ui.act.ypsq.LoginActivity;
import ljt.com.ypsq.ui.fragment.GoodsCarFragment;
import ljt.com.ypsq.ui.fragment.GoodsLibFragment;
import ljt.com.ypsq.ui.fragment.Home0Fragment;
import ljt.com.ypsq.ui.fragment.My0Fragment;
import ljt.com.ypsq.ui.fragment.bas.Base0Fragment;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.MyPermissionUtil;
import ljt.com.ypsq.utils.StringUtils;
import ljt.zyzy.com.zxinglibrary.android.CaptureActivity;

public class aMainActivity extends Base0Activity {

    @ViewInject(R.id.ll_home)
    private LinearLayout ll_home;

    @ViewInject(R.id.ll_lib)
    private LinearLayout ll_lib;

    @ViewInject(R.id.ll_goods_car)
    private LinearLayout ll_goods_car;

    @ViewInject(R.id.ll_me)
    private LinearLayout ll_me;

    @ViewInject(R.id.iv_home)
    private ImageView iv_home;

    @ViewInject(R.id.iv_lib)
    private ImageView iv_lib;

    @ViewInject(R.id.iv_goods_car)
    private ImageView iv_goods_car;

    @ViewInject(R.id.iv_me)
    private ImageView iv_me;

    @ViewInject(R.id.tv_home)
    private TextView tv_home;

    @ViewInject(R.id.tv_lib)
    private TextView tv_lib;

    @ViewInject(R.id.tv_goods_car)
    private TextView tv_goods_car;

    @ViewInject(R.id.tv_me)
    private TextView tv_me;

    @ViewInject(R.id.ll_center)
    private LinearLayout ll_center;

    /**
     * The index order here (home 0, lib 1, car 2, me 3) must match textViewList and imageViewList,
     * because switchFragentByIndex uses one index for all three lists.
     */
    private LinkedList<Base0Fragment> listFragments = new LinkedList<>();
    private List<TextView> textViewList = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();


    /**
     * -1 means no tab is shown yet, so the first switchFragentByIndex call never takes the
     * refresh-only branch.
     */
    private int currentItem = -1;

    private FragmentManager manager;
    private Home0Fragment homeFragment;
    private My0Fragment my0Fragment;
    private GoodsLibFragment goodsLibFragment;
    private GoodsCarFragment goodsCarFragment;

    private VersionPresenter versionPresenter;





    /**
     * 初始化fragment
     */
    private void initFragment() {

        goodsLibFragment = new GoodsLibFragment();
        goodsCarFragment = new GoodsCarFragment();
        my0Fragment = new My0Fragment();
        homeFragment = new Home0Fragment();



        listFragments.add(homeFragment);
        listFragments.add(goodsLibFragment);
        listFragments.add(goodsCarFragment);
        listFragments.add(my0Fragment);

        manager = getSupportFragmentManager();
        // All four fragments go into the same container R.id.fl and start out visible. The add
        // order does not matter, because switchFragentByIndex(0) right after this hides every
        // fragment except home.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(R.id.fl, goodsLibFragment);
        fragmentTransaction.add(R.id.fl, goodsCarFragment);
        fragmentTransaction.add(R.id.fl, my0Fragment);
        fragmentTransaction.add(R.id.fl, homeFragment);

        fragmentTransaction.commitAllowingStateLoss();

        // Needs textViewList and imageViewList already filled, which is why doBusiness fills them
        // before it calls initFragment.
        switchFragentByIndex(0);
    }


    private void isUpdate(VersionBean versionBean) {
        // Only the value "1" triggers the storage permission request. toSetPermission sends the
        // user to the system settings screen, and the other two callbacks do nothing.
        if(versionBean.getIsreplace().equals("1")){

            MyPermissionUtil.requestSTORAGE(new MyPermissionUtil.IPermissionListener() {
                @Override
                public void allowPermission() {
                }
                @Override
                public void toSetPermission() {
                    CommonUtils.goToSetting(aMainActivity.this);
                }

                @Override
                public void noAllowPermission() {

                }

            });
        }
    }


    /**
     * A null or empty url returns without doing anything. Any exception from parsing or starting
     * the view intent is caught and printed, so a failed launch is silent.
     */
    private static void launchAppDetail(String url, Context context) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 切换fragment
     */
    private void switchFragentByIndex(int currentItem) {

        //未登录切换页面跳转
        if (!StringUtils.useful(MyApplication.token) && (currentItem ==3 || currentItem == 2)) {
            // Tabs 2 and 3 open LoginActivity instead when the MyApplication.token check fails.
            // currentItem is left unchanged, so the previous tab stays shown.
            LoginActivity.lunchActivity(aMainActivity.this);
            return;
        }

        // Tapping the tab already shown only reloads its page and starts no new transaction.
        // Example: while tab 1 is shown, tapping ll_lib calls refreshPage on goodsLibFragment and
        // returns.
        if (this.currentItem == currentItem) {
            listFragments.get(currentItem).refreshPage();
            return;
        }

        FragmentTransaction transaction = manager.beginTransaction();

        // The index must be 0 to 3. The loop shows the chosen fragment and hides all others, and
        // the selected state on each icon and label drives how they look.
        for (int i = 0; i < listFragments.size(); i++) {
            if (i == currentItem) {
                transaction.show(listFragments.get(currentItem));
                imageViewList.get(i).setSelected(true);
                textViewList.get(i).setSelected(true);
            } else {
                transaction.hide(listFragments.get(i));
                imageViewList.get(i).setSelected(false);
                textViewList.get(i).setSelected(false);
            }
        }
        transaction.commitAllowingStateLoss();

        // The newly shown page is refreshed on every switch. currentItem is then stored so the
        // next call can spot a repeat tap.
        listFragments.get(currentItem).refreshPage();

        this.currentItem = currentItem;
    }


    @Override
    public View baseLayout() {
        // Inflated with no parent; Base0Activity.onCreate passes this view to setContentView.
        return LayoutInflater.from(this).inflate(R.layout.activity_main, null);
    }

    @Override
    public void initRefreshView(Bundle savedInstanceState) {

    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both.
        EventBus.getDefault().register(this);
        // These clicks go to Base0Activity.onClick, which drops taps within 400 ms of the last
        // accepted one before calling widgetClick.
        ll_home.setOnClickListener(this);
        ll_lib.setOnClickListener(this);
        ll_goods_car.setOnClickListener(this);
        ll_center.setOnClickListener(this);
        ll_me.setOnClickListener(this);

        textViewList.add(tv_home);
        textViewList.add(tv_lib);
        textViewList.add(tv_goods_car);
        textViewList.add(tv_me);

        imageViewList.add(iv_home);
        imageViewList.add(iv_lib);
        imageViewList.add(iv_goods_car);
        imageViewList.add(iv_me);


        initFragment();
    }


    public void update(){
        // The channel meta-data picks a market app package through MyApplication. When that gives
        // an empty result, the intent gets no package and the system picks a handler for the
        // market URI.
        String channel = MyApplication.getMetaData(MyApplication.context,"UMENG_CHANNEL");
        CommonUtils.logUtil(channel);
        String marketPackage = MyApplication.getInstalledMarket(this, MyApplication.getMarketPackage(channel));
        String appPackage =  AppUtils.getAppPackageName();

        // Falls back to a fixed package name when AppUtils.getAppPackageName() gives null or empty.
        if(TextUtils.isEmpty(appPackage)){
            appPackage = "ljt.com.fxw";
        }


            try {
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } catch (Exception e) {
            // If starting the market intent throws, for instance when no app handles the market
            // scheme, a web detail page for the same package is opened instead through
            // launchAppDetail.
            launchAppDetail("http://android.myapp.com/myapp/detail.htm?apkName=" + appPackage,this);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                switchFragentByIndex(0);
                break;
            case R.id.ll_lib:
                switchFragentByIndex(1);
                break;
            case R.id.ll_goods_car:
                switchFragentByIndex(2);
                break;
            case R.id.ll_me:
                switchFragentByIndex(3);
                break;
            case R.id.ll_center:
                // 12345 is the request code that onActivityResult checks for the scan result.
                startActivityForResult(new Intent(this, CaptureActivity.class),12345);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 12345 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Toast.makeText(this, "扫描结果为：" + content, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any MainPageBean posted on EventBus sends the user back to the home tab. It is delivered on
     * the main thread because the fragment transaction touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFragmentPage(MainPageBean mainPageBean) {
        switchFragentByIndex(0);
    }


    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls MyApplication.backToExit(this) and returns false. Every other key goes to
        // super.onKeyDown.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            MyApplication.backToExit(this);
            return false;
        }
        else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Closes GoodsMessageActivity through MyApplication, then switches to the tab index carried by
     * the event, which must be 0 to 3. Tabs 2 and 3 still go to login when the token check fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoodsList(MainFragmentEvent event) {
        MyApplication.finishActivity(GoodsMessageActivity.class);
        switchFragentByIndex(event.getIndex());
    }
}
