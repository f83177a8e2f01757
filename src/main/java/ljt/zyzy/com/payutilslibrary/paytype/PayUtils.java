/*
 * Starts Alipay or WeChat payments from an Activity and reports outcomes through an
 * IPayResultListener. The Activity, WeChat app id and listener live in static fields, so all
 * instances share them and the most recent getInstance or setIPayResultListener call wins.
 * getInstance must run before toPay so that context is set. For Alipay, the SDK call runs on a new
 * thread, and its raw result returns through mHandler, which turns the status code into a toast
 * plus payError, or into a delayed success report. For WeChat, a PayReq is built from the
 * PayReponse and sent, and no result comes back through this class.
 */
package ljt.zyzy.com.payutilslibrary.paytype;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtils {
    /**
     * Used by PayTask, the toasts and WXAPIFactory, so it must be set by getInstance before any
     * payment.
     */
    private static Activity context;
    /**
     * Set only by the two-argument getInstance; startWeChatPay requires the response's app id to
     * equal it.
     */
    private static String WX_ID;
    /**
     * Marks the pay thread's message so that handleMessage picks the Alipay branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    //获取支付结果
    PayResult payResult;
    private static IPayResultListener listener;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this PayUtils, so
     * the result, toasts and listener calls run on that thread, and a thread without a Looper
     * cannot construct one.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only the status code taken from the SDK's raw string decides the branch
                    // below.
                    payResult = new PayResult((String) msg.obj);
                    Log.i("payResult", payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Code 9000 waits 800 ms before reporting success, and the listener's
                        // message asks for a server-side check of the order.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkFinishSuccesful(PayType.PAY_ALI);
                            }
                        },800);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Pending code 8000 takes the same path as 9000, so the listener must
                            // confirm the order itself.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkFinishSuccesful(PayType.PAY_ALI);
                                }
                            }, 800);
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            showToastMessage("订单支付失败");
                            payError(PayType.PAY_ALI);
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            showToastMessage("重复请求");
                            payError(PayType.PAY_ALI);
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            showToastMessage("网络连接出错");
                            payError(PayType.PAY_ALI);
                        } else {
                            showToastMessage("订单支付失败");
                            payError(PayType.PAY_ALI);
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * 确认订单是否真的支付完成
     */
    public static void checkFinishSuccesful(PayType payType) {
        // Reports success without checking anything, and does nothing when no listener has been
        // set.
        if (listener != null) {
            listener.onPaySuccess(payType, "网络检索订单是否支付完成");
        }
    }

    /**
     * Overwrites the shared context, leaves WX_ID as it was, and returns a fresh instance each
     * call.
     */
    public static PayUtils getInstance(Activity _context) {
        context = _context;
        PayUtils utils = new PayUtils();
        return utils;
    }

    /**
     * 支付宝支付
     */
    private void payByZhiFuBao(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on its own
                // thread instead of the caller's.
                PayTask alipay = new PayTask(context);
                //获取支付结果信息
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result to mHandler's thread, where toasts and listener calls are
                // allowed.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付失败
     */
    public static void payError(PayType payType) {
        // Does nothing when no listener has been set, so failures are then shown only by the
        // toast.
        if (listener != null) {
            listener.onPayError(payType, "支付失败");
        }
    }

    /**
     * 显示消息
     */
    private static void showToastMessage(String msg) {
        // Shows on whichever Activity was passed to getInstance most recently.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 微信支付
     *
     * @param tppAPPpay
     */
    private void startWeChatPay(PayReponse tppAPPpay) {
        // Without a context the call returns quietly, with no toast and no listener call.
        if (context != null) {
            if (tppAPPpay == null) {
                return;
            }
            // An app id different from WX_ID also returns quietly, with no toast or callback.
            if (!WX_ID.equals(tppAPPpay.getAppid())) {
                return;
            }
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, WX_ID, true);

            //  注册app到微信
            msgApi.registerApp(WX_ID);
            boolean isInstall = msgApi.isWXAppInstalled();
            if (!isInstall) {
                showToastMessage("你没有安装微信");
                return;
            }
            PayReq payReq = new PayReq();
            payReq.appId = tppAPPpay.getAppid();
            payReq.partnerId = tppAPPpay.getPartnerid();
            payReq.prepayId = tppAPPpay.getPrepayid();
            payReq.nonceStr = tppAPPpay.getNoncestr();
            payReq.timeStamp = tppAPPpay.getTimestamp();
            // A fixed value that WeChat's app payment request expects, not a field taken from the
            // response.
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = tppAPPpay.getSign();

            // Only sends the request, so this method never calls the listener.
            msgApi.sendReq(payReq);
        }
    }

    /**
     * 设置支付成功、失败回调
     * @param _listener
     */
    public PayUtils setIPayResultListener(IPayResultListener _listener) {
        // Stored statically, so it replaces the listener for every instance.
        listener = _listener;
        return this;
    }

    /**
     * 支付入口
     *
     * @param type       支付类型
     * @param aliPayInfo 支付宝支付所需参数
     * @param response   (微信支付，所需的appid等内容)
     */
    public void toPay(PayType type, String aliPayInfo, PayReponse response) {
        // Type must not be null, because switching on a null enum throws NullPointerException.
        switch (type) {
            case PAY_ALI:
                // Only null is rejected here; an empty string still goes on to the SDK.
                if (aliPayInfo != null) {
                    payByZhiFuBao(aliPayInfo);
                } else {
                    showToastMessage("请完善aliPayInfo");
                }
                break;
            case PAY_WX:
                if (response != null) {
                    startWeChatPay(response);
                } else {
                    showToastMessage("请完善PayReponse");
                }
                break;
        }
    }

    /**
     * 获取pay实例 需要传递 wxid
     *
     * @param _context
     * @param wxId     (必须要传的，否则无法拉起微信)
     */
    public static PayUtils getInstance(Activity _context, String wxId) {
        // Sets both shared statics, so WeChat payment is only possible after this overload has
        // been used.
        WX_ID = wxId;
        context = _context;
        PayUtils utils = new PayUtils();
        return utils;
    }
}
