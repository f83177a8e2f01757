/*
 * The presenter reads request parameters from getAccoundParams and hands the reply's bank card and
 * mobile back through onAccoundMessage.
 */
package ljt.com.ypsq.model.fxw.accound.accoundMessage;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;

public interface AccoundMessageInterface extends BaseViewInterface {

    Map<String, Object> getAccoundParams();

    /**
     * 银行卡 手机号
     */
    void onAccoundMessage( String bankCard,String mobile);
}
