/*
 * Callback for RbiAdapter.share's request. On success it shows a toast, removes the adapter's
 * selected entries and sets its loader to 1. An error shows the returned content. A duplicate
 * opens a centered, cancelable BookshelfHintDialog in mode 2 that shows message, using the
 * adapter's fragment manager.
 */
package app.selection;

import android.view.Gravity;

import app.dialog4.BookshelfHintDialog;
import app.shelf.ShelfOperation;

import com.lanvarix.utils.library.ToastUtils;

public class RbiDialogCallback implements ShelfOperation.ShelfCallback {
    public final RbiAdapter fragment;
    /**
     * Holds the id that was passed to share, shown as the dialog content on a duplicate.
     */
    public final String message;

    public RbiDialogCallback(RbiAdapter fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        ToastUtils.showSuccessToast(fragment.context, "");
        fragment.removeSelected();
        fragment.loader.setValue(1);
    }

    @Override
    public void onError(String content) {
        ToastUtils.showWarningToast(fragment.context, content);
    }

    @Override
    public void onDuplicate() {
        BookshelfHintDialog dialog = new BookshelfHintDialog();
        dialog.mode = 2;
        dialog.content = message;
        dialog.setGravity(Gravity.CENTER).setCancelAble(true).setAnimation(0).show(fragment.fragmentManager);
    }
}
