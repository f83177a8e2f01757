/*
 * Splash screen that gates entry behind storage permission and a terms dialog. When permission is
 * granted and the terms were accepted on an earlier launch, it waits two seconds and opens the
 * main screen. Otherwise it shows the terms dialog, whose agree button starts that same wait and
 * whose disagree button exits the app. The accepted flag is saved only when permission was
 * granted, so a user who refuses it sees the terms again on every launch.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.MyPermissionUtil;
import ljt.com.ypsq.utils.MySPUtils;
import ljt.com.ypsq.widget.dialog.BaseNiceDialog;
import ljt.com.ypsq.widget.dialog.NiceDialog;
import ljt.com.ypsq.widget.dialog.ViewConvertListener;
import ljt.com.ypsq.widget.dialog.ViewHolder;

/**
 * 启动页
 */
public class LunchActivity extends AppCompatActivity {
    /**
     * True only after the permission callback reports a grant; it decides whether accepting the
     * terms is remembered.
     */
    private boolean isCanWrite = false;

    private void initViews() {
        // A single 2000 ms countdown with an empty onTick; onFinish opens the main screen and
        // finishes this one so back does not return to the splash.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ActivityTools.goNextActivity(LunchActivity.this, aMainActivity.class);
                finish();
            }
        }.start();
    }

    /**
     * 服务条款
     */
    private void showDialog() {
        NiceDialog niceDialog = NiceDialog.newInstance();
        niceDialog.setLayoutId(R.layout.dialog_contract);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_details = holder.getView(R.id.tv_text_details);
                CommonUtils.setTextViewDialogServiceContent(LunchActivity.this, tv_details);

                holder.setOnClickListener(R.id.tv_dialog_not_agree, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Declining the terms exits the whole app, not just this screen.
                        MyApplication.exitApp();
                    }
                });
                holder.setOnClickListener(R.id.tv_dialog_agree, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initViews();
                        dialog.dismiss();
                        // Without storage permission the accepted flag is not saved, so the dialog
                        // returns on the next launch.
                        if (isCanWrite) {
                            MySPUtils.saveBooleanLunched();
                        }
                    }
                });
            }
        });
        niceDialog.setMargin(30);
        niceDialog.setOutCancel(false);
        niceDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch);

        // 读写手机的权限请求
        MyPermissionUtil.requestSTORAGE(new MyPermissionUtil.IPermissionListener() {
            @Override
            public void allowPermission() {
                isCanWrite = true;
                try {
                    // If loading the saved user or the flag throws, the trace is printed and
                    // neither the dialog nor the timer starts.
                    MySPUtils.getUserMessage();
                    if (!MySPUtils.getIsLunched()) {
                        showDialog();
                    } else {
                        initViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noAllowPermission() {
                // Denied, or sent to settings below: the terms dialog shows on each launch and
                // acceptance is not stored.
                isCanWrite = false;
                showDialog();
            }

            @Override
            public void toSetPermission() {
                isCanWrite = false;
                showDialog();
            }
        });
    }
}
