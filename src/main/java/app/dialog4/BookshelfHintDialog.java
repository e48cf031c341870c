/*
 * Shows a centred, cancelable confirm dialog whose button label, description and confirm action
 * all depend on mode. Callers set mode, message, content and callback before the dialog is shown,
 * either through newInstance or by assigning the fields directly. onViewCreated fills in the texts
 * for modes 0 to 2. onClick runs the matching action: mode 0 opens the recycle bin, mode 1 hands
 * message and content to ShelfOperation.manageShelf, and mode 2 opens the star journal. It then
 * dismisses the dialog. HintCallback hears about a cancel and about a mode 1 success.
 */
package app.dialog4;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.list.CommonUtils;
import app.launcher.ActivityLauncher;
import app.shelf.ShelfOperation;
import app.util.AppUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.core.bookshelf.main.RecycleBinActivity;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.utils.library.ToastUtils;

/**
 * 书架提示弹框
 */

public class BookshelfHintDialog extends CubeDialog<BookshelfHintDialog>
        implements View.OnClickListener {

    /**
     * 弹框类型：0、1、2 对应不同的提示文字与确认操作
     */
    public int mode;

    /**
     * For mode 1 this is passed to manageShelf, and for mode 2 it picks which description text is
     * shown.
     */
    public String message;

    /**
     * Used only by mode 1, as the last string argument to manageShelf.
     */
    public String content;

    public HintCallback callback;

    /**
     * Fills in every field before the chained setters, so onViewCreated and onClick find them set
     * when the dialog runs.
     */
    public static BookshelfHintDialog newInstance(
            int mode, String message, String content, HintCallback callback) {
        BookshelfHintDialog dialog = new BookshelfHintDialog();
        dialog.mode = mode;
        dialog.message = message;
        dialog.content = content;
        dialog.callback = callback;
        return dialog.setGravity(Gravity.CENTER).setCancelAble(true).setAnimation(0);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_bookshelf_hint;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cancel and right buttons both route to onClick, which tells them apart by view id.
        findViewById(R.id.bookshelf_cancel).setOnClickListener(this);
        TextView rightBtn = (AppCompatTextView) findViewById(R.id.bookshelf_hint_right_btn);
        TextView description = (AppCompatTextView) findViewById(R.id.bookshelf_desc);
        rightBtn.setOnClickListener(this);

        // A mode outside 0 to 2 leaves both texts as the layout defines them.
        switch (mode) {
            case 0:
                rightBtn.setText("");
                description.setText("");
                break;
            case 1:
                rightBtn.setText("");
                description.setText("");
                break;
            case 2:
                rightBtn.setText("");
                String descriptionText;
                if ("".equals(message)) {
                    descriptionText = "";
                } else {
                    descriptionText = "";
                }
                // The chosen description text is passed as both format arguments.
                description.setText(AppUtils.formatLocale("", descriptionText, descriptionText));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel tells the callback and then dismisses. The right button runs the action for the
        // current mode and then dismisses.
        int itemId = view.getId();
        if (itemId == R.id.bookshelf_cancel) {
            if (callback != null) callback.cancel();
            dismissAllowingStateLoss();
        } else if (itemId == R.id.bookshelf_hint_right_btn) {
            switch (mode) {
                case 0: // 打开回收站
                    // getContext can return null once the dialog is detached, so the recycle bin
                    // is opened only when a context exists.
                    Context context = getContext();
                    if (context != null) {
                        CommonUtils.startActivityByClass(context, RecycleBinActivity.class);
                    }
                    break;
                case 1:
                    // String.valueOf turns a null message into the text "null". Only onSuccess
                    // reaches the caller's callback, and a duplicate result is ignored here.
                    ShelfOperation.manageShelf(getContext(), getChildFragmentManager(),
                            "", String.valueOf(message), "", content, new ShelfOperation.ShelfCallback() {
                                @Override
                                public void onError(String msg) {
                                    ToastUtils.showWarningToast(getContext(), msg);
                                }

                                @Override
                                public void onSuccess() {
                                    if (callback != null) callback.onConfirm();
                                }

                                @Override
                                public void onDuplicate() {
                                }
                            });
                    break;
                case 2:
                    ActivityLauncher.launchStarJournal(getContext());
                    break;
            }
            // Dismissal happens for every mode, including values outside 0 to 2. None of the shelf
            // callbacks above dismisses the dialog.
            dismissAllowingStateLoss();
        }
    }

    /**
     * 书架提示-操作回调
     */
    public interface HintCallback {

        /**
         * Called only from the mode 1 success path of manageShelf.
         */
        void onConfirm();

        /**
         * Called when the cancel button is tapped, just before the dialog dismisses itself.
         */
        void cancel();
    }

}
