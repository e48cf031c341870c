/*
 * Handles taps on the PDF download button of a JournalDownView. A normal tap sends a logged-out
 * user to login. Otherwise a free or already entitled journal starts view.pdfTask, a priced one
 * opens the payment flow, and an unpriced one only shows a toast. A tap on a finished download
 * opens the stored file by view.downKey as pdf, and taps while downloading do nothing.
 */
package journal.download;

import android.view.View;

import com.drarorel.reader.core.journal.detail.view.JournalDownView;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.sam.lib.progresslayout.DownloadProgressButton;

import app.callback2.MultiCallback;
import app.launcher.ActivityLauncher;
import app.pay.PayLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;

public class PdfDownloadListener implements DownloadProgressButton.OnProgressClickListener {
    public final JournalDownView view;

    public PdfDownloadListener(JournalDownView view) {
        this.view = view;
    }

    @Override
    public void onNormalClick(View v) {
        // Returning here keeps the entitlement and payment checks from running without a session.
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(view.pdfButton.getContext());
            return;
        }

        // Either flag alone is enough to download without paying.
        if (view.journalData.isFree() || view.journalData.isRight()) {
            view.pdfTask.onClick(view.pdfButton);
        } else {
            if (view.journalData.getJournalBean().getPrice() != null) {
                final PayParams params = PayParams.fromJcu(view.journalData.getJCU0100(), view.journalData.toJournal());
                // Payment parameters are built from the journal's JCU0100 and journal data, and
                // the result comes back through a MultiCallback on this listener with code 17.
                PayLauncher.launchByType(view.fragmentManager, params, new MultiCallback(this, 17));
            } else {
                com.lanvarix.utils.library.ToastUtils.showShortToast(view.pdfButton.getContext(), "稍后支持购买");
            }
        }
    }

    @Override
    public void onDownloadingClick(View v) {
    }

    @Override
    public void onFinishClick(View v) {
        // The file is found by view.downKey, so this relies on the key the download task stored it
        // under.
        AppUtils.openDownloadedFile(view.activity, view.downKey, "pdf");
    }

}
