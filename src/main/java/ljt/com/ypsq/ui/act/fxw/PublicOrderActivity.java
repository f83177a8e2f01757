/*
 * Lets the signed-in member publish either a buy order or a sell order, using two panels that flip
 * in place when the tabs change. initView builds the tabs, the flip helper and the presenter, then
 * asks the presenter to load both sides; the load callbacks fill in the allowed price range, the
 * sell limit and the two account pickers. doBusiness adds text watchers that keep each side's
 * total in step with its unit price and quantity. A commit button checks its side's fields, copies
 * them into buyMap or sellMap and calls the presenter; the commit…Params methods hand those maps
 * out with memberid added, and a success callback closes the screen.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.AccoundSelectListAdapter;
import ljt.com.ypsq.model.fxw.bean.AccoundBean;
import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.model.fxw.publicOrder.PublicOrderInterface;
import ljt.com.ypsq.model.fxw.publicOrder.PublicOrderPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;
import ljt.com.ypsq.utils.anim3d.SpainViewFlipUtil;

public class PublicOrderActivity extends BaseScrollActivity implements PublicOrderInterface {

    public static void lunchPublicOrderActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, PublicOrderActivity.class);
    }

    //----------------------------------------------买入
    //对比价格
    private double max, min;
    @ViewInject(R.id.buy_et_price_center)
    private EditText buy_et_price_center;//价格中心
    @ViewInject(R.id.buy_recycler)
    private RecyclerView buy_recycler;
    @ViewInject(R.id.buy_et_price_unit)
    private EditText buy_et_price_unit;//单价
    @ViewInject(R.id.buy_et_bi_num)
    private EditText buy_et_bi_num;//买入数量
    @ViewInject(R.id.buy_et_totle_money)
    private EditText buy_et_totle_money;//总金额
    @ViewInject(R.id.buy_et_change_pwd)
    private EditText buy_et_change_pwd;
    @ViewInject(R.id.buy_bt_commit)
    private Button buy_bt_commit;//提交

    //-----------------------------------------------卖出
    //卖出最大数量
    private double maxSell;
    @ViewInject(R.id.sell_et_level)
    private EditText sell_et_level;//蝌蚪等级
    @ViewInject(R.id.sell_recycler)
    private RecyclerView sell_recycler;
    @ViewInject(R.id.sell_et_totle_bi)
    private EditText sell_et_totle_bi;//拥有的总数(最多能挂出的数量)
    @ViewInject(R.id.sell_et_sell_price_unit)
    private EditText sell_et_sell_price_unit;//出售的单价
    @ViewInject(R.id.sell_et_sell_max_num)
    private EditText sell_et_sell_max_num;//出售最大数量
    @ViewInject(R.id.sell_et_sell_totle_value)
    private EditText sell_et_sell_totle_value;//收入值
    @ViewInject(R.id.sell_et_change_pwd)
    private EditText sell_et_change_pwd;//交易密码
    @ViewInject(R.id.sell_bt_commit)
    private Button sell_bt_commit;//提交

    //-----------------------------------------------------子视图
    @ViewInject(R.id.ll_buy_contener)
    private LinearLayout ll_buy_contener;
    @ViewInject(R.id.ll_sell_contener)
    private LinearLayout ll_sell_contener;
    @ViewInject(R.id.frameLayout)
    private FrameLayout frameLayout;
    //翻滚工具
    private SpainViewFlipUtil flipUtil;

    private PublicOrderPresenter presenter;
    /**
     * Built up over the screen's life: pricerange is put when buy data loads, and the input fields
     * are put on each commit, so a later commit overwrites the same keys.
     */
    private Map<String, Object> buyMap = new HashMap<>();
    /**
     * Filled only at commit time with the sell inputs; unlike buyMap it never gets a price range.
     */
    private Map<String, Object> sellMap = new HashMap<>();
    // 选中的账户
    private String buySelectAc = "", sellSelectAc = "";

    @Override
    public void dismissLoading() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_public_order;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTabVisiable();
        presenter = new PublicOrderPresenter(this);

        // The buy tab is added already selected, and the listener is attached only afterwards, so
        // this first selection never reaches TabSelectListner and no flip runs at start.
        baseTabLayout.addTab(baseTabLayout.newTab().setText("买入"), true);
        baseTabLayout.addTab(baseTabLayout.newTab().setText("卖出"));
        baseTabLayout.addOnTabSelectedListener(new TabSelectListner());

        setToolbarLeft(R.drawable.ic_arrow_back_white_24dp, null);
        // The tab listener calls this helper's startAnimation for both directions, so it must
        // exist before any tab change.
        flipUtil = new SpainViewFlipUtil(frameLayout, ll_buy_contener, ll_sell_contener);

        // Both sides are requested up front rather than on the first tab switch, so the sell panel
        // is filled while still hidden.
        presenter.initPublicBuyOrderMessage();
        presenter.initPublicSellOrderMessage();
        //两列显示
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Each list gets its own GridLayoutManager because a RecyclerView layout manager can be
        // attached to only one RecyclerView.
        buy_recycler.setLayoutManager(manager);
        GridLayoutManager manager2 = new GridLayoutManager(this, 2);
        sell_recycler.setLayoutManager(manager2);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The activity itself is the click listener for both commit buttons; widgetClick tells
        // them apart by id.
        buy_bt_commit.setOnClickListener(this);
        sell_bt_commit.setOnClickListener(this);
        KeyboardUtils.hideSoftInput(baseTabLayout);
        //监听文本变动，计算价格
        TextWatcher sellTotalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = sell_et_sell_max_num.getText().toString();
                String price = sell_et_sell_price_unit.getText().toString();
                // Dots are stripped only for the check, so the check looks at each text without
                // its decimal points; the parse below still uses the full text. If either field
                // fails, the income field keeps its last value.
                if (StringUtils.useful(num.replace(".", "")) && StringUtils.useful(price.replace(".", ""))) {
                    // Both fields are read fresh, so one watcher serves both the quantity and the
                    // price field; e.g. quantity 4 and price 2.5 give 10.0 before handleDouble(2,
                    // …).
                    double total = CommonUtils.handleDouble(2, Double.valueOf(num) * Double.valueOf(price));
                    sell_et_sell_totle_value.setText(total + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        sell_et_sell_max_num.addTextChangedListener(sellTotalWatcher);
        sell_et_sell_price_unit.addTextChangedListener(sellTotalWatcher);
        //监听文本变动，计算价格
        buy_et_price_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the new unit price text; the quantity comes from its own field, so the
                // total updates only once both are present.
                if (StringUtils.useful(s.toString().replace(".", "")) && StringUtils.useful(buy_et_bi_num.getText().toString())) {
                    // E.g. price 1.2 and quantity 5 give 6.0, which is written to the total field
                    // that checkBuyMessage later sends as totalprice.
                    double total = CommonUtils.handleDouble(2, Double.valueOf(s.toString()) * Double.valueOf(buy_et_bi_num.getText().toString()));
                    buy_et_totle_money.setText(total + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听文本变动，计算价格
        buy_et_bi_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The mirror of the price watcher: s is the new quantity and the price is read
                // from its field.
                if (StringUtils.useful(s.toString()) && StringUtils.useful(buy_et_price_unit.getText().toString().replace(".", ""))) {
                    double total = CommonUtils.handleDouble(2, Double.valueOf(s.toString()) * Double.valueOf(buy_et_price_unit.getText().toString()));
                    buy_et_totle_money.setText(total + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.buy_bt_commit://买入
                checkBuyMessage();
                break;
            case R.id.sell_bt_commit://出售
                checkSellMessage();
                break;
        }
    }

    /**
     * 验证买入数据
     */
    private void checkBuyMessage() {
        // Each failed check shows a toast and stops, so fields are checked in this order and only
        // the first problem is reported.
        if (!StringUtils.useful(buy_et_price_unit.getText().toString().replace(".", ""))) {
            CommonUtils.showToast(this, "请输入单价");
            return;
        }
        double price = Double.valueOf(buy_et_price_unit.getText().toString());
        // Bounds are inclusive and come from the last buy data load; with a range of 1.5 to 2.0, a
        // price of 2.0 passes while 2.5 is rejected and the field cleared. Until that data arrives
        // both bounds are 0.0, so any positive price fails.
        if (price < min || price > max) {
            CommonUtils.showToast(this, "请输入单价范围内价格");
            buy_et_price_unit.setText("");
            return;
        }
        if (!StringUtils.useful(buy_et_bi_num.getText().toString())) {
            CommonUtils.showToast(this, "请输入蝌蚪数量");
            return;
        }
        if (!StringUtils.useful(buy_et_change_pwd.getText().toString())) {
            CommonUtils.showToast(this, "请输入交易密码");
            return;
        }
        // totalprice is taken from the field the watchers keep, not recomputed here.
        buyMap.put("price", buy_et_price_unit.getText().toString());
        buyMap.put("number", buy_et_bi_num.getText().toString());
        buyMap.put("totalprice", buy_et_totle_money.getText().toString());
        buyMap.put("transaction", buy_et_change_pwd.getText().toString());
        // The values sent are whatever commitPublicBuyParams returns from buyMap, so the map must
        // be filled before this call.
        presenter.commitPublicBuyOrderMessage();
    }

    /**
     * 验证卖出数据
     */
    private void checkSellMessage() {
        // A holding below 3, or none loaded yet, blocks any sell order before the fields are checked.
        if (maxSell < 3) {
            CommonUtils.showToast(this, "您得蝌蚪数量不足，不能发布卖单");
            return;
        }
        if (!StringUtils.useful(sell_et_sell_price_unit.getText().toString())) {
            CommonUtils.showToast(this, "请输入单价");
            return;
        }
        if (!StringUtils.useful(sell_et_sell_max_num.getText().toString().replace(".", ""))) {
            CommonUtils.showToast(this, "请输入出售蝌蚪数量");
            return;
        }
        // E.g. with a holding of 10, entering 12 is refused and the toast shows "当前最多出售10.0个",
        // because maxSell is a double.
        if (Double.valueOf(sell_et_sell_max_num.getText().toString()) > maxSell) {
            CommonUtils.showToast(this, "当前最多出售" + maxSell + "个");
            return;
        }
        if (!StringUtils.useful(sell_et_change_pwd.getText().toString())) {
            CommonUtils.showToast(this, "请输入交易密码");
            return;
        }
        // income is the watcher-computed value in the income field.
        sellMap.put("price", sell_et_sell_price_unit.getText().toString());
        sellMap.put("number", sell_et_sell_max_num.getText().toString());
        sellMap.put("income", sell_et_sell_totle_value.getText().toString());
        sellMap.put("transaction", sell_et_change_pwd.getText().toString());
        presenter.commitPublicSellOrderMessage();
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public Map<String, Object> initPublicBuyParams() {
        Map<String, Object> map = new HashMap<>();
        // The load request carries only the member id.
        map.put("memberid", MyApplication.userId);
        return map;
    }

    @Override
    public void initPublicBuyOrderMessage(aGsonData data) {
        // Each bound is updated only when its text passes the check; otherwise it keeps its
        // earlier value, which is 0.0 on the first load.
        if (StringUtils.useful(data.getPriceLower())) {
            min = Double.valueOf(data.getPriceLower());
        }
        if (StringUtils.useful(data.getMaxprice())) {
            max = Double.valueOf(data.getMaxprice());
        }
        //显示当前价格范围
        buy_et_price_center.setText(data.getPriceLower() + "-" + data.getMaxprice());
        // The range is stored as shown, e.g. lower "1.5" and max "2.0" become "1.5-2.0".
        buyMap.put("pricerange", buy_et_price_center.getText().toString());

        //账户列表
        List<AccoundBean> accounts = new ArrayList<>();
        // The bank card entry, when present, is listed first and the mobile entry second, so the
        // bank card is the default choice when both exist.
        if (StringUtils.useful(data.getBank_card())) {
            AccoundBean bank = new AccoundBean();
            bank.name = "银行卡账户";
            bank.accound = data.getBank_card();
            accounts.add(bank);
        }
        if (StringUtils.useful(data.getMobile())) {
            AccoundBean zfb = new AccoundBean();
            zfb.name = "支付宝账户";
            zfb.accound = data.getMobile();
            accounts.add(zfb);
        }
        // The first account is preselected; with no accounts the choice is the empty string.
        buySelectAc = accounts.isEmpty() ? "" : accounts.get(0).accound;

        // A new adapter is created on each load, replacing the old list. Its click handler moves
        // the highlight and records the picked account.
        final AccoundSelectListAdapter adap = new AccoundSelectListAdapter(R.layout.item_account_select, accounts);
        buy_recycler.setAdapter(adap);
        adap.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adap.setSelect(position);
                buySelectAc = adap.getItem(position).accound;
            }
        });
    }

    @Override
    public Map<String, Object> commitPublicBuyParams() {
        // memberid is put again on every call, and the same buyMap instance is returned each time.
        buyMap.put("memberid", MyApplication.userId);
        return buyMap;
    }

    @Override
    public void commitPublicBuyOrderMessage() {
        // A toast confirms the order and the screen closes.
        CommonUtils.showToast(this, "发布成功");
        finish();
    }

    @Override
    public Map<String, Object> initPublicSellParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberid", MyApplication.userId);
        return map;
    }

    @Override
    public void initPublicSellOrderMessage(aGsonData data) {
        sell_et_level.setText(data.getName());
        sell_et_totle_bi.setText(data.getTadpole());
        sell_et_sell_price_unit.setText(data.getPrice());
        // The sell limit comes from the holding text after StringUtils.check; e.g. "8" gives 8.0,
        // shown in the hint as "当前最多出售8.0个" and used by checkSellMessage.
        maxSell = Double.valueOf(StringUtils.check(data.getTadpole()));
        sell_et_sell_max_num.setHint("当前最多出售" + maxSell + "个");
        //账户列表
        List<AccoundBean> accounts = new ArrayList<>();
        if (StringUtils.useful(data.getBank_card())) {
            AccoundBean bank = new AccoundBean();
            bank.name = "银行卡账户";
            bank.accound = data.getBank_card();
            accounts.add(bank);
        }
        if (StringUtils.useful(data.getMobile())) {
            AccoundBean zfb = new AccoundBean();
            zfb.name = "支付宝账户";
            zfb.accound = data.getMobile();
            accounts.add(zfb);
        }
        // Same default rule as the buy side: the first account, or the empty string when none.
        sellSelectAc = accounts.isEmpty() ? "" : accounts.get(0).accound;

        final AccoundSelectListAdapter adap = new AccoundSelectListAdapter(R.layout.item_account_select, accounts);
        sell_recycler.setAdapter(adap);
        adap.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adap.setSelect(position);
                sellSelectAc = adap.getItem(position).accound;
            }
        });
    }

    @Override
    public Map<String, Object> commitPublicSellParams() {
        sellMap.put("memberid", MyApplication.userId);
        return sellMap;
    }

    @Override
    public void commitPublicSellOrderMessage() {
        CommonUtils.showToast(this, "发布成功");
        finish();
    }

    //---------------------------------------------------------------------------------------
    class TabSelectListner implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Positions follow the order the tabs were added: 0 is buy and 1 is sell.
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    // The flip runs only when the chosen panel is hidden, so selecting the side
                    // already on screen starts no second animation.
                    if (ll_buy_contener.getVisibility() != View.VISIBLE) {
                        KeyboardUtils.hideSoftInput(baseTabLayout);
                        // The keyboard is hidden first and the flip is posted 60 ms later on
                        // CommonUtils' handler.
                        CommonUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                flipUtil.startAnimation();
                            }
                        }, 60);
                    }
                    break;
                case 1:
                    if (ll_sell_contener.getVisibility() != View.VISIBLE) {
                        KeyboardUtils.hideSoftInput(baseTabLayout);
                        CommonUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                flipUtil.startAnimation();
                            }
                        }, 60);
                    }
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

}
