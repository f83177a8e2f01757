/*
 * View contract for the task center. Each of three requests has a parameter getter and a result
 * callback, and only the page load receives data.
 */
package ljt.com.ypsq.model.fxw.taskCenter;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public interface TaskCenterInterface extends BaseViewInterface {
    Map<String, Object> getTaskCenterParams();
    void onTaskCenterPage(aGsonData js);

    Map<String, Object> getBuyTaskParams();
    void onBuyTaskResult();

    Map<String, Object> getSignTodayParams();
    void onSignTodayResult();
}
