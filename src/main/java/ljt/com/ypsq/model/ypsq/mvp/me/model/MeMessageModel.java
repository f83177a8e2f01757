/*
 * Sends the three requests of the user message screen. The two plain requests build their body
 * with getRequestBody. The image upload uses getRequestMixBody to combine the file map and the
 * field map into one body. Each request goes with its code to the inherited net method.
 */
package ljt.com.ypsq.model.ypsq.mvp.me.model;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.me.contract.MeMessageContract;

public class MeMessageModel extends BaseModel3 implements MeMessageContract.Model {
    public MeMessageModel(BasePresenter3 mPresenter) {
        super(mPresenter);
    }

    @Override
    public void getUserMessage(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_me_get_user(getRequestBody(params)), requestCode);
    }

    @Override
    public void toCommitImage(Map<String, File> fileParams, Map<String, Object> params, int requestCode) {
        net(getService().ypsq_me_change_img(getRequestMixBody(fileParams,params)), requestCode);
    }

    @Override
    public void toUpdateUserMessage(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_me_update_user_message(getRequestBody(params)), requestCode);
    }
}
