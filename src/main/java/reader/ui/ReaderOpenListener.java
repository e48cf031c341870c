/*
 * Passes ReaderMaster open events to ReaderVisitorDialog. Every event is logged, failure and
 * success both dismiss the dialog, and only success starts the reader with the dialog's book.
 */
package reader.ui;

import com.lanvarix.reader.ReaderMaster;
import com.lanvarix.reader.ReaderPrinter;

/**
 * 书籍打开成功后关闭对话框并进入阅读页
 */
public class ReaderOpenListener implements ReaderMaster.Listener {
    public final ReaderVisitorDialog dialog;

    public ReaderOpenListener(ReaderVisitorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOpenFailure() {
        // Failure is logged and dismisses the dialog.
        ReaderPrinter.e("打开失败");
        dialog.dismiss();
    }

    @Override
    public void onOpenProcess() {
        ReaderPrinter.e("正在打开");
    }

    @Override
    public void onOpenSuccess() {
        ReaderPrinter.e("打开成功");
        dialog.dismiss();
        // startReader does nothing when the context or the book is null.
        ReaderVisitorDialog.startReader(dialog.getContext(), dialog.book);
    }
}
