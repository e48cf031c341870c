/*
 * Shows a bottom sheet with three actions for one book in the recycle bin: delete, restore and
 * cancel. Callers set bookTitle, bookId and listener before showing it. Delete opens a mode 1
 * BookshelfHintDialog carrying the title and id, and only that dialog's confirm step calls
 * manageShelf. Restore calls manageShelf at once. If the book is a duplicate, a mode 2 hint pops
 * up instead. A confirmed delete and a successful restore both report through the same
 * listener.onRightClick. Every path except a mode 2 confirm, or a confirm while listener is null,
 * ends by dismissing this sheet.
 */
package app.dialog4;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.shelf.ShelfOperation;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.utils.library.ToastUtils;

/**
 * 回收站底部操作弹框
 */

public class RecycleBinBottomDialog extends CubeDialog<RecycleBinBottomDialog> implements View.OnClickListener {

    public String bookTitle;

    public String bookId;

    public BottomDialogListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_recycle_bin_bottom_hint;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.completely_delete).setOnClickListener(this);
        findViewById(R.id.restore).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int itemId = view.getId();
        if (itemId == R.id.completely_delete) {
            // Title and id become the hint's message and content, which its mode 1 action passes
            // to manageShelf.
            BookshelfHintDialog.newInstance(1, bookTitle, bookId, new BookshelfHintDialog.HintCallback() {
                @Override
                public void onConfirm() {
                    // With no listener set, a confirmed delete leaves this sheet open, because
                    // dismissal sits inside the null check.
                    if (listener != null) {
                        listener.onRightClick();
                        dismissAllowingStateLoss();
                    }
                }

                @Override
                public void cancel() {
                    dismissAllowingStateLoss();
                }
            }).show(getChildFragmentManager());
        } else if (itemId == R.id.restore) {
            // Unlike the hint dialog, this call wraps the id in String.valueOf. The title goes
            // through unchanged.
            ShelfOperation.manageShelf(getContext(), getChildFragmentManager(), "", bookTitle, "", String.valueOf(bookId), new ShelfOperation.ShelfCallback() {
                @Override
                public void onError(String msg) {
                    ToastUtils.showWarningToast(getContext(), msg);
                    // After an error the sheet closes once the warning toast is shown.
                    dismissAllowingStateLoss();
                }

                @Override
                public void onDuplicate() {
                    // 重复提示弹框
                    String title = bookTitle;
                    BookshelfHintDialog.HintCallback hintCallback = new BookshelfHintDialog.HintCallback() {
                        @Override
                        public void cancel() {
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onConfirm() {
                        }
                    };
                    // This is built by hand with the same settings newInstance applies, but
                    // content stays null. Mode 2 never reads it.
                    BookshelfHintDialog dialog = new BookshelfHintDialog();
                    dialog.mode = 2;
                    dialog.message = title;
                    dialog.callback = hintCallback;
                    // Shown through this sheet's child fragment manager. When the hint dismisses
                    // itself, this sheet stays open unless its cancel callback runs.
                    dialog.setGravity(Gravity.CENTER).setCancelAble(true).setAnimation(0).show(getChildFragmentManager());
                }

                @Override
                public void onSuccess() {
                    if (listener != null) listener.onRightClick();
                    // Listener notification is optional, but the sheet closes either way.
                    dismissAllowingStateLoss();
                }
            });
        } else if (itemId == R.id.cancel) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Fired after a confirmed delete and after a successful restore, with nothing to tell the two
     * apart.
     */
    public interface BottomDialogListener {
        void onRightClick();
    }
}
