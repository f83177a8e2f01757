/*
 * Picks the channel that PayUtils.toPay dispatches to: Alipay or WeChat.
 */
package ljt.zyzy.com.payutilslibrary.paytype;

/**
 * @Description:  支付宝支付  微信支付
 */

public enum PayType {
    PAY_ALI,  PAY_WX
}
