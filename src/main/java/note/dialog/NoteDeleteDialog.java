/*
 * Dialog that deletes a note. When its view is created, it posts the note uuid and the login name
 * as JSON. NoteDeleteCallback then closes the dialog or reports an error through showError. uuid
 * and listener must be set before the dialog is shown.
 */
package note.dialog;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;

import app.idea.IdeaDetailBinder;
import app.session.UserPrefs;
import app.util.AppUtils;

import java.util.LinkedHashMap;

public class NoteDeleteDialog extends com.lanvarix.cube.library.CubeDialog<NoteDeleteDialog> {

    public interface DeleteListener {
    }

    public String uuid;
    public DeleteListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_note_delete;
    }

    // The delete request is sent as soon as the dialog view exists
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LinkedHashMap keeps the keys in insertion order in the serialized JSON.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("uuid", uuid);
        map.put("appid", "READ");
        map.put("", "Android");
        map.put("username", UserPrefs.getLoginName());
        AppUtils.postJsonSimple("https://api.notes.example/note/delete", JSON.toJSONString(map), new NoteDeleteCallback(this));
    }

    // Shows the message on the host activity and closes the dialog
    public static void showError(NoteDeleteDialog dialog, String msg) {
        // The toast needs the host activity from the IdeaDetailBinder listener, so without a
        // listener the dialog just closes without a message.
        if (null != dialog.listener) com.lanvarix.utils.library.ToastUtils.showShortToast(((IdeaDetailBinder) dialog.listener).activity, msg);
        dialog.dismissAllowingStateLoss();
    }

}
