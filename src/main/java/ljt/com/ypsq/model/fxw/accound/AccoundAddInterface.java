/*
 * View side of adding bank-card and ZHI accounts: the presenter reads request parameters from the
 * three getters and reports each success through the matching callback.
 */
package ljt.com.ypsq.model.fxw.accound;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;

public interface AccoundAddInterface extends BaseViewInterface {

    Map<String, Object> getAddBankParmas();

    Map<String, Object> getAddZHIParmas();

    Map<String, Object> sendPhoneCodeParmas();

    void onBankCardSuccess();

    void onBankZHISuccess();

    /**
     * 发送验证码成功
     */
    void onSendCodeMessage();

}
