/*
 * Handles the note delete response. Code 0 closes the host activity with a slide-out and dismisses
 * the dialog. Any other code, a failed request or an unparsable body goes to
 * NoteDeleteDialog.showError.
 */
package note.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Headers;

import http.HttpCallback;

import app.idea.IdeaDetailBinder;
import app.launcher.ActivityFinisher;

public class NoteDeleteCallback extends HttpCallback {

    public final NoteDeleteDialog dialog;

    public NoteDeleteCallback(NoteDeleteDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        NoteDeleteDialog.showError(dialog, "");
    }

    @Override
    public void onSuccess(int status, Headers headers, Object response) {
        String body = (String) response;
        try {
            JSONObject object = JSON.parseObject(body);
            String msg = object.getString("msg");
            // getIntValue yields 0 when code is absent, so a body without a code counts as
            // success.
            int code = object.getIntValue("code");
            if (code == 0) {
                if (dialog.listener != null) {
                    // The cast means only an IdeaDetailBinder may be set as the delete listener.
                    ActivityFinisher.finishWithSlideOut(((IdeaDetailBinder) dialog.listener).activity);
                }
                dialog.dismissAllowingStateLoss();
            } else {
                NoteDeleteDialog.showError(dialog, msg);
            }
        } catch (Exception ignored) {
            NoteDeleteDialog.showError(dialog, "");
        }
    }

}
