/*
 * Base activity that fixes the start-up order for its subclasses and offers chained helpers for
 * the toolbar, status bar, refresh layouts and navigation. onCreate calls the abstract hooks in a
 * set order: initParms with the intent extras, setContentView with baseLayout, orientation,
 * ViewUtils.inject for @ViewInject fields, initRefreshView, then doBusiness. Injected views are
 * therefore usable only from initRefreshView on. Views that subclasses give this activity as their
 * click listener reach widgetClick only through the 400 ms fastClick filter. The toolbar helpers
 * share the toolbar field: setToolBarStyle, the setToolbarTitle variants and setToolbarTabVisiable
 * assign it, and the left and right setters do nothing until one of those has run.
 */
package ljt.com.ypsq.ui.act.bas;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.utils.CommonUtils;

public abstract  class Base0Activity extends AppCompatActivity implements View.OnClickListener {
    private boolean isSetStatusBar = false;
    private boolean mAllowFullScreen = false;
    /**
     * Read in onCreate after initParms, so setScreenRoate takes effect only if called from
     * initParms or before super.onCreate. true locks portrait and false locks landscape.
     */
    private boolean isAllowScreenRoate = true;
    protected final String TAG = this.getClass().getSimpleName();
    protected Toolbar toolbar;
    protected TabLayout baseTabLayout;


    /**
     * From API 19 on, makes both the status and navigation bars translucent so content can draw
     * behind them.
     */
    private void steepStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Below API 19 this does nothing. From API 21 the layout extends under a transparent status
     * bar; on API 19 and 20 the translucent status flag is used instead.
     */
    public static void transparentStatusBar(Activity activity) {
        //4.4 以下不设置
        if (Build.VERSION.SDK_INT < 19) return;
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * color is a resource id, resolved against MyApplication.context.
     */
    public void setStatusColor(@ColorRes int color) {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.context, color),0);
    }

    /**
     * isDark is passed straight to BarUtils.setStatusBarLightMode after the color is set.
     */
    public void setStatusColor(@ColorRes int color, final boolean isDark) {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.context, color),0);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, isDark);;
    }

    /**
     * Shows the layout's R.id.toolbar in white and paints the status bar to match. It pushes the
     * toolbar down by the status bar height so the bar does not cover it, then returns this for
     * chaining.
     */
    public Base0Activity setToolBarStyle() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ContextCompat.getColor(MyApplication.context,R.color.white));
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.context,R.color.white),0);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.toolbar));
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        return this;
    }

    /**
     * Acts only once toolbar is set. icon is a drawable resource id, and a null listener makes the
     * icon finish this activity, which setToolbarTitle(title, true) relies on.
     */
    public Base0Activity setToolbarLeft(int icon, View.OnClickListener onClickListener) {
        if (toolbar != null) {
            ImageView leftIcon = (ImageView) findViewById(R.id.iv_base_bar_left);
            leftIcon.setImageDrawable(getResources().getDrawable(icon));
            leftIcon.setVisibility(View.VISIBLE);
            if (onClickListener == null) {
                leftIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                leftIcon.setOnClickListener(onClickListener);
            }

        }
        return this;
    }

    /**
     * color is a color resource id. A null listener leaves the button with whatever listener it
     * already had.
     */
    public Base0Activity setToolbarRightAndColor(String text,int color,View.OnClickListener onClickListener) {
        if (toolbar != null) {
            TextView rightText = (TextView) findViewById(R.id.btn_right);
            rightText.setText(text);
            rightText.setTextColor(getResources().getColor(color));
            rightText.setVisibility(View.VISIBLE);
            if (onClickListener != null)
                rightText.setOnClickListener(onClickListener);
        }
        return this;
    }

    /**
     * Same setup as setToolBarStyle, plus the title text in R.color.zain. It also assigns toolbar,
     * so the left and right setters work after it.
     */
    public Base0Activity setToolbarTitle(String title) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ContextCompat.getColor(MyApplication.context,R.color.white));
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.context,R.color.white),0);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.toolbar));
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);

        TextView toolbarTitleText = (TextView) findViewById(R.id.tv_base_bar_title);
        toolbarTitleText.setTextColor(ContextCompat.getColor(MyApplication.context,R.color.zain));
        toolbarTitleText.setText(title);
        return this;
    }

    /**
     * needBack adds the back drawable with a null listener, so tapping it finishes the activity.
     */
    public Base0Activity setToolbarTitle(String title,boolean needBack) {
        setToolbarTitle(title);
        if(needBack)
            setToolbarLeft(R.drawable.back,null);
        return this;
    }

    /**
     * color is a resource id used for both the toolbar and the status bar background, while the
     * title text is black.
     */
    public Base0Activity setToolbarTitle(String title,int color) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ContextCompat.getColor(MyApplication.context,color));
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.context,color),0);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.toolbar));
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);

        TextView toolbarTitleText = (TextView) findViewById(R.id.tv_base_bar_title);
        toolbarTitleText.setTextColor(ContextCompat.getColor(MyApplication.context,R.color.black));
        toolbarTitleText.setText(title);
        return this;
    }

    public Base0Activity setToolbarRight(String text, View.OnClickListener onClickListener) {
        if (toolbar != null) {
            TextView rightText = (TextView) findViewById(R.id.btn_right);
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
            if (onClickListener != null)
                rightText.setOnClickListener(onClickListener);
        }
        return this;
    }

    /**
     * The icon always gets a click listener that shows a toast; isConnection only decides whether
     * it is visible.
     */
    public Base0Activity setToolbarRight(boolean isConnection) {
        if (toolbar != null) {
            ImageView rightBtn = (ImageView) findViewById(R.id.iv_base_bar_right);
            rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_fxw_lj));
            if (isConnection) {
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.showToast(Base0Activity.this,"蓝牙连接");
                }
            });
        }
        return this;
    }


    /**
     * Colors the toolbar and status bar with R.color.zain, and reveals R.id.base_tab, storing it
     * in baseTabLayout for the subclass.
     */
    public Base0Activity setToolbarTabVisiable() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ContextCompat.getColor(MyApplication.context,R.color.zain));
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.context,R.color.zain),0);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.toolbar));
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        baseTabLayout = (TabLayout) findViewById(R.id.base_tab);
        baseTabLayout.setVisibility(View.VISIBLE);
        return this;
    }


    @Override
    public void onClick(View v) {
        // The click is dropped when fastClick rejects it.
        if (fastClick())
            widgetClick(v);
    }

    /**
     * 初始化参数
     *
     * @param parms
     */
    public abstract void initParms(Bundle parms);

    public abstract void initRefreshView(Bundle savedInstanceState);

    /**
     * 设置controller
     */
    public abstract void doBusiness(Context mContext);

    /**
     * 控件点击事件
     */
    public abstract void widgetClick(View v);

    /**
     * layout
     */
    public abstract View baseLayout();

    /**
     * Time of the last accepted click in milliseconds. Because it starts at 0, the first click
     * always passes.
     */
    long lastClick = 0;

    public boolean fastClick() {
        // < 400毫秒的点击过滤掉
        if (System.currentTimeMillis() - lastClick <= 400) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens, so focused fields stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        try {
            // Extras are null when the intent carries none, so initParms must accept null.
            initParms(getIntent().getExtras());
            // requestWindowFeature has to come before setContentView, as Android rejects it
            // afterwards.
            if (mAllowFullScreen) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }

            if (isSetStatusBar == true) {
                steepStatusBar();
            }

            setContentView(baseLayout());

            if (!isAllowScreenRoate) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // Injection runs after setContentView, so the @ViewInject fields find their views in
            // baseLayout's tree. initRefreshView and doBusiness may use them; initParms may not.
            ViewUtils.inject(this);
            initRefreshView(savedInstanceState);
            doBusiness(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.iTag("currentActivity",TAG);
    }

    /**
     * 界面跳转
     *
     * @param clz
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 界面跳转
     *
     * @param clz
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        // A null bundle means the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 界面跳转
     *
     * @param clz
     */
    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
    /**
     * Unchecked cast: a wrong type parameter fails with ClassCastException where the result is
     * assigned, and a missing id gives null.
     */
    public <T extends View> T $(@IdRes int id) {
        return (T) super.findViewById(id);
    }


    // 获取权限
    public void getPermission() {
        // Asks for the write-contacts and call-phone permissions with no result callback, so
        // callers cannot learn the outcome here.
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.CALL_PHONE)
                .start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置刷新增加回弹
     *
     * @param refreshLayout
     * @param needPull      是否自动刷新
     */
    public void setRefresh(RefreshLayout refreshLayout, @ColorRes int color, boolean needPull, OnRefreshListener onRefreshListener) {

        // Load-more is marked as finished with no more data, so only pull-to-refresh is active. A
        // color of 0 keeps the header's default colors, and the rebound runs for 50 ms.
        refreshLayout.finishLoadMoreWithNoMoreData();

            refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        if (color != 0)
            refreshLayout.setPrimaryColors(getResources().getColor(color)); //设置主题颜色
        refreshLayout.setReboundDuration(50);//设置回弹时长
        if (needPull) {
            refreshLayout.autoRefresh();//启动刷新
        }
        if (onRefreshListener != null) {
            refreshLayout.setOnRefreshListener(onRefreshListener);//监听事件最好放在设置风格之后
        }


    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setScreenRoate(boolean isAllowScreenRoate) {
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    public String getStringRes(int resId) {
        return getResources().getString(resId);
    }


    /**
     * Passing 0 for either argument skips that setting. textColor is a color resource id and
     * textSize is in sp. Example: (14, 0, a, b) sets both views to 14 sp and leaves their colors
     * alone.
     */
    public void setTextViewSizeAndColor(int textSize,int textColor,TextView ...textView){
        if (textColor!=0) {
            for (int i = 0; i < textView.length; i++) {
                textView[i].setTextColor(getResources().getColor(textColor));
            }
        }

        if (textSize!=0){
            for (int i = 0; i < textView.length; i++) {
                textView[i].setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
            }
        }
    }

    /**
     * Looks up text inside the view viewId, so an id repeated across included layouts resolves to
     * the one under that container. The found view gets resString and is made visible.
     */
    public TextView findViewIncludeText(@IdRes int viewId, @IdRes int text, String resString){
        TextView textView=null;
        textView=findViewById(viewId).findViewById(text);
        textView.setText(resString);
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    /**
     * Uses the same scoped lookup as findViewIncludeText, but only makes the child visible.
     */
    public void findViewIncludeImage(@IdRes int viewId, @IdRes int image){
        findViewById(viewId).findViewById(image).setVisibility(View.VISIBLE);;
    }

}
