/*
 * View contract for version checks: supplies request parameters and receives the server's
 * VersionBean.
 */
package ljt.com.ypsq.model.fxw.version;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.VersionBean;

public interface VersionInterface extends BaseViewInterface {
    void onVersionResult(VersionBean mVersionBean);
    Map<String, Object> getParams();
}
