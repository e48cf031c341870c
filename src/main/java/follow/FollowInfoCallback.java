/*
 * Handles the server reply to a follow request for a FollowProgressDialog. Errorcode 1 counts as
 * success only when the rows array has at least one entry. The first row is then parsed into a new
 * PressBean and passed to onFollowSucceeded, so the journal saved locally is the server's record,
 * not dialog.item. Code 400 resets status, closes the dialog and shows the server message in a
 * notice. Anything else, including parse errors and network failure, reports failure with
 * dialog.item.
 */
package follow;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.pay.model.Messenger;
import com.drarorel.reader.core.pay.model.NoticeBean;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import pay.notice.NoticeDialog;

public class FollowInfoCallback extends HttpCallback {
    public final FollowProgressDialog dialog;

    public FollowInfoCallback(FollowProgressDialog dialog) {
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
            // A missing errorcode unboxes null and throws into the catch below.
            int errorCode = object.getInteger("errorcode");
            String errorMessage = object.getString("errormessage");

            switch (errorCode) {
                case 1: {
                    // Code 1 with a missing or empty rows array is still reported as a failure.
                    JSONArray rows = object.getJSONArray("rows");

                    if (rows != null && rows.size() > 0) {
                        // Rows after the first are ignored; the row is serialized back to a string
                        // and mapped onto PressBean.
                        PressBean bean = JSON.parseObject(rows.getJSONObject(0).toString(), PressBean.class);
                        FollowProgressDialog.onFollowSucceeded(dialog, bean);
                    } else {
                        FollowProgressDialog.onFollowFailed(dialog, dialog.item);
                    }
                    break;
                }

                case 400: {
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
