/*
 * Starts the three user message requests with codes 1058, 1068 and 1078 and routes each reply back
 * to the view by that code in onDataSuccess. The presenter is its own listener for replies.
 */
package ljt.com.ypsq.model.ypsq.mvp.me.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.me.contract.MeMessageContract;
import ljt.com.ypsq.model.ypsq.mvp.me.model.MeMessageModel;

public class MeMessagePresenter extends BasePresenter3<MeMessageContract.View> implements MeMessageContract.Presenter {
    private MeMessageModel model;

    public MeMessagePresenter(MeMessageContract.View mView) {
        super(mView);
        model = new MeMessageModel(this);
    }


    @Override
    public void initMessage() {

    }

    @Override
    public BasePresenter3.InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String code, String mess) {

    }

    @Override
    public void onDataSuccess(int requestCode, NetResult data) {
        switch (requestCode) {
            case 1058:
                // The view is called only when the list from getRes is present; a reply without
                // one gets no callback at all.
                if (data.gsonOutList != null && data.gsonOutList.getRes() != null)
                    mView.onUserMessageResult(data.gsonOutList.getRes());
                break;

            case 1068:
                // The upload reply is read from data rather than from gsonOutList, so only a
                // non-null data reaches the view.
                if (data.data != null)
                    mView.onCommitImgResult(data.data);
                break;

            case 1078:
                if (data.gsonOutList != null && data.gsonOutList.getRes() != null)
                    mView.onUpdateUserMessageResult(data.gsonOutList.getRes());
                break;
        }
    }

    @Override
    public void toCommitImage() {
        // Both maps come from the view at call time, file map first, then the plain fields.
        model.toCommitImage(mView.getCommitImgFileParams(),mView.getCommitImgParams(),1068);
    }

    @Override
    public void toGetUserMessage() {
        model.getUserMessage(mView.getUserMessageParams(),1058);
    }

    @Override
    public void toUpdateUserMessage() {
        // The code 1078 must match the case in onDataSuccess for the reply to reach
        // onUpdateUserMessageResult.
        model.toUpdateUserMessage(mView.getUpdateUserMessageParams(),1078);
    }

}
