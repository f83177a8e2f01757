/*
 * View contract for the daren list screen: it supplies the request map and receives the parsed
 * response through onResult.
 */
package ljt.com.ypsq.model.fxw.daren;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public interface DaRenInterface extends BaseViewInterface {
    Map<String, Object> getRequestParams();
    void onResult(aGsonData aGsonData);
}
