/*
 * Reacts to the outcome of adding a book to the shelf. Success shows a toast and flips the toolbar
 * switcher. Failure is split by type into a shelf-full confirmation, an already-on-shelf toast, a
 * loan-limit notice, or a toast with the given message.
 */
package app.reading.listener;

import com.drarorel.reader.core.reading.main.ReadingZalsaNixActivity;

import app.callback2.ReaderCallback;
import app.callback2.MultiCallback;
import phonebind.AddShelfDialog;
import phonebind.ConfirmDialog;
import phonebind.SingleButtonNoticeDialog;

public class ReadingZalsaNixShelfListener implements AddShelfDialog.AddShelfListener {
    public final ReadingZalsaNixActivity activity;

    public ReadingZalsaNixShelfListener(ReadingZalsaNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "");
        // Child 1 of the toolbar switcher is shown once the add has succeeded.
        activity.binding.toolbar.switcher.setDisplayedChild(1);
    }

    @Override
    public void onFailure(String message, int type) {
        if (type == 1) { // 如果发现书架已满
            // The confirm action is handled by a MultiCallback built from this listener with kind
            // 24.
            ConfirmDialog.show(activity.getSupportFragmentManager(), "您的书架已满！\n您可同时阅读6本图书，若想阅读更多，请先将图书从书架移除后再添加。", new MultiCallback(this, 24));
        } else if (type == 2) {
            com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "该书已在书架");
        } else if (type == 3) {
            // Type 3 is shown as a single-button notice rather than a toast. Its text says every
            // copy of the book is on loan and asks the user to wait for a return.
            SingleButtonNoticeDialog.show(activity.getSupportFragmentManager(), "该书借阅数已满！\n请等待其他用户归还本书后再借阅。", "", ReaderCallback.VARIANT_0);
        } else {
            // Any type from 1 to 3 is handled above. Every other type shows the message passed in,
            // unchanged.
            com.lanvarix.utils.library.ToastUtils.showShortToast(activity, message);
        }
    }
}
