/*
 * View contract for real-name verification: it supplies text fields and upload files, and is told
 * when the request succeeds.
 */
package ljt.com.ypsq.model.fxw.shiming;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;

public interface ShiMingInterface extends BaseViewInterface {
    void onShiMingResultOk();

    Map<String, Object> getRequestParams();
    Map<String, File> getFileParams();
}
