/*
 * Text watcher that caps the folder name in FolderContentDialog at owner.maxNameLength characters,
 * cutting off the excess and showing a short toast.
 */
package app.folder;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvarix.utils.library.ToastUtils;

public class LengthLimitWatcher implements TextWatcher {
    public final FolderContentDialog owner;

    public LengthLimitWatcher(FolderContentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Counts UTF-16 chars after trimming but cuts the untrimmed text: with a limit of 10, "
        // abcdefghijk" (11 after trim) becomes " abcdefghi". setText calls back here, and the
        // shortened text passes the check, so the recursion stops after one round.
        int bytelen = s.toString().trim().length();
        if (bytelen > owner.maxNameLength) {
            owner.nameInput.setText(s.toString().substring(0, owner.maxNameLength));
            owner.nameInput.setSelection(owner.maxNameLength);
            ToastUtils.showShortToast(owner.getContext(), "最多输入10个字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
