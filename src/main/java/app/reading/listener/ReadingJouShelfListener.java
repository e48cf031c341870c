/*
 * Reacts to the outcome of adding a journal to the shelf. Success shows a toast and flips the
 * title switcher. Failure is split by type into a shelf-full confirmation, an already-on-shelf
 * toast, or a toast with the given message.
 */
package app.reading.listener;

import com.drarorel.reader.core.reading.main.ReadingJouDetailActivity;

import app.launcher.ActivityLauncher;
import phonebind.AddShelfDialog;
import phonebind.ConfirmDialog;

public class ReadingJouShelfListener implements AddShelfDialog.AddShelfListener {
    public final ReadingJouDetailActivity activity;

    public ReadingJouShelfListener(ReadingJouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "");
        // Child 1 of the title switcher is shown once the add has succeeded.
        activity.binding.titleBinding.switcher.setDisplayedChild(1);
    }

    @Override
    public void onFailure(String message, int type) {
        if (type == 1) { // 如果发现书架已满
            // The dialog asks the user to remove a journal first, and confirming it opens the
            // journal shelf screen through ActivityLauncher.
            ConfirmDialog.show(activity.getSupportFragmentManager(), "您的书架已满！\n您可同时阅读6本期刊，若想阅读更多，请先将期刊从书架移除后再添加。", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    ActivityLauncher.launchStarJournal(activity);
                }
            });
        } else if (type == 2) {
            com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "该书已在书架");
        } else {
            com.lanvarix.utils.library.ToastUtils.showShortToast(activity, message);
        }
    }
}
