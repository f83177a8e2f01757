/*
 * Drives the repair screen. Each request method pulls its parameters from the view and hands them
 * to RepairModel with a fixed message code; onDataSuccess later switches on that same code to call
 * the matching view callback. The codes run from 3045 to 3052, one per request. Adding a request
 * therefore needs an unused code in its request method and a matching case in the switch. Every
 * view callback receives the NetResult unchanged.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.contract.RepairContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.repair.model.RepairModel;

public class RepairPresenter extends BasePresenter3<RepairContract.View> implements RepairContract.Presenter {
    /**
     * Field initializers run after the BasePresenter3 constructor returns, so model is still null
     * while that constructor runs and must not be used from it.
     */
    private RepairModel model = new RepairModel(this);

    public RepairPresenter(RepairContract.View mViewInterface) {
        super(mViewInterface);
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void getHouseCodeMessage() {
        model.getHouseCodeMessage(mView.getHouseCodeMessageParams(), 3047);
    }

    @Override
    public void getHousePaymentHistory() {
        model.getHousePaymentHistory(mView.getHousePaymentHistoryParams(), 3052);
    }

    @Override
    public void getHousePaymentMessage() {
        model.getHousePaymentMessage(mView.getHousePaymentMessageParams(), 3049);
    }

    @Override
    public void getLouCodeMessage() {
        model.getLouCodeMessage(mView.getLouCodeMessageParams(), 3046);
    }

    @Override
    public void getXiaoQuMessage() {
        model.getXiaoQuMessage(mView.getXiaoQuMessageParams(), 3045);
    }

    @Override
    public void onDataSuccess(int whereRequst, NetResult gsonOutPut) {
        // Each case maps exactly one code to one view callback; any code outside 3045 to 3052
        // reaches default and no view method is called.
        switch (whereRequst) {
            case 3045: {
                mView.onXiaoQuMessageResult(gsonOutPut);
            }
            break;
            case 3046: {
                mView.onLouCodeMessageResult(gsonOutPut);
            }
            break;
            case 3047: {
                mView.onHouseCodeMessageResult(gsonOutPut);
            }
            break;
            case 3048: {
                mView.onCommitRepairMessageResult(gsonOutPut);
            }
            break;
            case 3049: {
                mView.onHousePaymentMessageResult(gsonOutPut);
            }
            break;
            case 3050: {
                mView.onCreatePaymentOrderResult(gsonOutPut);
            }
            break;
            case 3051: {
                mView.onPayOrderByWXResult(gsonOutPut);
            }
            break;
            case 3052: {
                mView.onGetHousePaymentHistoryResult(gsonOutPut);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void toCommitRepairMessage() {
        // 3048 is used only by this commit path; its reply lands in the 3048 case as
        // onCommitRepairMessageResult.
        model.toCommitRepairMessage(mView.getCommitRepairMessageParams(), 3048);
    }

    @Override
    public void toCreatePaymentOrder() {
        model.toCreatePaymentOrder(mView.getCreatePaymentOrderParams(), 3050);
    }

    @Override
    public void toPayOrderByWX() {
        // Creating the order (3050) and paying it (3051) are separate requests and nothing here
        // chains them, so a caller must invoke toPayOrderByWX itself once the order result has
        // arrived.
        model.toPayOrderByWX(mView.getPayOrderByWXParams(), 3051);
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
