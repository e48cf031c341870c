/*
 * Dialog for editing a note's comment. It shows the note's source and current comment, and
 * NoteTextWatcher keeps the size label updated. The finish button writes the edited text back into
 * the note and posts the whole note as JSON. NoteSaveCallback then calls the save listener and
 * dismisses the dialog, or calls showError, which hides the progress view, shows a toast and
 * dismisses.
 */
package note.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDL.NDL0200;

import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DensityUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class NoteEditDialog extends com.lanvarix.cube.library.CubeDialog<NoteEditDialog> implements View.OnClickListener {

    public interface SaveSuccessListener {
        /**
         * Called by NoteSaveCallback after the server answers with code 0, just before the dialog
         * closes.
         */
        void onSuccess();
    }

    public AppCompatTextView sourceText;
    public AppCompatTextView sizeText;
    public AppCompatEditText input;
    public LinearLayoutCompat processView;

    /**
     * The caller must set the note before the finish button is pressed, because onClick reads it
     * without a null check; the view setup tolerates null.
     */
    public NDL0200 note;
    public SaveSuccessListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_edit_note;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sourceText = (AppCompatTextView) findViewById(R.id.idea_text);
        sizeText = (AppCompatTextView) findViewById(R.id.idea_size);
        input = (AppCompatEditText) findViewById(R.id.idea_input);
        processView = (LinearLayoutCompat) findViewById(R.id.idea_process);

        // The watcher is added before the comment text is set below, so the size label is filled
        // for the initial comment too.
        input.addTextChangedListener(new NoteTextWatcher(this));
        findViewById(R.id.idea_finish).setOnClickListener(this);

        if (null != note) sourceText.setText(note.getSource());
        if (null != note) input.setText(note.getComment());
    }

    @Override
    public void onClick(View view) {
        if (input.getText() != null) {
            // The note is changed in place before the request, so the object keeps the edited
            // comment even if the save fails or nothing is sent.
            note.setComment(input.getText().toString());
            if (AppUtils.isNetworkConnected(getContext())) {
                if (null != processView) processView.setVisibility(View.VISIBLE);
                // The map is declared as HashMap but built as LinkedHashMap, so the JSON keeps
                // this field order.
                HashMap<String, Object> map = new LinkedHashMap<>();
                map.put("appid", note.getAppid());
                map.put("username", UserPrefs.getLoginName());
                map.put("uuid", note.getUuid());
                map.put("code", note.getCode());
                map.put("chapter", note.getChapter());
                map.put("type", note.getType());
                map.put("filename", note.getFilename());
                map.put("author", note.getAuthor());
                map.put("source", note.getSource());
                map.put("comment", note.getComment());
                map.put("mark", note.getMark());
                map.put("", note.getOs());
                map.put("other", note.getOther());
                AppUtils.postJsonSimple("https://api.notes.example/note/save", JSON.toJSONString(map), new NoteSaveCallback(this));
            } else {
                // With no network, nothing is sent and the dialog stays open.
                com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and the keyboard are requested on each resume, so typing can start at once.
        input.requestFocus();
        DensityUtils.showKeyboard(input);
    }

    // Hides the progress view, shows the message and closes the dialog
    public static void showError(NoteEditDialog dialog, String msg) {
        if (null != dialog.processView) dialog.processView.setVisibility(View.GONE);
        com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), msg);
        dialog.dismissAllowingStateLoss();
    }

}
