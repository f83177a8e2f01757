/*
 * Shows the user's avatar, nickname, real name and phone, lets them choose a new avatar, and logs
 * them out. At start MeMessagePresenter fetches the profile, and onUserMessageResult fills the
 * views and caches trueName, nickname and code_url. Choosing a photo goes through
 * PhotoDialogUtils, which gets the activity result and permission results forwarded from this
 * screen and reports the chosen image to getImageUpLoad. That method stores fileMap and starts the
 * upload. onCommitImgResult then stores the returned image address and sends a profile update
 * built from the three cached fields. Logging out clears stored preferences and returns to
 * aMainActivity.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.Data;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.mvp.me.contract.MeMessageContract;
import ljt.com.ypsq.model.ypsq.mvp.me.presenter.MeMessagePresenter;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.GlideUtils;
import ljt.com.ypsq.utils.MySPUtils;
import ljt.com.ypsq.utils.StringUtils;
import ljt.zyzy.com.imageselectlibrary.FileUtils;
import ljt.zyzy.com.imageselectlibrary.PhotoDialogUtils;
import ljt.zyzy.com.imageselectlibrary.SelectPhotoTypeBean;
import ljt.zyzy.com.imageselectlibrary.UpLoadImageListener;

public class MeSetActivity extends BaseScrollActivity implements MeMessageContract.View, UpLoadImageListener {
    public static void lunchActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, MeSetActivity.class);
    }

    @ViewInject(R.id.iv_img_photo)
    private ImageView iv_img_photo;
    @ViewInject(R.id.tv_nick_name)
    private TextView tv_nick_name;
    @ViewInject(R.id.tv_rel_name)
    private TextView tv_rel_name;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.bt_to_exit)
    private Button bt_to_exit;
    private MeMessagePresenter presenter;
    /**
     * Cached from the last profile load and sent back unchanged by getUpdateUserMessageParams.
     * They start empty, so an update sent before the profile arrives carries empty names.
     */
    private String trueName = "";
    private String nickname = "";
    /**
     * Holds the full avatar address after a profile load, or the server's upload result after
     * onCommitImgResult; the update request sends whichever was written last.
     */
    private String code_url = "";//图片地址

    @Override
    protected int bindLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img_photo:
                PhotoDialogUtils.showPhotoDialog(this);
                break;
            case R.id.bt_to_exit:
                // Preferences are cleared before navigating, so the main screen opens without the
                // stored values. finish takes this screen off the back stack.
                MySPUtils.clear();
                ActivityTools.goNextActivity(this, aMainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both views use this activity as their click listener, so their clicks land in
        // widgetClick, where the view id picks the action.
        iv_img_photo.setOnClickListener(this);
        bt_to_exit.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("设置");
        setToolbarLeft(R.mipmap.back, null);
        presenter = new MeMessagePresenter(this);
        // The profile is requested once here, and its result arrives in onUserMessageResult.
        presenter.toGetUserMessage();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int requestCode, String result_code, String msg) {

    }

    //=========上传图片===========
    @Override
    public void getImageUpLoad(String imagePath, boolean compressed) {
        // A new map for each selection, so an upload sends only the latest file under the
        // "code_url" key. The file comes from the path FileUtils.getUpLoadImagePath gives for this
        // context, while the preview below loads imagePath at once, before the upload finishes.
        fileMap = new HashMap<>();
        String uploadImagePath = FileUtils.getUpLoadImagePath(getApplicationContext());
        fileMap.put("code_url", new File(uploadImagePath));
        GlideUtils.getInstance();
        GlideUtils.loadIntoUseFitWidth(getApplicationContext(), imagePath, iv_img_photo);
        presenter.toCommitImage();
    }

    /**
     * Written in getImageUpLoad and read through getCommitImgFileParams; it stays null until a
     * photo has been chosen.
     */
    Map<String, File> fileMap;

    @Override
    public Map<String, File> getCommitImgFileParams() {
        return fileMap;
    }

    @Override
    public Map<String, Object> getCommitImgParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public void onCommitImgResult(Data result) {
        // Upload and profile update are chained: the address the server returns replaces code_url
        // before getUpdateUserMessageParams reads it.
        code_url = result.result;
        presenter.toUpdateUserMessage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes the result to the photo helper together with this activity as the
        // UpLoadImageListener that receives the chosen image; the SelectPhotoTypeBean settings are
        // passed as they stand.
        PhotoDialogUtils.onActivityResult(this, new SelectPhotoTypeBean(false, 800, 300, ""), requestCode, resultCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the photo helper also receives the permission results.
        PhotoDialogUtils.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserMessageResult(List<ListData> data) {
        // Only the first record is used. An empty list leaves the views at their layout defaults
        // and the cached fields empty.
        if (data.size() > 0) {
            ListData listData = data.get(0);
            updateViews(listData);
        }
    }

    private void updateViews(ListData listData) {
        // A stored value without "http" is treated as a bare file name and prefixed with the
        // server's image directory. For example "a.jpg" gets the directory prepended, while an
        // address that already contains "http" is kept as it is.
        if (!listData.code_url.contains("http")) {
            code_url = "https://www.community-app.example/api/public/img/" + listData.code_url;
        } else {
            code_url = listData.code_url;
        }
        GlideUtils.getInstance().LoadContextCircleBitmap(this, code_url, iv_img_photo);

        // StringUtils.check normalises the raw fields once; the same values are shown now and sent
        // back later in the update.
        trueName = StringUtils.check(listData.truename);
        nickname = StringUtils.check(listData.nickname);
        tv_nick_name.setText(nickname);
        tv_phone.setText(MyApplication.telephone);
        tv_rel_name.setText(trueName);
    }

    @Override
    public Map<String, Object> getUserMessageParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        return map;
    }

    @Override
    public void onUpdateUserMessageResult(List<ListData> data) {

    }

    @Override
    public Map<String, Object> getUpdateUserMessageParams() {
        // The names go back exactly as last loaded, so in this screen an update only carries a new
        // code_url.
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", MyApplication.telephone);
        map.put("token", MyApplication.token);
        map.put("truename", trueName);
        map.put("nickname", nickname);
        map.put("code_url", code_url);
        return map;
    }
}
