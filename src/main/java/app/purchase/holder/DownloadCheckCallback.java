/*
 * Listener for a journal check that decides whether a purchased journal may be opened. A row count
 * of 4 shows a toast saying the journal does not support download reading. Any other count, or no
 * rows, opens the product through JournalPurchaseHolder.openProduct, and a failed check shows a
 * "check failed" toast.
 */
package app.purchase.holder;

import android.view.View;

import com.drarorel.reader.bean.PCF.PCF0200;

import journal.check.CheckJournalDialog;

public class DownloadCheckCallback implements CheckJournalDialog.CheckListener {

    public final JournalPurchaseHolder holder;
    public final View itemView;
    public final PCF0200 product;
    public final View rootView;

    public DownloadCheckCallback(JournalPurchaseHolder holder, View itemView, PCF0200 product, View rootView) {
        this.holder = holder;
        this.itemView = itemView;
        this.product = product;
        this.rootView = rootView;
    }

    @Override
    public void onRowsCounted(int rows) {
        final int shareOnly = 4;
        if (rows != shareOnly) {
            // The product opens with the item view's context, while the toasts use the root view's
            // context.
            JournalPurchaseHolder.openProduct(this.holder, this.itemView.getContext(), this.product);
        } else {
            com.lanvarix.utils.library.ToastUtils.showShortToast(this.rootView.getContext(), "该刊不支持下载阅读");
        }
    }

    @Override
    public void onNoRows() {
        JournalPurchaseHolder.openProduct(this.holder, this.itemView.getContext(), this.product);
    }

    @Override
    public void onCheckFailed() {
        com.lanvarix.utils.library.ToastUtils.showShortToast(this.rootView.getContext(), "检验失败");
    }

}
