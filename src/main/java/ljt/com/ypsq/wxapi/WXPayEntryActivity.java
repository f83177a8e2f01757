/*
 * Receives payment results that the SDK hands to this activity through its intent. onCreate and
 * onNewIntent both pass the intent to an IWXAPI built with MyApplication.wxAppId, which calls back
 * onResp on this handler. For payment responses it shows a toast, reports success or error to
 * PayUtils for PayType.PAY_WX, and then closes the activity.
 */
package ljt.com.ypsq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ljt.com.ypsq.MyApplication;
import ljt.zyzy.com.payutilslibrary.paytype.PayType;
import ljt.zyzy.com.payutilslibrary.paytype.PayUtils;

/**
 * 支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument is the SDK's checkSignature flag, passed here as false.
        api = WXAPIFactory.createWXAPI(this, MyApplication.wxAppId, false);
        try {
            // handleIntent parses the launch intent and calls onResp or onReq on this handler; any
            // exception is only logged.
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: 支付结果
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                PayUtils.checkFinishSuccesful(PayType.PAY_WX);
            } else if (resp.errCode == -2) {
                Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                // Cancel (-2) and every other non-zero code both report payError; only the toast
                // text differs.
                PayUtils.payError(PayType.PAY_WX);
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                PayUtils.payError(PayType.PAY_WX);
            }
            // finish runs only inside the payment branch, so other response types leave the
            // activity open.
            finish();
        }
    }
}
