/*
 * Declares the roles for reading and updating user data and uploading an image. The view supplies
 * parameter maps, including a map of files for the upload, and takes the results; the presenter
 * starts each request; the model sends it with a request code.
 */
package ljt.com.ypsq.model.ypsq.mvp.me.contract;

import java.io.File;
import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.Data;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface MeMessageContract {
    interface View extends BaseViewInterface3 {

        Map<String, Object> getUserMessageParams();

        void onUserMessageResult(List<ListData> res);

        Map<String, File> getCommitImgFileParams();

        Map<String, Object> getCommitImgParams();

        void onCommitImgResult(Data data);

        Map<String, Object> getUpdateUserMessageParams();

        void onUpdateUserMessageResult(List<ListData> res);
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {

        void toGetUserMessage();

        void toCommitImage();

        void toUpdateUserMessage();
    }

    interface Model {

        void getUserMessage(Map<String, Object> params, int requestCode);

        /**
         * fileParams carries the files and params the plain fields of the same upload request.
         */
        void toCommitImage(Map<String, File> fileParams, Map<String, Object> params, int requestCode);

        void toUpdateUserMessage(Map<String, Object> params, int requestCode);
    }
}
