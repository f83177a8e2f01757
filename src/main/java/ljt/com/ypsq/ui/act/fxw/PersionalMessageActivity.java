/*
 * Real-name verification form. The user enters a name and an ID card number, and commit checks
 * both with StringUtils.useful. It then fills map with name, idcard and the logged-in mobile, and
 * asks ShiMingPresenter to submit. The presenter gets its values by calling back getRequestParams
 * and getFileParams, so map must be filled before toCommitShiMing is called. On success a toast is
 * shown and the screen closes.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.shiming.ShiMingInterface;
import ljt.com.ypsq.model.fxw.shiming.ShiMingPresenter;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.StringUtils;

public class PersionalMessageActivity extends BaseScrollActivity implements ShiMingInterface {
    public static void lunchPersionalMessageActivity(Context context) {
        ActivityTools.goNextActivity(context, PersionalMessageActivity.class);
    }
    @Override
    protected int bindLayout() {
        return R.layout.activity_persional_message;
    }
    @Override
    protected int bindBottomLayout() {
        return 0;
    }
    @ViewInject(R.id.iv_zheng)
    private ImageView ivZheng;
    @ViewInject(R.id.iv_fan)
    private ImageView ivFan;
    @ViewInject(R.id.et_id_card)
    private EditText et_id_card;
    @ViewInject(R.id.etName)
    private EditText etName;
    @ViewInject(R.id.bt_commit)
    private Button bt_commit;
    private ShiMingPresenter presenter;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new ShiMingPresenter(this);
        setToolbarTitle("实名认证",R.color.colorff6132);
        setToolbarLeft(R.mipmap.icon_back,null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void doBusiness(Context mContext) {
        ivZheng.setOnClickListener(this);
        ivFan.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_zheng:
                // Taps on the two image views only record which one was tapped: 0 for iv_zheng, 1
                // for iv_fan.
                imgType = 0;
                break;
            case R.id.iv_fan:
                imgType = 1;
                break;
            case R.id.bt_commit:
                checkMessage();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }


    public void getImageUpLoad(String path,boolean isShow) {
    }
    /**
     * Set by widgetClick and starts at 0, the iv_zheng value.
     */
    private int imgType = 0;

    /**
     * Reused across commits. Each commit overwrites the same three keys, so a retry sends the
     * current field values.
     */
    private Map<String, Object> map = new HashMap<>();
    private Map<String, File> fileMap = new HashMap<>();

    private void checkMessage() {

        String name = etName.getText().toString();
        // An empty name stops here with a toast before anything is put in map. The ID card check
        // below works the same way.
        if (!StringUtils.useful(name)) {
            CommonUtils.showToast(this,"请输入姓名");
            return;
        }
        String card = et_id_card.getText().toString();
        if (!StringUtils.useful(card)) {
            CommonUtils.showToast(this,"请输入身份证号");
            return;
        }
        map.put("name", name);
        map.put("idcard", card);
        // The mobile number comes from MyApplication.telephone, which loginSuccessful sets from
        // UserBean.getMobile().
        map.put("mobile", MyApplication.telephone);
        // The presenter pulls its values through getRequestParams, so map must be filled before this
        // call.
        presenter.toCommitShiMing();
    }
    @Override
    public Map<String, Object> getRequestParams() {
        // Returns the map field itself, so the presenter sees exactly what checkMessage stored.
        return map;
    }

    @Override
    public Map<String, File> getFileParams() {
        // Returned the same way as map: the presenter reads this field directly.
        return fileMap;
    }

    @Override
    public void onShiMingResultOk() {
        CommonUtils.showToast(this,"上传成功");
        // The screen closes only after a successful submit; onFail leaves it open.
        finish();
    }

}
