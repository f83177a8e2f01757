/*
 * Callback pair through which PayUtils reports each payment outcome, tagged with its PayType and a
 * short message.
 */
package ljt.zyzy.com.payutilslibrary.paytype;

public interface IPayResultListener {

    /**
     * 支付失败
     * @param payType
     */
    void onPayError(PayType payType, String message);

    /**
     * 支付成功
     * @param payType
     */
    void onPaySuccess(PayType payType, String message);
}
