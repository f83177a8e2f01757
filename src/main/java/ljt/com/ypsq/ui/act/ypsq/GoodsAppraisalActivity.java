/*
 * Lets the user rate one ordered goods item with stars, text, an anonymity toggle and up to three
 * photos. lunchActivity packs the order and goods details into a bundle, and initParms unpacks
 * them. doBusiness displays them and seeds the photo grid with a "-1" placeholder tile. Tapping
 * that tile opens the photo dialog, and a picked photo comes back through onActivityResult and
 * getImageUpLoad into addImages. The submit button checks the rating and calls the presenter,
 * getAppreaseParams and getImageFileParams build the review fields and photo files, and
 * onApraseResult closes the screen when the status code is "1".
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.ypsq.AppreaseGoodsImageAdapter;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.contract.ShopOrderContract;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderInfo.presenter.ShopOrderPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.GlideUtils;
import ljt.zyzy.com.imageselectlibrary.FileUtils;
import ljt.zyzy.com.imageselectlibrary.PhotoDialogUtils;
import ljt.zyzy.com.imageselectlibrary.SelectPhotoTypeBean;
import ljt.zyzy.com.imageselectlibrary.UpLoadImageListener;

/**
 * 评论订单商品
 */
public class GoodsAppraisalActivity extends BaseScrollActivity implements ShopOrderContract.View, UpLoadImageListener {

    @ViewInject(R.id.tv_order_no)
    private TextView tv_order_no;
    @ViewInject(R.id.tv_goods_name)
    private TextView tv_goods_name;
    @ViewInject(R.id.iv_goods_img)
    private ImageView iv_goods_img;
    @ViewInject(R.id.rating_bar)
    private RatingBar rating_bar;

    @ViewInject(R.id.bt_commit)
    private Button bt_commit;
    @ViewInject(R.id.et_input_des)
    private EditText et_input_des;
    @ViewInject(R.id.rv_image_gooods)
    private RecyclerView rv_image_gooods;
    @ViewInject(R.id.tv_selected_hint_use)
    private TextView tv_selected_hint_use;

    private AppreaseGoodsImageAdapter adapter;
    /**
     * Photo paths, newest first, with the "-1" placeholder as the last item while fewer than three
     * photos are held.
     */
    private List<String> imgs = new ArrayList<>();
    private ShopOrderPresenter presenter;
    private boolean isTuan;
    private String goodsId, goodsName, goodsImg, orderNum;
    /**
     * Set from the rating bar on submit and read later by getAppreaseParams, so it always reflects
     * the last submit tap.
     */
    private int star;

    /**
     * parentOrderNum is stored under the key "orderNum", which initParms reads back along with the
     * other four values.
     */
    public static void lunchActivity(Activity activity, boolean isTuan, String parentOrderNum, String goodsId, String goodsName, String goodsImg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTuan", isTuan);
        bundle.putString("goodsId", goodsId);
        bundle.putString("goodsName", goodsName);
        bundle.putString("goodsImg", goodsImg);
        bundle.putString("orderNum", parentOrderNum);
        ActivityTools.goNextActivity(activity, GoodsAppraisalActivity.class, bundle);
    }

    @Override
    public void initParms(Bundle parms) {
        isTuan = parms.getBoolean("isTuan");
        goodsId = parms.getString("goodsId");
        goodsName = parms.getString("goodsName");
        goodsImg = parms.getString("goodsImg");
        orderNum = parms.getString("orderNum");
    }

    @Override
    protected int bindLayout() {
        return R.layout.goods_appraisal_act;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new ShopOrderPresenter(this);
        setToolbarTitle("商品评价", true);
        bt_commit.setOnClickListener(this);
        tv_selected_hint_use.setOnClickListener(this);
        rv_image_gooods.setNestedScrollingEnabled(false);
        // Three columns match the three-photo limit, so a full set fills one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_image_gooods.setLayoutManager(layoutManager);
        adapter = new AppreaseGoodsImageAdapter(imgs);
        rv_image_gooods.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getItem(position);
                // Only the placeholder tile opens the photo dialog; taps on real photos do nothing
                // here.
                if (item.equals("-1")) {
                    PhotoDialogUtils.showPhotoDialog(GoodsAppraisalActivity.this);
                }
            }
        });
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void doBusiness(Context mContext) {
        tv_order_no.setText("订单编号:" + orderNum);
        tv_goods_name.setText(goodsName);
        GlideUtils.getInstance().LoadContextRoundBitmap(this, goodsImg, iv_goods_img, 4);
        // With the list empty, passing null just adds the placeholder tile, so the grid starts
        // with one "add" item.
        addImages(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                // The float rating is truncated, so 3.5 stars counts as 3; a zero rating shows a
                // hint instead of submitting.
                star = (int) rating_bar.getRating();
                if (star != 0) {
                    presenter.toAppreaseOrderGoods();
                } else {
                    CommonUtils.showToast(this, "请对商品做出评价");
                }
                break;
            case R.id.tv_selected_hint_use:
                // The selected state is the anonymity flag that getAppreaseParams reads when
                // building the request.
                tv_selected_hint_use.setSelected(!tv_selected_hint_use.isSelected());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes this activity as the upload listener, so a handled photo result ends up in
        // getImageUpLoad.
        PhotoDialogUtils.onActivityResult(this, new SelectPhotoTypeBean(false, 800, 300, ""), requestCode, resultCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getImageUpLoad(String path, boolean isSuccess) {
        // Inserts the path FileUtils reports for the latest upload image, then redraws the grid.
        addImages(FileUtils.getUpLoadImagePath(getApplicationContext()));
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加商品图片
     *
     * @param file
     */
    private void addImages(String file) {
        // Trace: [] gives ["-1"]; with file f1, ["-1"] gives ["f1","-1"]; ["f1","-1"] gives
        // ["f2","f1","-1"]; at size 3 the placeholder is removed first, giving ["f3","f2","f1"]
        // and no add tile. Any size above 3 returns without adding.
        switch (imgs.size()) {
            case 0:
                imgs.add("-1");
                break;
            case 3:
                imgs.remove("-1");
                break;
            case 1:
            case 2:
                break;
            default:
                return;
        }
        // New photos go to index 0, so the placeholder, while present, stays last.
        if (file != null) {
            imgs.add(0, file);
        }
    }

    /**
     * 获取仓库code
     *
     * @return
     */
    @Override
    public Map<String, Object> getGetWareHouseCodeParams() {
        return null;
    }

    @Override
    public void onGetWareHouseCodeResult(NetResult taoWareHouseEntity) {

    }

    /**
     * 查看物流
     *
     * @return
     */
    @Override
    public Map<String, Object> getLookTransInfoParams() {
        return null;
    }

    @Override
    public void onLookTransInfoResult(NetResult response) {

    }

    /**
     * 团购成功 获取订单列表接口
     *
     * @return
     */
    @Override
    public Map<String, Object> getTuanOrderListParams() {
        return null;
    }

    @Override
    public void onGetTuanOrderListResult(NetResult response) {

    }

    /**
     * 商品 获取订单列表接口
     *
     * @return
     */
    @Override
    public Map<String, Object> getShopOrderListParams() {
        return null;
    }

    @Override
    public void onGetShopOrderListResult(NetResult response) {

    }

    /**
     * 团购成功 获取订单详情接口
     *
     * @return
     */
    @Override
    public Map<String, Object> getTuanOrderDetailsParams() {
        return null;
    }

    @Override
    public void onGetTuanOrderDetailsResult(NetResult response) {

    }

    /**
     * 商品成功 获取订单详情接口
     *
     * @return
     */
    @Override
    public Map<String, Object> getShopOrderDetailsParams() {
        return null;
    }

    @Override
    public void onGetShopOrderDetailsResult(NetResult response) {

    }

    /**
     * 商品 确认订单接口
     *
     * @return
     */
    @Override
    public Map<String, Object> getSureOrderParams() {
        return null;
    }

    @Override
    public void onSureOrderResult(NetResult response) {

    }

    /**
     * 接口名称:确认订单接口 该接口适用于类型:团购
     *
     * @return
     */
    @Override
    public Map<String, Object> getSureGroupOrderParams() {
        return null;
    }

    @Override
    public void onSureGroupOrderResult(NetResult response) {

    }

    /**
     * 商品 接口名称:取消订单
     *
     * @return
     */
    @Override
    public Map<String, Object> getQuitOrderParams() {
        return null;
    }

    @Override
    public void onQuitOrderResult(NetResult response) {

    }

    /**
     * 团购接口名称:取消订单
     *
     * @return
     */
    @Override
    public Map<String, Object> getQuitGroupOrderParams() {
        return null;
    }

    @Override
    public void onQuitGroupOrderResult(NetResult response) {

    }

    /**
     * 商品评论
     *
     * @return
     */
    @Override
    public Map<String, Object> getAppreaseParams() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("telephone", MyApplication.telephone);
        stringObjectMap.put("token", MyApplication.token);
        stringObjectMap.put("bis_id", MyApplication.bisId);
        stringObjectMap.put("pro_id", goodsId);
        String status = "";
        // Maps stars to status: 1 or 2 give "3", 3 gives "2", 4 or 5 give "1"; e.g. 4 stars sends
        // status "1". Zero never reaches here because widgetClick blocks it.
        if (star <= 2) {
            status = "3";
        } else if (star < 4) {
            status = "2";
        } else if (star <= 5) {
            status = "1";
        }
        stringObjectMap.put("status", status);
        // "1" marks the review anonymous and "2" marks it named, taken from the toggle's selected
        // state.
        stringObjectMap.put("anonymous", tv_selected_hint_use.isSelected() ? "1" : "2");
        stringObjectMap.put("score", star);
        stringObjectMap.put("describe", et_input_des.getText().toString());
        CommonUtils.logUtil("commitApprease==" + stringObjectMap.toString());
        return stringObjectMap;
    }

    Map<String, File> fileMap = new HashMap<>();

    @Override
    public Map<String, File> getImageFileParams() {
        Map<String, File> stringFileMap = new HashMap<>();
        // Real paths are named image1 to image3 in list order, so the newest photo becomes image1.
        // The placeholder is skipped, and a path past the third would get no key.
        for (String path : imgs) {
            if (!path.equals("-1")) {
                switch (stringFileMap.size()) {
                    case 0:
                        stringFileMap.put("image1", new File(path));
                        break;
                    case 1:
                        stringFileMap.put("image2", new File(path));
                        break;
                    case 2:
                        stringFileMap.put("image3", new File(path));
                        break;
                }
            }
        }
        return stringFileMap;
    }

    @Override
    public void onApraseResult(NetResult response) {
        if (response != null) {
            if (response.data != null) {
                // Only status code "1" shows the success toast and closes the screen; any other
                // code leaves the form open with no message.
                if (response.data.statuscode.equals("1")) {
                    CommonUtils.showToast(this, "评论成功");
                    finish();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the base class and also to PhotoDialogUtils.
        PhotoDialogUtils.requestPermissionsResult(requestCode, permissions, grantResults);
    }

}
