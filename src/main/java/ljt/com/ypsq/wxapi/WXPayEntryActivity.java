package ljt.com.ypsq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import b.d.a.a.b.a_2;
import b.d.a.a.b.b_2;

import com.tencent.mm.opensdk.openapi.d_2;
import com.tencent.mm.opensdk.openapi.e_2;
import com.tencent.mm.opensdk.openapi.f_2;

import ljt.com.ypsq.MyApplication;
import ljt.zyzy.com.payutilslibrary.paytype.PayType;
import ljt.zyzy.com.payutilslibrary.paytype.PayUtils;

/**
 * 支付
 */
public class WXPayEntryActivity extends Activity implements e_2 {

    /**
     * Only ever assigned in onCreate, so onNewIntent relies on onCreate having run first.
     */
    private d_2 api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = f_2.a(this, MyApplication.i, false);
        try {
            // An exception here is only printed, so the activity still starts. The same call in
            // onNewIntent is not guarded.
            api.c(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.c(intent, this);
    }

    @Override
    public void a(a_2 req) {

    }

    @Override
    public void b(b_2 resp) {
        // 5: 支付结果
        if (resp.b() == 5) {
            // 0 reports success and -2 reports cancel. Any other value reports failure. Cancel and
            // failure both end in PayUtils.payError.
            if (resp.a == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                PayUtils.checkFinishSuccesful(PayType.PAY_WX);
            } else if (resp.a == -2) {
                Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                PayUtils.payError(PayType.PAY_WX);
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                PayUtils.payError(PayType.PAY_WX);
            }
            // Only responses whose type is 5 close this screen. Any other type leaves it open.
            finish();
        }
    }
}
