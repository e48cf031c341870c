/*
 * Reacts to the outcome of a journal check for one saved journal item. Counted rows bring a toast,
 * and no rows opens the journal's detail screen. A failed check brings a different toast. Toasts
 * use the toast view's context, while navigation uses the clicked view's context.
 */
package app.catalog.holders;

import android.content.Context;
import android.view.View;

import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0201;
import com.drarorel.reader.bean.JCU.JCU0100;

import com.lanvarix.utils.library.ToastUtils;

import app.launcher.ActivityLauncher;
import journal.check.CheckJournalDialog;

public class JournalActionCallback implements CheckJournalDialog.CheckListener {
    public final JournalCoverViewHolder owner;
    public final View view;
    public final COU0201 item;
    public final View toastView;

    public JournalActionCallback(JournalCoverViewHolder owner, View view, COU0201 item, View toastView) {
        this.owner = owner;
        this.view = view;
        this.item = item;
        this.toastView = toastView;
    }

    @Override
    public void onRowsCounted(int rows) {
        ToastUtils.showShortToast(toastView.getContext(), "该期刊已下架");
    }

    @Override
    public void onNoRows() {
        Context context = view.getContext();
        COU0001 cou = item;
        JCU0100 jcu = new JCU0100();
        jcu.setName(cou.getTitle());
        jcu.setType("p");
        // The code must have at least four characters, or substring throws before anything
        // launches. The first four characters are the journal code.
        jcu.setCode(cou.getCode().substring(0, 4));
        // A 10-character code carries journal, year and issue; a 4-character code only the journal
        if (cou.getCode().length() == 10) {
            // Example: "WXYZ123456" gives code WXYZ, year 1234 and month 56, and opens the issue
            // detail. A code of any length other than 4 or 10 launches nothing.
            jcu.setYear(cou.getCode().substring(4, 8));
            jcu.setMonth(cou.getCode().substring(8));
            ActivityLauncher.launchJournalDetail(context, jcu);
        } else if (cou.getCode().length() == 4) {
            ActivityLauncher.launchJournalDetailHome(context, jcu);
        }
    }

    @Override
    public void onCheckFailed() {
        ToastUtils.showShortToast(toastView.getContext(), "检验失败");
    }
}
