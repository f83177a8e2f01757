/*
 * Shows a vertical list of product images, one row per string in the list passed to initFragment.
 * The list travels in the fragment's arguments under the key "arguments" and is read back in
 * getBundle. doBusiness then builds an adapter that loads each string through GlideUtils into the
 * row's image view.
 */
package ljt.com.ypsq.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.ui.fragment.bas.BaseEmptyFragment;
import ljt.com.ypsq.utils.GlideUtils;

public class GoodsMessageFragment extends BaseEmptyFragment {


    public static GoodsMessageFragment initFragment(ArrayList<String> imgs) {
        Bundle arguments = new Bundle();
        // The key must match the one getBundle reads.
        arguments.putStringArrayList("arguments", imgs);
        GoodsMessageFragment fragment = new GoodsMessageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    private ArrayList<String> imgs;

    @Override
    public void getBundle(Bundle bundle) {
        imgs = bundle.getStringArrayList("arguments");
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // The adapter is given imgs as read from the arguments, with one
        // ypsq_rv_goods_details_item row per string.
        recyclerView.setAdapter(new BaseQuickAdapter<String, CustomViewHolder>(R.layout.ypsq_rv_goods_details_item, imgs) {
            @Override
            protected void convert(CustomViewHolder helper, String item) {
                GlideUtils.getInstance().loadBigImage(mContext,item,helper.getView(R.id.iv_goods_img));
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.ypsq_fragment_goods_message;
    }

    @Override
    public void widgetClick(View v) {

    }



    @Override
    public void refreshPage() {

    }

    @Override
    public void viewToUserVisible() {

    }
}
