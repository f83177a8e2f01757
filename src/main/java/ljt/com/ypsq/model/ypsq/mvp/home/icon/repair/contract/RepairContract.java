/*
 * Declares the contract for the repair and house services screen. The view supplies one parameter
 * map per request, the presenter starts each request, and the model sends it with an integer
 * request code. Each result returns through the view callback named for that request. The requests
 * cover house unit codes, community and floor information, house payment details and history,
 * creating and paying a payment order, and submitting a repair.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface RepairContract {

    /**
     * Model methods receive their parameter map and request code as arguments. The presenter
     * methods take no arguments, so the presenter reads each map from the view before calling the
     * model.
     */
    interface Model {// 接口
        // 获取详细地址的楼栋楼层和室号
        void getHouseCodeMessage(Map<String, Object> param, int netWorkType);

        // 获取小区基础信息
        void getXiaoQuMessage(Map<String, Object> param, int netWorkType);

        // 获取当前楼栋的楼层信息
        void getLouCodeMessage(Map<String, Object> param, int netWorkType);

        // 获取房屋缴费信息
        void getHousePaymentMessage(Map<String, Object> param, int netWorkType);

        // 获取房屋缴费历史记录
        void getHousePaymentHistory(Map<String, Object> param, int netWorkType);

        // 预创建账单order获取微信支付账户
        void toCreatePaymentOrder(Map<String, Object> param, int netWorkType);

        // 发起微信支付
        void toPayOrderByWX(Map<String, Object> param, int netWorkType);

        // 维修信息提交
        void toCommitRepairMessage(Map<String, Object> param, int netWorkType);
    }

    /**
     * Each get...Params method feeds one request and each on...Result method receives its
     * response. The two groups pair up by name, not by their order here: for example,
     * getHousePaymentHistoryParams pairs with onGetHousePaymentHistoryResult.
     */
    interface View extends BaseViewInterface3 {
        Map<String, Object> getHouseCodeMessageParams();

        Map<String, Object> getXiaoQuMessageParams();

        Map<String, Object> getHousePaymentHistoryParams();

        Map<String, Object> getLouCodeMessageParams();

        Map<String, Object> getHousePaymentMessageParams();

        Map<String, Object> getCreatePaymentOrderParams();

        Map<String, Object> getPayOrderByWXParams();

        Map<String, Object> getCommitRepairMessageParams();

        void onHouseCodeMessageResult(NetResult result);

        void onXiaoQuMessageResult(NetResult result);

        void onGetHousePaymentHistoryResult(NetResult result);

        void onLouCodeMessageResult(NetResult result);

        void onHousePaymentMessageResult(NetResult result);

        void onCreatePaymentOrderResult(NetResult result);

        void onPayOrderByWXResult(NetResult result);

        void onCommitRepairMessageResult(NetResult result);
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        // 获取详细地址的楼栋楼层和室号
        void getHouseCodeMessage();

        // 获取小区基础信息
        void getXiaoQuMessage();

        // 通过房屋获取缴费历史记录
        void getHousePaymentHistory();

        // 获取当前楼栋的楼层信息
        void getLouCodeMessage();

        // 获取房屋缴费信息
        void getHousePaymentMessage();

        // 预创建账单order获取微信支付账户
        void toCreatePaymentOrder();

        // 发起微信支付
        void toPayOrderByWX();

        // 维修信息提交
        void toCommitRepairMessage();
    }
}
