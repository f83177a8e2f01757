/*
 * Presenter for changing a password by SMS code. getMobileCode and toChangePWD check the view's
 * inputs locally, showing a toast and stopping at the first failure, before the model sends
 * anything. Valid inputs are copied into a fresh map and sent under 1028 for the code or 1029 for
 * the change. onDataSuccess turns the matching reply code into the view's success callback.
 */
package ljt.com.ypsq.model.fxw.changePwd;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class ChangePWDPresenter extends BasePresenter<ChangePWDInterface> implements BasePresenter.InetSuccessGson {

    private ChangePWDModel model;
    public ChangePWDPresenter(ChangePWDInterface view) {
        super(view);
        model=new ChangePWDModel(this);
    }

    @Override
    public BasePresenter.InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {

        getAttachView().onFail(requestCode,errCode,errMessage);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {

        switch (requestCode){
            case 1028:
                getAttachView().onSendMobileCodeSuccess();
                break;
            case 1029:
                getAttachView().onChangePwdSuccess();
                break;
        }
    }

    public void getMobileCode() {
        if (isViewAttached()){
            // A new map is built on each call, so no parameters carry over from an earlier
            // attempt.
            Map<String,Object> map=new HashMap<>();
            // If RegexUtils.isMobileExact rejects the mobile value, ToastUtils.showShort gets the message string and the method returns
            // without sending anything.
            if (!RegexUtils.isMobileExact(getAttachView().getMibile())){
                ToastUtils.showShort("请正确输入账号");
                return;
            }
            map.put("mobile",getAttachView().getMibile());
            // Code 1028 routes the reply to onSendMobileCodeSuccess.
            model.getMobileCode(map,1028);
        }
    }

    public void toChangePWD() {
        if (isViewAttached()){
            Map<String,Object> map=new HashMap<>();
            // The mobile number is checked again here, so the change cannot be sent without a
            // valid number even if no code was requested.
            if (!RegexUtils.isMobileExact(getAttachView().getMibile())){
                ToastUtils.showShort("请正确输入账号");
                return;
            }
            String fristPwd = getAttachView().getFristPwd();
            String secondPwd = getAttachView().getSecondPwd();
            // Both entries must be non-null and equal. For example, "abc" and "abd" are rejected,
            // and so is a null in either entry.
            if (fristPwd==null||secondPwd==null||!fristPwd.equals(secondPwd)){
                ToastUtils.showShort("请正确输入相同密码");
                return;
            }
            // Only null is rejected here, so an empty string passes this check and is sent.
            if (getAttachView().getMobileCode()==null)
                ToastUtils.showShort("请输入短信验证码");
            else {
                map.put("verifyCode", getAttachView().getMobileCode());
                map.put("mobile", getAttachView().getMibile());
                // Both password keys get the same value, since the two entries were checked as
                // equal above.
                map.put("transaction_pass", fristPwd);
                map.put("pass", secondPwd);
                model.toChangePWD(map,1029);
            }
        }
    }
}
