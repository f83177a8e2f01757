/*
 * Drives the app's home page. It wires a banner, a notice marquee, an icon grid and three goods
 * lists to a HomePresenter, and fills each view from the presenter's result callbacks.
 * Pull-to-refresh, onResume, refreshPage and a confirmed shop choice all lead to onRefresh, which
 * asks the presenter to reload. The state shared across these paths is the selected city and the
 * shop id in MyApplication.bisId, which getCommonParams adds to most request maps. Location
 * updates and the city picker change the city and ask for that city's shops; confirming a shop in
 * the resulting dialog stores its id and reloads the page.
 */
package ljt.com.ypsq.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.HomeGoodsListAdapter;
import ljt.com.ypsq.adapter.ypsq.HomeIconAdapter;
import ljt.com.ypsq.adapter.ypsq.HomeLikesGoodsAdapter;
import ljt.com.ypsq.adapter.ypsq.HomePinGoodsAdapter;
import ljt.com.ypsq.adapter.ypsq.HomeTuiGoodsAdapter;
import ljt.com.ypsq.adapter.ypsq.ShopSelectedAdapter;
import ljt.com.ypsq.event.ShowPageEvent;
import ljt.com.ypsq.model.fxw.bean.GoodsLib;
import ljt.com.ypsq.model.fxw.bean.VersionBean;
import ljt.com.ypsq.model.ypsq.bean.BannerData;
import ljt.com.ypsq.model.ypsq.bean.HomeIconBean;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.home.contract.HomeContract;
import ljt.com.ypsq.model.ypsq.mvp.home.presenter.HomePresenter;
import ljt.com.ypsq.net.APIUrl;
import ljt.com.ypsq.ui.act.city.ActivityCityToSelect;
import ljt.com.ypsq.ui.act.ypsq.WebActivity;
import ljt.com.ypsq.ui.act.ypsq.GoodsMessageActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconCleanerActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconCouponActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconGroupGoodsActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconHouseActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconPayHouseActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconPublicMessageActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconRepairMessageActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconWareHouseActivity;
import ljt.com.ypsq.ui.act.ypsq.SearchGoodsActivity;
import ljt.com.ypsq.ui.fragment.bas.BaseScrollFragment;
import ljt.com.ypsq.utils.BlueBleUtils;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.DialogUtils;
import ljt.com.ypsq.utils.GlideImageRacLoader;
import ljt.com.ypsq.utils.LocationUtils;
import ljt.com.ypsq.utils.MyPermissionUtil;
import ljt.com.ypsq.utils.StringUtils;
import ljt.com.ypsq.utils.YPSQDataUtils;
import ljt.com.ypsq.widget.MarqueeView;
import ljt.com.ypsq.widget.dialog.BaseNiceDialog;
import ljt.com.ypsq.widget.dialog.NiceDialog;
import ljt.com.ypsq.widget.dialog.ViewConvertListener;
import ljt.com.ypsq.widget.dialog.ViewHolder;

public class Home0Fragment extends BaseScrollFragment implements OnRefreshListener, HomeContract.View {

    @ViewInject(R.id.toolbar_tv_left)
    private TextView toolbar_tv_left;//当前城市
    @ViewInject(R.id.iv_image_bac)
    private ImageView iv_image_bac;//背景图片
    @ViewInject(R.id.banner)
    private Banner banner;//banner广告界面
    @ViewInject(R.id.marqueeView)
    private MarqueeView marqueeView;//滚动公告界面
    @ViewInject(R.id.ll_search_content)
    private LinearLayout ll_search_content;//点击搜索布局
    @ViewInject(R.id.scrollView)
    private NestedScrollView scrollView;
    @ViewInject(R.id.recycler_goods)
    private RecyclerView recyclerGoods;
    @ViewInject(R.id.recycler_view_icon)
    private RecyclerView recyclerView_icon; //标记的图标RecyclerView
    @ViewInject(R.id.recycler_pin_Goods)
    private RecyclerView recycler_pin_Goods; //拼商品
    @ViewInject(R.id.recycler_tui_Goods)
    private RecyclerView recycler_tui_Goods; //推荐品
    /**
     * Holds the Bluetooth helper created on the last door-opening tap, so that the next tap or
     * onDestroyView can unbind it.
     */
    private BlueBleUtils blueBleUtils;

    /**
     * Created in initView. The location callback, the city picker result and every refresh call
     * through it.
     */
    private HomePresenter presenter;
    private List<GoodsLib> libs = new ArrayList<>();//分类的店铺列表
    private HomeGoodsListAdapter adapter;
    private HomeIconAdapter homeIconAdapter;

    /**
     * Replaced by each location update and by the city picker's result. getHomeBisIdParams sends
     * it as the shop query.
     */
    private String currentCity = "北京市";//选中的城市
    /**
     * Set only by location updates. It is handed to the city picker so the picker can show where
     * the device is.
     */
    private String locationCity = "北京市";//定位的城市
    private String provience = "北京市";//定位的省份

    @Override
    public void dismissLoading() {
        // mRefresh is the inherited refresh layout; this stops its pull-to-refresh indicator once
        // the presenter reports that loading has ended.
        mRefresh.finishRefresh();
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        toolbar_tv_left.setOnClickListener(this);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置圆点指示器
        banner.setImageLoader(new GlideImageRacLoader());

        setRefresh(this);
        // The icon entries come from local data rather than a request. Their names are matched
        // later, in initRecyclerViewAdaListener, to choose the screen to open.
        homeIconAdapter = new HomeIconAdapter(YPSQDataUtils.getHomeIconList());
        recyclerView_icon.setAdapter(homeIconAdapter);
        initRecyclerViewAdaListener();
        addListener();

    }

    @Override
    public Map<String, Object> getBannerParams() {
        return getCommonParams();
    }

    @Override
    public Map<String, Object> getHomeGongGaoMessageParams() {
        return null;

    }

    @Override
    public Map<String, Object> getHomeGongGaoParams() {
        return getCommonParams();
    }

    @Override
    public Map<String, Object> getHomeBisIdParams() {
        // Builds a new map on each call and, unlike getCommonParams, sends no bis_id. Both keys
        // carry the selected city, so "上海市" is sent as both province_name and city_name.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("province_name", currentCity);
        hashMap.put("city_name", currentCity);
        return hashMap;
    }

    @Override
    public Map<String, Object> getHomePinTuanParams() {
        return getCommonParams();
    }

    @Override
    public Map<String, Object> getHomeTuiJianParams() {
        return getCommonParams();
    }

    @Override
    public Map<String, Object> getHomeLikesGoodsParams() {
        return getCommonParams();
    }

    @Override
    public void initView(View mainView) {
        super.initView(mainView);

        // Gives getCommonParams a shop id before any shop is picked. An id chosen earlier in the
        // process is left as it is.
        if (!StringUtils.useful(MyApplication.bisId))
            MyApplication.bisId = "1";
        MyPermissionUtil.requestLOCATION(new MyPermissionUtil.IPermissionListener() {
            @Override
            public void allowPermission() {
                LocationUtils.register(getActivity(), 1000L, 10000L, new LocationUtils.OnLocationChangeListener() {
                    @Override
                    public void getLastKnownLocation(Location location) {

                    }

                    @Override
                    public void onLocationChanged(Location location) {
                        // The coordinates are turned into a city name. That name replaces both the
                        // selected and the located city and is shown in the toolbar.
                        String city = LocationUtils.getLocality(getActivity(), location.getLatitude(), location.getLongitude());

                        currentCity = city;
                        locationCity = city;
                        toolbar_tv_left.setText(city);

                        // Asks for the shops in the new city. Because this runs on every location
                        // change, each update can end in onHomeBisIdResult and its shop dialog.
                        presenter.getHomeBisId();
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }
                });

            }

            @Override
            public void noAllowPermission() {
            }

            @Override
            public void toSetPermission() {
            }
        });
        toolbar_tv_left.setVisibility(View.VISIBLE);
        toolbar_tv_left.setText(currentCity);

        setStatusColor(R.color.public_bg, false);
        // Only pull-to-refresh is enabled, because every result replaces a list's adapter as a
        // whole.
        mRefresh.setEnableLoadMore(false);
        setSearchToolbar(this);
        presenter = new HomePresenter(this);
        // The goods list uses two vertical staggered columns, and the icon grid below uses four
        // columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerGoods.setLayoutManager(staggeredGridLayoutManager);
        // Each list has nested scrolling turned off, so it moves with the outer NestedScrollView
        // instead of scrolling by itself.
        recyclerGoods.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView_icon.setLayoutManager(gridLayoutManager);
        recyclerView_icon.setNestedScrollingEnabled(false);
        //拼商品列表布局
        LinearLayoutManager pinManager = new LinearLayoutManager(getActivity());
        pinManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_pin_Goods.setLayoutManager(pinManager);
        recycler_pin_Goods.setNestedScrollingEnabled(false);
        //推荐商品列表布局
        LinearLayoutManager tuiManager = new LinearLayoutManager(getActivity());
        tuiManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_tui_Goods.setLayoutManager(tuiManager);
        recycler_tui_Goods.setNestedScrollingEnabled(false);

        ll_search_content.setOnClickListener(this);
        mainView.findViewById(R.id.tv_public_message).setOnClickListener(this);
    }

    /**
     * 列表条目点击事件
     */
    private void initRecyclerViewAdaListener() {
        homeIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapped entries are matched by name in a chain of separate ifs. A name that
                // matches none of them does nothing.
                HomeIconBean bean = (HomeIconBean) adapter.getItem(position);
                if (bean.getName().equals("一键开门")) {
                    MyPermissionUtil.requestBlueBle(new MyPermissionUtil.IPermissionListener() {
                        @Override
                        public void allowPermission() {
                            // Kept so onDestroyView or the next tap can unbind the service bound here.
                            if (blueBleUtils != null) {
                                blueBleUtils.doUnBindService();
                            }
                            // A new helper is made on each granted tap. If chikcBlue returns
                            // false, nothing is bound and only the toast appears, but the instance
                            // stays in the field.
                            blueBleUtils = new BlueBleUtils(getActivity(), "");
                            if (blueBleUtils.chikcBlue()) {
                                blueBleUtils.doBindService();
                            } else {
                                CommonUtils.showToast(getActivity(), "未检测到设备");
                            }
                        }

                        @Override
                        public void noAllowPermission() {

                        }

                        @Override
                        public void toSetPermission() {
                        }
                    });


                }
                if (bean.getName().equals("报修")) {
                    HomeIconRepairMessageActivity.lunchActivity(getActivity());
                }
                if (bean.getName().equals("保洁")) {
                    HomeIconCleanerActivity.lunchActivity(getActivity());
                }
                if (bean.getName().equals("拼团")) {
                    HomeIconGroupGoodsActivity.lunchActivity(getActivity());
                }
                if (bean.getName().equals("缴费")) {
                    HomeIconPayHouseActivity.lunchActivity(getActivity());
                }
                if (bean.getName().equals("租房")) {
                    HomeIconHouseActivity.lunchActivity(getActivity());
                }
                if (bean.getName().equals("自提点")) {
                    HomeIconWareHouseActivity.lunchActivity(getActivity());
                }
                if (bean.getName().equals("优惠券")) {
                    HomeIconCouponActivity.lunchActivity(getActivity());
                }
            }
        });

    }

    /**
     * 监听
     */
    private void addListener() {
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void onBannerResult(List<BannerData> datas) {
        showBannerViews(datas);
    }

    /**
     * 多布局处理多商品
     */
    @Override
    public void onLikesResult(List<List<ListData>> datas) {
        // Clearing this flag stops onResume from refreshing. Until a likes result arrives, every
        // resume reloads the page.
        mIsFirstLoad = false;
        CommonUtils.logUtil("onLikesResult=" + datas.toString());
        // Flattens the nested groups in order; for example, [[a, b], [c]] becomes [a, b, c] in a
        // single staggered list.
        List<ListData> list = new ArrayList<>();
        for (List<ListData> group : datas) {
            for (ListData bean : group) {
                list.add(bean);
            }
        }
        HomeLikesGoodsAdapter likesAdapter = new HomeLikesGoodsAdapter(list);
        // Type 1001 makes the click handler pass false to the goods detail screen. Only the pin
        // list uses 1000.
        likesAdapter.setOnItemClickListener(new allAdapterItemClickLintener(1001));
        recyclerGoods.setAdapter(likesAdapter);
    }

    /**
     * 拼商品的处理
     */
    @Override
    public void onPinGoodsResult(List<ListData> datas) {
        // A null result leaves the list's previous adapter in place.
        if (datas != null) {
            HomePinGoodsAdapter pinAdapter = new HomePinGoodsAdapter(datas);
            pinAdapter.setOnItemClickListener(new allAdapterItemClickLintener(1000));
            recycler_pin_Goods.setAdapter(pinAdapter);
        }
    }

    /**
     * 推荐商品的处理
     */
    @Override
    public void onTuiResult(List<ListData> datas) {
        if (datas != null) {
            HomeTuiGoodsAdapter tuiAdapter = new HomeTuiGoodsAdapter(datas);
            tuiAdapter.setOnItemClickListener(new allAdapterItemClickLintener(1001));
            recycler_tui_Goods.setAdapter(tuiAdapter);
        }
    }

    @Override
    public void onImageResult(List<BannerData> datas) {
        if (datas != null && datas.size() > 0) {
            // Only the first item's image is used, as the page background. An empty or null list
            // leaves the background unchanged.
            Glide.with(getActivity()).load(datas.get(0).getImage()).into(iv_image_bac);
        }

    }

    @Override
    public void onFail(int code, String message, String flag) {

    }

    @Override
    public void onHomeBisIdResult(final List<ListData> datas) {
        // A new dialog is built for each shop result, listing the shops that `datas` holds for the
        // current city.
        NiceDialog instance = NiceDialog.newInstance();
        instance.setLayoutId(R.layout.dialog_shop_citys);
        instance.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                RecyclerView recycler_view = holder.getView(R.id.recycler_view);
                recycler_view.setNestedScrollingEnabled(false);
                recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                final ShopSelectedAdapter shopSelectedAdapter = new ShopSelectedAdapter(datas);
                recycler_view.setAdapter(shopSelectedAdapter);
                shopSelectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter only remembers the tapped index. Nothing is applied until
                        // the confirm button is pressed.
                        shopSelectedAdapter.setSelected(position);
                    }
                });
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.btn_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An index of -1 means no shop is selected yet, so the user gets a toast
                        // and the dialog stays open.
                        if (shopSelectedAdapter.getSelected() != -1) {
                            // The selected index points into the same datas list the adapter
                            // shows. Storing its id and then calling onRefresh reloads every
                            // section with the new bis_id.
                            MyApplication.bisId = datas.get(shopSelectedAdapter.getSelected()).id;
                            onRefresh(mRefresh);
                            dialog.dismiss();
                        } else {
                            CommonUtils.showToast(MyApplication.context, "请选择店铺");
                        }
                    }
                });
            }
        });
        // Outside taps are disabled, so the dialog is closed by its close button or by confirming
        // a shop.
        instance.setOutCancel(false);
        instance.setDimEnabled(true);
        instance.show(getFragmentManager());
    }


    @Override
    public void showLoading() {

    }

    /**
     * view去展示
     */
    @Override
    public void viewToUserVisible() {
        EventBus.getDefault().post(new ShowPageEvent(0, "main"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps retrying the full load on each resume until onLikesResult clears mIsFirstLoad.
        if (mIsFirstLoad)
            onRefresh(mRefresh);

    }

    /**
     * 刷新界面
     */
    @Override
    public void refreshPage() {
        // mIsPrepare is inherited. The reload only runs once the base fragment marks its views as
        // ready.
        if (mIsPrepare)
            onRefresh(mRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every refresh path ends here. The presenter answers through the on...Result callbacks of
        // this view.
        presenter.initMessage();
    }

    /**
     * Returns a new map on each call. It includes bis_id only when MyApplication.bisId is usable,
     * and otherwise comes back empty.
     */
    private Map<String, Object> getCommonParams() {
        Map<String, Object> objectMap = new HashMap<>();
        //判断是否有店铺id
        if (StringUtils.useful(MyApplication.bisId)) {
            objectMap.put("bis_id", MyApplication.bisId);
        }
        return objectMap;
    }

    @Override
    public void onGongGaoResult(final List<ListData> datas) {
        if (datas != null) {
            marqueeView.setData(datas);
            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // The position indexes the same list that was passed to setData, which the
                    // listener keeps.
                    String idData = datas.get(position).id;
                    WebActivity.lunchWebActivity(getActivity(), "详情", APIUrl.getGongGaoMessage(idData));
                }
            });
        }
    }

    @Override
    public void onGongGaoMessageResult(NetResult result) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_content:
                // Search is only opened for a logged-in user, meaning one with a usable token.
                if (StringUtils.useful(MyApplication.token))
                    SearchGoodsActivity.lunchActivity(getActivity());
                else
                    CommonUtils.showToast(getActivity(), "请先登录");
                break;
            case R.id.toolbar_tv_left:
                // The picker receives both the located and the selected city. Its answer comes
                // back through onActivityResult under request code 1035.
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.setClass(MyApplication.context, ActivityCityToSelect.class);
                bundle.putString("location", locationCity);    // 定位的城市
                bundle.putString("currentCity", currentCity);  //手动选中的城市
                intent.putExtras(bundle);
                startActivityForResult(intent, 1035);
                break;

            case R.id.tv_public_message:
                HomeIconPublicMessageActivity.lunchActivity(getActivity());
                break;
        }

    }


    /**
     * 子Adapter列表条目点击事件
     */
    public class allAdapterItemClickLintener implements BaseQuickAdapter.OnItemClickListener {
        public int currentType;
        public allAdapterItemClickLintener(int type) {
            currentType = type;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ListData bean = (ListData) adapter.getItem(position);
            if (bean != null) {
                GoodsMessageActivity.lunchGoodMessageActivity(getActivity(), currentType == 1000, bean.pro_id + "");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's own result code must match. Cancelling the picker
        // leaves the city unchanged.
        if (requestCode == 1035 && resultCode == ActivityCityToSelect.RESULT_CITY) {
            Bundle bunde = data.getExtras();
            currentCity = bunde.getString("selectedCity");
            String ccStr = currentCity;
            // Adds the city suffix when it is missing, so "上海" becomes "上海市" and "上海市" stays as it
            // is. This keeps the name in the same form as the location result.
            if (!ccStr.contains("市")) {
                ccStr += "市";
            }
            currentCity = ccStr;

            toolbar_tv_left.setText(ccStr);

            // Like a location update, a picked city asks for that city's shops, and the answer
            // opens the shop dialog.
            presenter.getHomeBisId();
        }
    }

    public void showBannerViews(List<BannerData> banner) {
        // An empty or null result returns early and keeps the banner's previous images and
        // settings.
        if (banner == null || banner.size() == 0)
            return;
        // Only the image paths are passed to the banner, in the same order as the data items.
        List<String> path = new LinkedList<>();
        for (BannerData data : banner) {
            path.add(data.getImage());
        }
        this.banner.setImages(path);
        //设置banner样式
        this.banner.setBannerAnimation(Transformer.Accordion);
        //设置自动轮播
        this.banner.isAutoPlay(true);
        //设置轮播时间
        this.banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        this.banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        this.banner.start();
        //banner广告的点击事件
        this.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A banner tap only shows its position as a toast.
                CommonUtils.showToast(getActivity(), "" + position);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location listening is stopped in onDestroy. The Bluetooth service is unbound earlier, in
        // onDestroyView.
        LocationUtils.unregister();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (blueBleUtils != null) {
            blueBleUtils.doUnBindService();
        }
    }

    /**
     * 更新弹框
     */
    private void isUpdate(VersionBean bean) {
        // The prompt appears only when the flag is exactly "1". Any other value shows nothing.
        if (bean.getIsreplace().equals("1")) {
            DialogUtils.showCommentDialog(getFragmentManager(),
                    "版本更新提示", "发现新版本，请立即更新。", new DialogUtils.IClickResultListener() {
                        @Override
                        public void click(int data) {
                            // After the dialog click, storage permission is requested. Of the
                            // three outcomes, only toSetPermission acts, and it opens the settings
                            // screen.
                            MyPermissionUtil.requestSTORAGE(new MyPermissionUtil.IPermissionListener() {
                                @Override
                                public void allowPermission() {

                                }

                                @Override
                                public void noAllowPermission() {

                                }

                                @Override
                                public void toSetPermission() {
                                    CommonUtils.goToSetting(getContext());
                                }
                            });


                        }
                    });
        }
    }
}
