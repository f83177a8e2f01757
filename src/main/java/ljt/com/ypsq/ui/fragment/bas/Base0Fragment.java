/*
 * Abstract fragment base that builds its root view once through baseLayout and then calls subclass
 * hooks in a fixed order: getBundle in onCreate, then initView and doBusiness on each
 * onCreateView. It calls viewToUserVisible when a visibility hint arrives after the view exists,
 * and widgetClick for clicks that pass a 400 ms debounce. The cached root view is detached from
 * its parent in onDestroyView so the same instance can be returned again. Shared helpers style the
 * status bar, set up SmartRefresh layouts, fade a toolbar as a RecyclerView scrolls, size
 * TabLayout tabs to their text and fill a title bar whose ids must exist in the root layout.
 */
package ljt.com.ypsq.ui.fragment.bas;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.lidroid.xutils.ViewUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.FalsifyFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.lang.reflect.Field;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.utils.CommonUtils;

/**
 * 基类
 */
public abstract class Base0Fragment extends Fragment implements View.OnClickListener {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * The hosting activity, assigned at the start of each onCreateView before baseLayout runs, so
     * subclass layouts can inflate with it; it is null before the first onCreateView.
     */
    public android.app.Activity mContext;
    /**
     * Root view kept across view recreation: built only while null and never cleared in
     * onDestroyView, so later onCreateView calls reuse it.
     */
    private View mContextView = null;
    public Resources resources;
    /**
     * Both fields hold color resource ids, not color values. statusColor is reapplied when the
     * fragment is shown again, read by setToolbarTitle(String) and used for refresh colors in
     * BaseScrollFragment and BaseTopScrollFragment. refreshBac colors the refresh layout in
     * BaseNoScrollFragment.
     */
    public int statusColor = R.color.white;
    public int refreshBac=R.color.white;

    /**
     * Makes the window draw behind a transparent status bar. Below API 19 nothing changes. On API
     * 21 and later the content is laid out fullscreen-stable and the bar color is cleared. On API
     * 19–20 only the translucent-status flag is set.
     */
    public static void transparentStatusBar(Activity activity) {
        //4.4以下无法实现沉浸式状态栏
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 布局视图
     */
    public abstract View baseLayout();

    public abstract void initView(View view);

    public void doBusiness(Context mContext) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null for a fragment created without arguments, and getBundle
        // receives that value unchanged.
        getBundle(getArguments());
    }

    /**
     * 跳转传值
     */
    public abstract void getBundle(Bundle bundle);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // A view kept from an earlier onCreateView is reused instead of calling baseLayout again,
        // but injection, initView and doBusiness still run every time, so they must work on an
        // already-initialised view.
        if (mContextView == null) {
            mContextView = baseLayout();
        }
        ViewUtils.inject(this, mContextView);
        initView(mContextView);
        doBusiness(mContext);
        // The prepared flag and resources are set only after doBusiness returns, so inside
        // initView and doBusiness both still hold their old values: false and, on the first pass,
        // null.
        mIsPrepare = true;
        resources = mContext.getResources();
        return mContextView;
    }

    /**
     * 是否第一次加载
     */
    public boolean mIsFirstLoad = true;

    /**
     * mIsPrepare=true表示view已经准备完毕
     */
    public boolean mIsPrepare = false;

    //判断Fragment是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is dropped rather than queued, and
        // onCreateView does not call viewToUserVisible itself.
        if (isVisibleToUser && mIsPrepare) {
            viewToUserVisible();
        }
    }

    //视图对用户可见
    public abstract void viewToUserVisible();

    /**
     * Unchecked cast to whatever view type the caller assigns the result to. A wrong type fails
     * with ClassCastException at the call site, and a missing id yields null.
     */
    public <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public void onClick(View view) {
        // Only clicks accepted by fastClick reach widgetClick. The scroll and no-scroll shells
        // register this fragment on their empty views, so those clicks pass the same filter.
        if (fastClick())
            widgetClick(view);
    }


    //点击事件
    public abstract void widgetClick(View view);

    //快速点击
    long lastClick = 0;

    /**
     * A click within 400 ms of the last accepted one returns false without moving lastClick, so
     * the window is measured from the last accepted click. Example: accepted at 1000 ms, rejected
     * at 1300 (300 ≤ 400), accepted at 1401 (401 > 400).
     */
    public boolean fastClick() {
        if (System.currentTimeMillis() - lastClick <= 400) {
            return false;
        } else
            lastClick = System.currentTimeMillis();
        return true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flags go back to their initial values so a recreated view starts fresh, and the root
        // view is detached from its old parent so onCreateView can hand the same instance to a new
        // container.
        mIsFirstLoad = true;
        mIsPrepare = false;
        if (mContextView != null) {
            ViewGroup parent = (ViewGroup) mContextView.getParent();
            parent.removeView(mContextView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies both the stored color and the stored light-mode flag when the fragment becomes
        // visible through show/hide, so the bar matches this fragment's last settings again.
        if (!hidden) {
            setStatusColor(statusColor, isLight);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Installs a FalsifyFooter, a primary color from R.color.djk_login and a 50 ms rebound, and
     * leaves the header untouched.
     */
    public void initRefresh(RefreshLayout refresh) {
        refresh.setRefreshFooter(new FalsifyFooter(getContext()));
        refresh.setPrimaryColors(getResources().getColor(R.color.djk_login));
        refresh.setReboundDuration(50);
    }

    /**
     * Clamped fade offset in the range 0..h. It is kept on the fragment rather than in the
     * listener, so every listener added by initToolView reads and writes the same value.
     */
    private int mScrollY;// 当前Y轴滑动距离

    /**
     * RecyclerView滑动改变TitleBar状态
     */
    public void initToolView(final View v, RecyclerView recycler, final View toolbar) {
        // Fades both views from transparent to opaque text_color1 over the first 100 dp of
        // vertical scroll. The color's alpha byte is masked off once, and each scroll event ORs a
        // new alpha of 255 * offset / h into the top byte.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollY = 0;
            private int h = SmartUtil.dp2px(100);
            private int color = ContextCompat.getColor(MyApplication.context, R.color.text_color1) & 0x00ffffff;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up lowers the total and lets the fade run in
                // reverse.
                lastScrollY += dy;
                CommonUtils.logUtil("Total Offset: " + lastScrollY);
                // Once the total reaches h the colors are set fully opaque, then stop changing.
                if (lastScrollY < h || mScrollY < h) {
                    // With h = 300 px, a total of 150 gives alpha 255 * 150 / 300 = 127 (0x7F),
                    // about half opaque; a total of 450 is clamped to 300, giving 255. The shift
                    // binds tighter than the OR, so the alpha lands in bits 24–31.
                    mScrollY = lastScrollY > h ? h : lastScrollY;
                    toolbar.setBackgroundColor(255 * mScrollY / h << 24 | color);
                    v.setBackgroundColor(255 * mScrollY / h << 24 | color);
                }
            }
        });
        // Start fully transparent, matching alpha 0 at offset 0.
        toolbar.setBackgroundColor(0);
        v.setBackgroundColor(0);
    }

    /**
     * Light-mode flag remembered for onHiddenChanged; only the two-argument setStatusColor updates
     * it.
     */
    public boolean isLight = false;

    /**
     * Changes the bar color but leaves isLight and the bar's light mode as they are.
     */
    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
        BarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(MyApplication.context, statusColor), 0);
    }

    public void setStatusColor(int statusColor, boolean isLight) {
        this.statusColor = statusColor;
        this.isLight = isLight;
        BarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(MyApplication.context, statusColor), 0);
        BarUtils.setStatusBarLightMode(getActivity(), isLight);
    }

    public void setRefresh(RefreshLayout refreshLayout, boolean isAuto, OnRefreshListener listener) {
        setRefresh(refreshLayout, R.color.djk_login, isAuto, listener);
    }

    public void setRefresh(RefreshLayout refreshLayout, int color, boolean isAuto) {
        // Passes a null listener, so any refresh listener already set stays in place.
        setRefresh(refreshLayout, color, isAuto, null);
    }

    public void setRefresh(RefreshLayout refreshLayout, int color, boolean isAuto, OnRefreshListener listener) {
        // No-more-data is signalled first, then the Bezier header and colors are installed. A
        // color of 0 keeps the current primary colors, autoRefresh is requested only when isAuto
        // is true, and a null listener keeps any existing one.
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setRefreshHeader(new BezierCircleHeader(getContext()));
        if (color != 0) {
            refreshLayout.setPrimaryColors(getResources().getColor(color));
        }
        refreshLayout.setReboundDuration(50);
        if (isAuto)
            refreshLayout.autoRefresh();
        if (listener != null)
            refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * 设置TabLayout标签宽度等于文字宽度
     */
    public void reflex(final TabLayout tabLayout) {
        // Posted so it runs after the TabLayout has been laid out and its tab views have real
        // widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int acWidth = CommonUtils.dp2px(tabLayout.getContext(), 10);
                    for (int j = 0; j < mTabStrip.getChildCount(); j++) {
                        View tabView = mTabStrip.getChildAt(j);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        // A width of 0 means the text view has not been laid out yet. measure(0,
                        // 0) passes UNSPECIFIED specs, so the measured width is the text's natural
                        // width.
                        width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab width becomes the text width; with padding cleared above, the
                        // gap between tabs comes only from the two margins.
                        params.width = width;
                        params.leftMargin = acWidth;
                        params.rightMargin = acWidth;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the title bar with the given background color resource and, unlike the single-argument
     * overload, leaves the status bar untouched. Every toolbar helper looks up ids in the root
     * view, so it must run after onCreateView on a layout that contains those ids, and each
     * returns this for chaining.
     */
    public Base0Fragment setToolbarTitle(String title, int color) {
        mContextView.findViewById(R.id.rla_title).setVisibility(View.VISIBLE);
        mContextView.findViewById(R.id.rla_title).setBackgroundColor(getResources().getColor(color));
        TextView text = (TextView) mContextView.findViewById(R.id.tv_tTitle);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.fragment_title_text));
        return this;
    }

    /**
     * Uses the stored statusColor for both the status bar and the title background. BarUtils.setStatusBarLightMode receives
     * true only when statusColor is R.color.white.
     */
    public Base0Fragment setToolbarTitle(String title) {
        mContextView.findViewById(R.id.rla_title).setVisibility(View.VISIBLE);
        BarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(MyApplication.context, statusColor), 0);
        if (statusColor != R.color.white) {
            BarUtils.setStatusBarLightMode(getActivity(), false);
        } else BarUtils.setStatusBarLightMode(getActivity(), true);
        mContextView.findViewById(R.id.rla_title).setBackgroundColor(getResources().getColor(statusColor));
        TextView text = (TextView) mContextView.findViewById(R.id.tv_tTitle);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.fragment_title_text));
        return this;
    }

    /**
     * isThem selects fragment_title_text as the text color; otherwise the text is black.
     */
    public Base0Fragment setToolbarRightText(String txt, boolean isThem, View.OnClickListener listener) {
        TextView textView = mContextView.findViewById(R.id.tv_tRightText);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(listener);
        textView.setText(txt);
        if (isThem)
            textView.setTextColor(getActivity().getResources().getColor(R.color.fragment_title_text));
        else
            textView.setTextColor(getActivity().getResources().getColor(R.color.black));
        return this;
    }

    /**
     * Keeps whatever text color the layout defines.
     */
    public Base0Fragment setToolbarRightText(String txt, View.OnClickListener listener) {
        TextView textView = mContextView.findViewById(R.id.tv_tRightText);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(listener);
        textView.setText(txt);
        return this;
    }

    public Base0Fragment setToolbarLeftText(String txt, boolean isThem, View.OnClickListener listener) {
        TextView textView = mContextView.findViewById(R.id.tv_tLeftText);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(listener);
        textView.setText(txt);
        if (isThem)
            textView.setTextColor(getActivity().getResources().getColor(R.color.fragment_title_text));
        else
            textView.setTextColor(getActivity().getResources().getColor(R.color.black));
        return this;
    }

    /**
     * The white back arrow finishes the hosting activity rather than popping the fragment.
     */
    public Base0Fragment setToolbarFinish_white() {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.imv_tLeft);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.white_back));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        return this;
    }

    /**
     * id is a drawable resource id.
     */
    public Base0Fragment setToolbarLeft(int id, View.OnClickListener listener) {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.imv_tLeft);
        imageView.setImageDrawable(getResources().getDrawable(id));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(listener);
        return this;
    }

    public Base0Fragment setToolbarRight(int id, View.OnClickListener listener) {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.imv_tRight);
        imageView.setImageDrawable(getResources().getDrawable(id));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置搜索栏
     */
    public Base0Fragment setSearchToolbar(View.OnClickListener listener) {
        // Forces a white title background and routes clicks on both the search container and its
        // icon to the same listener.
        mContextView.findViewById(R.id.rla_title).setVisibility(View.VISIBLE);
        mContextView.findViewById(R.id.rla_title).setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout ll_search = (LinearLayout) mContextView.findViewById(R.id.ll_search);
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.imv_search);
        ll_search.setOnClickListener(listener);
        imageView.setOnClickListener(listener);
        ll_search.setVisibility(View.VISIBLE);
        return this;
    }

    public abstract void refreshPage();

}
