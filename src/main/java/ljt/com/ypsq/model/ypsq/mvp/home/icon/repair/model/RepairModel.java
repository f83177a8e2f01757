/*
 * Turns repair and house-payment requests into service calls. Each method wraps the parameter map
 * from the presenter with getRequestBody and picks one getService() endpoint. It then hands that
 * call, with the caller's message code, to the inherited net helper. The code is never read here;
 * it only travels with the request so the owning presenter can tell the replies apart.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.contract.RepairContract;

/**
 * Built with the presenter that owns it; the class has no fields of its own, so its eight request
 * methods can be called in any order and any number of times.
 */
public class RepairModel extends BaseModel3 implements RepairContract.Model {

    public RepairModel(BasePresenter3 mPresenter3) {
        super(mPresenter3);
    }

    @Override
    public void getHouseCodeMessage(Map<String, Object> mapParams, int mMessageWhat) {
        // Every repair endpoint receives its parameters through getRequestBody, never as the raw
        // map; a new endpoint here should follow the same shape as its service declaration.
        net(getService().ypsq_repair_house(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void getHousePaymentHistory(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_pay_payment_history(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void getHousePaymentMessage(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_get_payment_message(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void getLouCodeMessage(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_repair_lou(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void getXiaoQuMessage(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_repair_xiaoqu(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void toCommitRepairMessage(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_repair_commit(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void toCreatePaymentOrder(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_create_payment_order(getRequestBody(mapParams)), mMessageWhat);
    }

    @Override
    public void toPayOrderByWX(Map<String, Object> mapParams, int mMessageWhat) {
        net(getService().ypsq_pay_payment_order_by_wx(getRequestBody(mapParams)), mMessageWhat);
    }
}
