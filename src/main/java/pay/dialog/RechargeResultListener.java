/*
 * Forwards recharge results to RechargeDialog: a recharged order is stored on its payTask and
 * verified, and a failure dismisses the dialog and shows a "充值失败" toast.
 */
package pay.dialog;

import com.drarorel.reader.recharge.bean.Order;

public class RechargeResultListener implements app.recharge.RechargeDialog.PayListener {

    public final RechargeDialog host;

    public RechargeResultListener(RechargeDialog host) {
        this.host = host;
    }

    @Override
    public void onRecharged(Order order) {
        host.payTask.order = order;
        host.payTask.verifyOrder();
    }

    @Override
    public void onFailed() {
        host.dismissAllowingStateLoss();
        com.lanvarix.utils.library.ToastUtils.showShortToast(host.getContext(), "充值失败");
    }

}
