/*
 * Caps the text of NewFolderDialog's input at dialog.maxLength characters, shows a short toast
 * when it cuts the text and moves the cursor to the end.
 */
package app.folder;

import android.text.Editable;
import android.text.TextWatcher;

public class MaxLengthWatcher implements TextWatcher {
    public final NewFolderDialog dialog;

    public MaxLengthWatcher(NewFolderDialog newFolderDialog) {
        this.dialog = newFolderDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The length is counted after trim, but substring cuts the untrimmed text. With maxLength
        // 10, an eleventh non-space character leaves the first ten. The setText call re-enters
        // this method at exactly ten and stops.
        int length = s.toString().trim().length();
        if (length > dialog.maxLength) {
            dialog.inputView.setText(s.toString().substring(0, dialog.maxLength));
            dialog.inputView.setSelection(dialog.maxLength);
            com.lanvarix.utils.library.ToastUtils.showShortToast(dialog.getContext(), "最多输入10个字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
