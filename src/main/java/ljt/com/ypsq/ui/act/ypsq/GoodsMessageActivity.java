/*
 * Shows one product's details and runs its buy flow through a GoodsMessagePresenter, which reads
 * request parameters from the get...Params methods and answers through the on...Result callbacks.
 * doBusiness asks for the product (group-buy or normal) and its reviews; onGoodsResult and
 * onPingJiaResult fill the banner, text, description fragment and review lists. The bottom buttons
 * set clickType and request dialog data; the spec dialog asks for a price per chosen spec and, on
 * confirm, asks to add to cart. onAddCarResult then routes by the same clickType. A scroll
 * listener and a tab listener keep the two tabs and the scroll position in step, using isScrolling
 * to stop them driving each other.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.adapter.ypsq.AppreaseMessageAdapter;
import ljt.com.ypsq.adapter.ypsq.GoodsGuiGeAdapter;
import ljt.com.ypsq.event.MainFragmentEvent;
import ljt.com.ypsq.model.ypsq.bean.GoodsLibBean;
import ljt.com.ypsq.model.ypsq.bean.GoodsLibItem;
import ljt.com.ypsq.model.ypsq.bean.GsonData;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.goodsdetail.contract.GoodsMessageContract;
import ljt.com.ypsq.model.ypsq.mvp.goodsdetail.presenter.GoodsMessagePresenter;
import ljt.com.ypsq.ui.act.bas.BaseEmptyActivity;
import ljt.com.ypsq.ui.fragment.GoodsMessageFragment;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.GlideImageRacLoader;
import ljt.com.ypsq.utils.GlideUtils;
import ljt.com.ypsq.utils.StringUtils;
import ljt.com.ypsq.utils.ViewListenerUtils;
import ljt.com.ypsq.utils.YPSQDataUtils;
import ljt.com.ypsq.widget.dialog.BaseNiceDialog;
import ljt.com.ypsq.widget.dialog.NiceDialog;
import ljt.com.ypsq.widget.dialog.ViewConvertListener;
import ljt.com.ypsq.widget.dialog.ViewHolder;

/**
 * 商品详情界面
 */

public class GoodsMessageActivity extends BaseEmptyActivity implements GoodsMessageContract.View, ViewListenerUtils.IScrollListenerToChange {

    @ViewInject(R.id.banner)
    private Banner banner;

    @ViewInject(R.id.tab_layout_goods_message)
    private TabLayout tab_layout_goods_message;
    @ViewInject(R.id.ll_bottom_content)
    private LinearLayout ll_bottom_content;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_sale_num)
    private TextView tv_sale_num;
    @ViewInject(R.id.tv_has_num)
    private TextView tv_has_num;

    @ViewInject(R.id.ll_left_content)
    private LinearLayout ll_left_content;
    @ViewInject(R.id.ll_right_content)
    private LinearLayout ll_right_content;

    @ViewInject(R.id.tv_left_name)
    private TextView tv_left_name;
    @ViewInject(R.id.tv_right_name)
    private TextView tv_right_name;

    /**
     * Three-column grid that setMessageToViews fills with the review-category counts, not with
     * products.
     */
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    @ViewInject(R.id.ll_to_car)
    private LinearLayout ll_to_car;
    @ViewInject(R.id.ll_shop_to)
    private LinearLayout ll_shop_to;

    @ViewInject(R.id.nest_scroll_view)
    private NestedScrollView nest_scroll_view;
    /**
     * 滑动联动选中 tab 时为 true，此时不触发 tab 的滚动跳转
     */
    private boolean isScrolling;

    @ViewInject(R.id.tv_single_price)
    private TextView tv_single_price;
    @ViewInject(R.id.tv_tuan_price)
    private TextView tv_tuan_price;
    /**
     * 底部弹出框价格
     */
    private TextView tvDialogPrice;

    /**
     * Vertical list of individual reviews, replaced with a new adapter on each review result.
     */
    @ViewInject(R.id.recyclerView_pingjia)
    private RecyclerView recyclerView_pingjia;

    @ViewInject(R.id.tv_hao)
    private TextView tv_hao;
    @ViewInject(R.id.ff_goods_pingjia)
    private FrameLayout ff_goods_pingjia;
    @ViewInject(R.id.ff_goods_message)
    private FrameLayout ff_goods_message;

    private GoodsMessagePresenter presenter;
    /**
     * 判断是否是团购界面
     */
    private boolean isTuan;
    /**
     * 商品 id 标识
     */
    private String goodsId;
    /**
     * 点击某个类型以后存储
     */
    private int clickType = -1;

    /**
     * 选中的规格 id
     */
    private String selectId;
    /**
     * 商品订单数量
     */
    private int goodsNum = 1;

    /**
     * 弹出框信息请求中
     */
    private boolean isClick = false;

    /**
     * 是否已选择规格
     */
    private boolean isSelectedLib = false;


    /**
     * The bundle keys here must match the ones read back in initParms.
     */
    public static void lunchGoodMessageActivity(Activity activity, boolean isTuan, String pro_id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTuan", isTuan);
        bundle.putString("goodsId", pro_id);
        ActivityTools.goNextActivity(activity, GoodsMessageActivity.class, bundle);
    }

    @Override
    public void widgetClick(View v) {
        // clickType encodes the action for later use: left button gives 1 in group-buy mode and 0
        // otherwise; right button gives 2 in group-buy mode and 3 otherwise; onAddCarResult and
        // getGoodsDialogPrice branch on these values.
        switch (v.getId()) {

            case R.id.ll_to_car://跳转到 购物车
                EventBus.getDefault().post(new MainFragmentEvent(2));
                break;
            case R.id.ll_shop_to:/// 跳转到 主页
                EventBus.getDefault().post(new MainFragmentEvent(0));
                break;

            case R.id.ll_left_content://弹出选择框

                // While a dialog request is in flight, further taps are ignored; the flag is
                // cleared again in onGoodsDialogResult or onFail.
                if (!isClick) {
                    if (isTuan) {
                        clickType = 1;
                    } else {
                        clickType = 0;
                    }
                    getDialogMessage();
                }
                break;
            case R.id.ll_right_content://弹出选择框
                if (!isClick) {
                    if (isTuan) {
                        clickType = 2;
                    } else {
                        clickType = 3;
                    }
                    getDialogMessage();
                }

                break;
        }
    }

    /**
     * 请求弹出框信息
     */
    private void getDialogMessage() {
        // Set before the request so a second tap arriving before the answer cannot start another
        // one.
        isClick = true;
        presenter.getGoodsDialogMessage(clickType);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_activity_goods_details;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing key yields false and null, which the Bundle getters return by default.
        isTuan = parms.getBoolean("isTuan");
        goodsId = parms.getString("goodsId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new GoodsMessagePresenter(this);
        setToolbarTitle("商品详情", true);
        BarUtils.setStatusBarColor(GoodsMessageActivity.this, ContextCompat.getColor(MyApplication.context, R.color.color_main_color), 0);
        // Tab index 0 must stay the details tab and index 1 the reviews tab, because both
        // listeners in addScrollLinstener select and scroll by these positions.
        tab_layout_goods_message.addTab(tab_layout_goods_message.newTab().setText("商品详情"));
        tab_layout_goods_message.addTab(tab_layout_goods_message.newTab().setText("用户评论"));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is switched off so both lists scroll as part of the surrounding
        // NestedScrollView instead of on their own.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView_pingjia.setNestedScrollingEnabled(false);
        recyclerView_pingjia.setLayoutManager(new LinearLayoutManager(this));

        //初始化 拼团 价格
        if (isTuan) {
            tv_single_price.setVisibility(View.VISIBLE);
            tv_tuan_price.setVisibility(View.VISIBLE);
            tv_left_name.setText("单独购买");
            tv_right_name.setText("一键开团");
        } else {
            tv_left_name.setText("加入购物车");
            tv_right_name.setText("立即购买");
        }

        ll_to_car.setOnClickListener(this);
        ll_shop_to.setOnClickListener(this);

        ll_left_content.setOnClickListener(this);
        ll_right_content.setOnClickListener(this);

        addScrollLinstener();
    }

    /**
     * 设置滑动条事件
     */
    private void addScrollLinstener() {

        nest_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                nest_scroll_view.getHitRect(rect);
                // True when any part of the review frame lies inside the scroll view's visible
                // area, so reviews win as soon as they start to appear.
                boolean local = ff_goods_pingjia.getLocalVisibleRect(rect);
                if (local) {
                    // Raised before select() because select() calls onTabSelected at once; the
                    // flag makes that call skip its scrollTo, which would otherwise jump the view
                    // during the user's own scroll.
                    isScrolling = true;
                    CommonUtils.logUtil("onScrollChange:  评价可见可见");
                    if (!tab_layout_goods_message.getTabAt(1).isSelected()) tab_layout_goods_message.getTabAt(1).select();
                } else {
                    CommonUtils.logUtil("onScrollChange:  详情可见");
                    isScrolling = true;
                    if (!tab_layout_goods_message.getTabAt(0).isSelected()) tab_layout_goods_message.getTabAt(0).select();
                }
                // Lowered after the selection so that later taps on a tab do scroll.
                isScrolling = false;

            }
        });

        tab_layout_goods_message.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only user tab taps reach here with isScrolling false; selections made by the
                // scroll listener are ignored.
                if (!isScrolling) {
                    if (position == 0) {//跳转到 详情
                        // Scrolls so the top of the chosen frame sits at the top of the scroll
                        // view.
                        nest_scroll_view.scrollTo(0, ff_goods_message.getTop());
                    } else {
                        //跳转到 评价
                        nest_scroll_view.scrollTo(0, ff_goods_pingjia.getTop());
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置图片资源
     */
    public void showBannerViews(List<String> images) {

        // With no images the banner is left unstarted and shows nothing.
        if (images == null || images.size() == 0) {
            return;
        }
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Accordion);
        banner.isAutoPlay(true);
        // Each image stays for 3000 ms before the banner moves on.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Style and loader are set before any request is made, so they are in place when
        // showBannerViews later starts the banner.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageRacLoader());

        // Group-buy and normal products are fetched by different presenter calls; both read the
        // same pro_id parameter.
        if (isTuan) {
            presenter.getGoodsMessagePinGoods();
        } else {
            presenter.getGoodsMessageLikeGoods();
        }
        // The first review request uses currentSelected 0, the first category.
        presenter.getGoodsPingJiaMessage();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int typeTag, String httpCode, String msg) {
        // A failed dialog request must not keep the buy buttons blocked.
        isClick = false;
    }


    @Override
    public void onGoodsResult(GsonData gsonData) {
        if (gsonData != null) {
            // The bottom buy bar is revealed only once product data has arrived.
            ll_bottom_content.setVisibility(View.VISIBLE);

            showBannerViews(gsonData.getImages());
            tv_name.setText(StringUtils.checkString(gsonData.getP_name()));
            tv_price.setText("￥" + StringUtils.checkString(gsonData.getAssociator_price()));
            tv_sale_num.setText("销售" + StringUtils.checkString(gsonData.getSold()) + "件");

            tv_has_num.setText("库存" + StringUtils.checkString(gsonData.getInventory()) + "件");

            // The description images go to a fragment placed in the details frame; without them
            // the frame stays empty.
            if (gsonData.getDes_images() != null) {
                setFragments((ArrayList<String>) gsonData.getDes_images());
            }
            // Group-buy mode shows two prices: the member price as the single price and the group
            // price.
            if (isTuan) {
                tv_single_price.setText("￥" + StringUtils.checkString(gsonData.getAssociator_price()));
                tv_tuan_price.setText("￥" + StringUtils.checkString(gsonData.getGroup_price()));
            }
        }
    }

    @Override
    public void onGoodsDialogResult(GsonData result) {
        // Cleared first so the buttons work again while the dialog is open.
        isClick = false;
        showSelectDialog(result);
    }

    @Override
    public void onGoodsDialogGuiResult(GsonData result) {
        // tvDialogPrice is bound in the dialog's convertView; this callback follows a spec tap
        // inside that dialog, so the view exists by then.
        tvDialogPrice.setText("￥" + StringUtils.check(result.getPrice()));
    }

    @Override
    public void onAddCarResult(NetResult result) {
        String resultText = result.data.result;
        // Routes by the clickType stored when the button was tapped: 0 shows a toast, 1 and 2 open
        // the order editor with the returned result text, and 3 switches the main screen to tab 2.
        switch (clickType) {
            case 0: {//直接加入购物车
                CommonUtils.showToast(MyApplication.context, "加入购物车成功");
                break;
            }
            case 1: {//单独购买

                OrderEditActivity.lunchActivity(this, false, true, resultText);
                break;
            }
            case 2: {//一键开团
                OrderEditActivity.lunchActivity(this, false, true, resultText);
                break;
            }
            case 3: {//立即购买，跳转到 购物车
                EventBus.getDefault().post(new MainFragmentEvent(2));
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Map<String, Object> getGoodsMessageLikeGoodsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("pro_id", goodsId);
        return params;
    }

    @Override
    public Map<String, Object> getGoodsMessagePinGoodsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("pro_id", goodsId);
        return params;
    }

    @Override
    public Map<String, Object> getGoodsDialogMessage() {
        Map<String, Object> params = new HashMap<>();
        params.put("pro_id", goodsId);

        return params;
    }

    /**
     * "from" is sent only in group-buy mode: clickType 1 (single purchase) sends "single", and
     * clickType 2 sends "group".
     */
    @Override
    public Map<String, Object> getGoodsDialogPrice() {
        Map<String, Object> params = new HashMap<>();
        params.put("pro_id", goodsId);
        params.put("con_id", selectId);

        if (isTuan) {
            if (clickType == 1) {
                params.put("from", "single");
            } else {
                params.put("from", "group");
            }
        }
        return params;
    }


    @Override
    public Map<String, Object> getAddCarParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("bis_id", MyApplication.bisId);
        // The spec id chosen in the dialog is sent as pro_id, and the count is the dialog's
        // current goodsNum.
        params.put("pro_id", selectId);
        params.put("telephone", MyApplication.telephone);
        params.put("count", goodsNum);
        params.put("token", MyApplication.token);
        return params;
    }

    @Override
    public Map<String, Object> getGoodsPingJiaMessageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("pro_id", goodsId);
        // The review category is the tapped position in the count grid, so position order must
        // match the category order the server expects.
        params.put("type", currentSelected);
        return params;
    }

    /**
     * 设置 商品 的 tab
     */
    private void setFragments(ArrayList<String> images) {
        // Each call adds a new fragment to the details frame; commitAllowingStateLoss lets the
        // commit go through even if it comes after the activity state is saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.ff_goods_message, GoodsMessageFragment.initFragment(images));
        transaction.commitAllowingStateLoss();
    }

    /**
     * 商品 评价
     */
    private void setMessageToViews(int[] array) {
        // A new adapter is built on every review result; YPSQDataUtils turns the five counts into
        // the label strings shown in the grid.
        BaseQuickAdapter<String, CustomViewHolder> adapter = new BaseQuickAdapter<String, CustomViewHolder>(R.layout.view_item_pingjia_goods_count, YPSQDataUtils.getPingJiaType(array)) {
            @Override
            protected void convert(CustomViewHolder helper, String item) {
                helper.setText(R.id.tv_pingjia_text, item);
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped position and re-requests reviews; the result rebuilds both
                // this grid and the review list.
                currentSelected = position;
                presenter.getGoodsPingJiaMessage();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private int currentSelected = 0;

    @Override
    public void onPingJiaResult(GsonData data) {

        // Counts stay zero when getShu() is null; otherwise they are filled in the order zong,
        // hao, zhong, cha, tu, and that order sets each label's grid position.
        int[] scores = new int[5];

        if (data.getShu() != null) {
            scores[0] = data.getShu().getZong();
            scores[1] = data.getShu().getHao();
            scores[2] = data.getShu().getZhong();
            scores[3] = data.getShu().getCha();
            scores[4] = data.getShu().getTu();

        }

        setMessageToViews(scores);

        if (data.getRes() != null) {
            updatePingJiaList(data.getRes());
        }

        // The rating line is set on every review result.
        tv_hao.setText("好评度    " + StringUtils.checkString(data.getPingjia().pingjia));
    }

    @Override
    public void changeViews(boolean isAnim) {

    }

    private void updatePingJiaList(List<ListData> lists) {
        AppreaseMessageAdapter adapter = new AppreaseMessageAdapter(lists);

        recyclerView_pingjia.setAdapter(adapter);
    }


    /**
     * 选择弹出框
     */
    private void showSelectDialog(GsonData data) {
        // Reset on every opening, so each dialog needs a fresh spec tap before confirm is
        // accepted, while selectId keeps its last value.
        isSelectedLib = false;
        NiceDialog selectDialog = NiceDialog.newInstance();
        selectDialog.setLayoutId(R.layout.layout_goods_select_dialog);
        selectDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                // Kept as a field so onGoodsDialogGuiResult can update the price shown in the open
                // dialog.
                tvDialogPrice = holder.getView(R.id.tv_right_price);
                ImageView iv = holder.getView(R.id.iv);
                GlideUtils.getInstance().LoadContextRoundBitmap(GoodsMessageActivity.this, data.getThumb(), iv, 8);
                holder.setText(R.id.tv_name, data.getP_name());
                holder.setText(R.id.tv_content, data.getBrand());
                tvDialogPrice.setText("￥" + data.getAssociator_price());
                holder.setText(R.id.tv_right_price_old, "￥" + data.getOriginal_price());
                ((TextView) holder.getView(R.id.tv_right_price_old)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中间横线

                GoodsLibBean bean = data.getConfig1_info();
                holder.setText(R.id.tv_left_text, bean.getContent_name());

                // The nested spec groups are flattened into one list for a four-column grid; for
                // example groups [a, b] and [c] show as a, b, c.
                List<GoodsLibItem> list = handleList(bean.getCon_content());

                RecyclerView libRecyclerView = holder.getView(R.id.libRecyclerView);

                libRecyclerView.setLayoutManager(new GridLayoutManager(GoodsMessageActivity.this, 4));

                GoodsGuiGeAdapter adapter = new GoodsGuiGeAdapter(list);

                libRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        GoodsLibItem item = (GoodsLibItem) adapter1.getItem(position);
                        // An item with no conid keeps the previous selectId but still counts as
                        // selected.
                        if (item != null && item.getConid() != null) selectId = item.getConid();
                        isSelectedLib = true;
                        // Each spec tap asks for that spec's price, using clickType to choose
                        // "single" or "group" in getGoodsDialogPrice.
                        presenter.getGoodsDialogPrice(clickType);
                        adapter.setSelected(position);
                    }
                });

                holder.setOnClickListener(R.id.bt_to_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm is refused with a toast until a spec has been tapped in this
                        // dialog.
                        if (isSelectedLib) {
                            // Group-buy mode passes 0 and normal mode 1; the outcome comes back
                            // through onAddCarResult.
                            presenter.toAddGoodsToCar(isTuan ? 0 : 1);
                            dialog.dismiss();
                        } else {
                            CommonUtils.showToast(MyApplication.context, "请选择分类");
                        }

                    }
                });

                holder.setOnClickListener(R.id.iv_dialog_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                final TextView tvNum = holder.getView(R.id.tv_num);
                // goodsNum is a field, so the count chosen in an earlier dialog carries over to
                // the next one.
                tvNum.setText("" + goodsNum);
                holder.setOnClickListener(R.id.iv_num_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        goodsNum = goodsNum + 1;
                        tvNum.setText("" + goodsNum);
                    }
                });

                holder.setOnClickListener(R.id.iv_num_jian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count never drops below 1; there is no upper limit on adding.
                        if (goodsNum != 1) {
                            goodsNum = goodsNum - 1;
                        }
                        tvNum.setText("" + goodsNum);
                    }
                });
            }

        });
        selectDialog.setShowBottom(true);
        // Tapping outside does not close the dialog; only the close icon or a successful confirm
        // does.
        selectDialog.setOutCancel(false);
        selectDialog.show(getSupportFragmentManager());

    }

    /**
     * Joins the inner lists in order; an empty outer list gives an empty result.
     */
    private List<GoodsLibItem> handleList(List<List<GoodsLibItem>> con_content) {
        List<GoodsLibItem> list = new ArrayList<>();

        for (List<GoodsLibItem> temp : con_content) {
            list.addAll(temp);
        }

        return list;
    }


}
