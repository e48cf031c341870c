/*
 * Handles the server reply to a cancel-follow request and routes it to the static result handlers
 * of the owning FollowProgressDialog, always passing dialog.item. The body's errorcode picks the
 * path. Code 1 reports success. Code 400 resets state, closes the dialog and shows a notice with
 * the server's errormessage. Any other code, a parse error or a network failure reports failure.
 */
package follow;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.pay.model.Messenger;
import com.drarorel.reader.core.pay.model.NoticeBean;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import pay.notice.NoticeDialog;

public class FollowActionCallback extends HttpCallback {
    public final FollowProgressDialog dialog;

    public FollowActionCallback(FollowProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        FollowProgressDialog.onFollowFailed(dialog, dialog.item);
    }

    @Override
    public void onSuccess(int status, Headers headers, Object response) {
        String body = (String) response;
        Logger2.debug(body);
        try {
            JSONObject object = JSON.parseObject(body);
            // A missing errorcode unboxes null and throws, and the catch below turns that into a
            // failure.
            int errorCode = object.getInteger("errorcode");
            String errorMessage = object.getString("errormessage");

            switch (errorCode) {
                case 1: {
                    FollowProgressDialog.onFollowSucceeded(dialog, dialog.item);
                    break;
                }

                case 400: {
                    // reportAndDismiss only restores the subscription status and closes the
                    // dialog; no success or failure text is shown for this code.
                    FollowProgressDialog.reportAndDismiss(dialog, dialog.item);
                    Messenger messengerBean = new Messenger();
                    messengerBean.setNoticeBean(new NoticeBean(String.valueOf(errorCode), errorMessage));
                    FragmentManager fragmentManager = dialog.getFragmentManager();
                    NoticeDialog noticeDialog = new NoticeDialog();
                    noticeDialog.hint = "错误提示";
                    noticeDialog.messenger = messengerBean;
                    noticeDialog.show(fragmentManager);
                    break;
                }

                default: {
                    FollowProgressDialog.onFollowFailed(dialog, dialog.item);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FollowProgressDialog.onFollowFailed(dialog, dialog.item);
        }
    }
}
