/*
 * Handles the note save response. Code 0 runs the save listener and dismisses the dialog. Any
 * other code, a failed request or an unparsable body goes to NoteEditDialog.showError, which also
 * hides the progress view.
 */
package note.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Headers;

import http.HttpCallback;

public class NoteSaveCallback extends HttpCallback {

    public final NoteEditDialog dialog;

    public NoteSaveCallback(NoteEditDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        NoteEditDialog.showError(dialog, "");
    }

    @Override
    public void onSuccess(int status, Headers headers, Object response) {
        String body = (String) response;
        try {
            JSONObject object = JSON.parseObject(body);
            String msg = object.getString("msg");
            // A missing code reads as 0 and counts as success.
            int code = object.getIntValue("code");
            if (code == 0) {
                if (dialog.listener != null) {
                    dialog.listener.onSuccess();
                }
                dialog.dismissAllowingStateLoss();
            } else {
                NoteEditDialog.showError(dialog, msg);
            }
        } catch (Exception ignored) {
            NoteEditDialog.showError(dialog, "");
        }
    }

}
