package unbind;

import com.drarorel.reader.core.unite.bean.InstBean;
import com.drarorel.reader.core.unite.main.OrgBindActivity;
import com.lanvarix.utils.library.ToastUtils;

import app.inst.InstItemListener;
import app.util.AppUtils;

/**
 * The result of unbinding the organisation on OrgBindActivity: once unbound the screen shows that
 * no organisation is bound; a failure shows its message.
 */
public class UnbindListener implements InstItemListener {

    public final OrgBindActivity activity;

    public UnbindListener(OrgBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstChecked(InstBean bean) {
    }

    @Override
    public void onInstUnchecked(InstBean bean) {
        activity.loadingDialog.dismissAllowingStateLoss();
        activity.boundInst = null;
        activity.refreshInstInfo();
        AppUtils.notifyOrgUpdate();
        ToastUtils.showSuccessToast(activity, "解绑成功");
    }

    @Override
    public void onKeywordChanged(String keyword) {
    }

    @Override
    public void onKeywordCleared(String keyword) {
        activity.loadingDialog.dismissAllowingStateLoss();
        ToastUtils.showErrorToast(activity, keyword);
    }
}
