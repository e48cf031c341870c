/*
 * Turns the reply to a binding lookup into screen state on OrgBindActivity, to which the
 * OrgBindView listener is cast. The JSON errorcode picks the path. A code of 1 copies the rows
 * object into a new InstBean and 0 keeps that bean empty; both show switcher child 1, store the
 * bean as boundInst and call refreshInstInfo. Any other code goes to showError with errormessage.
 * A parse error or a network failure shows child 2 and an error toast instead.
 */
package app.bind;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.unite.bean.InstBean;
import com.drarorel.reader.core.unite.main.OrgBindActivity;
import com.lanvarix.utils.library.ToastUtils;

import http.HttpCallback;

import app.inst.OrgBindView;

import log.Logger2;

import okhttp3.Headers;

public class OrgBindCallback extends HttpCallback {
    public final OrgBindView listener;

    public OrgBindCallback(OrgBindView listener) {
        this.listener = listener;
    }


    @Override
    public void onSuccess(int statusCode, Headers headers, Object result) {
        String message = (String) result;
        Logger2.debug("dev -> " + message);
        try {
            JSONObject object = JSON.parseObject(message);
            // getIntValue reads a missing errorcode as 0, so a reply without it lands in the
            // empty-bean branch.
            int errorCode = object.getIntValue("errorcode");
            String errorMessage = object.getString("errormessage");
            InstBean bean = new InstBean();
            if (errorCode == 1) {
                // If rows is absent, row is null and the next line throws, which the catch turns
                // into child 2 and the parse-error toast.
                JSONObject row = object.getJSONObject("rows");
                bean.setInstName(row.getString("UnitName"));
                bean.setInstUser(row.getString("UnitAccount"));
                bean.setIsNormal(row.getString("ISNormal"));
                if (null != listener) {
                    OrgBindActivity activity = (OrgBindActivity) listener;
                    ViewAnimator switcher = activity.mSwitcher;
                    if (null != switcher) {
                        switcher.setDisplayedChild(1);
                    }
                    // Assigned before refreshInstInfo is called, so the refresh runs with this
                    // bean already in place.
                    activity.boundInst = bean;
                    activity.refreshInstInfo();
                }
            } else if (errorCode == 0) {
                // Same screen update as code 1, but the bean carries no name, account or normal
                // flag.
                if (null != listener) {
                    OrgBindActivity activity = (OrgBindActivity) listener;
                    ViewAnimator switcher = activity.mSwitcher;
                    if (null != switcher) {
                        switcher.setDisplayedChild(1);
                    }
                    activity.boundInst = bean;
                    activity.refreshInstInfo();
                }
            } else {
                if (null != listener) {
                    ((OrgBindActivity) listener).showError(errorMessage);
                }
            }
        } catch (Exception e) {
            if (null != listener) {
                OrgBindActivity activity = (OrgBindActivity) listener;
                ViewAnimator switcher = activity.mSwitcher;
                if (null != switcher) {
                    switcher.setDisplayedChild(2);
                }
                ToastUtils.showErrorToast(activity, "Json \u89e3\u6790\u5f02\u5e38");
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug("dev -> " + e);
        if (null != this.listener) {
            OrgBindActivity activity = (OrgBindActivity) listener;
            ViewAnimator switcher = activity.mSwitcher;
            if (null != switcher) {
                switcher.setDisplayedChild(2);
            }
            ToastUtils.showErrorToast(activity, "\u83b7\u53d6\u7ed1\u5b9a\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002");
        }
    }
}
