/*
 * Shown after a journal purchase succeeds, with a title built from the item's title and year. Undo
 * only closes the dialog. Exec closes it and opens PurchaseJournalActivity, passing code plus year
 * as "code" and the title as "title". payItem must be set before the view is created.
 */
package pay.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.core.purchase.main.PurchaseJournalActivity;
import com.lanvarix.cube.library.CubeDialog;

import image.ImageLoader;

public class JournalPaySuccessDialog extends CubeDialog<JournalPaySuccessDialog> implements View.OnClickListener {

    /**
     * Read in onViewCreated and onClick without null checks.
     */
    public PayParams payItem;

    @Override
    public int initContentView() {
        return R.layout.cube_journal_pay_success;
    }

    @Override
    public void onViewCreated(View inflate, Bundle save) {
        super.onViewCreated(inflate, save);
        findViewById(R.id.journal_pay_success_undo).setOnClickListener(this);
        findViewById(R.id.journal_pay_success_exec).setOnClickListener(this);
        AppCompatTextView success = (AppCompatTextView) findViewById(R.id.journal_pay_success_title);
        success.setText(String.format("", payItem.title, payItem.year));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than the two buttons are ignored.
        if (id != R.id.journal_pay_success_exec) {
            if (id == R.id.journal_pay_success_undo) {
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
            Context context = getContext();
            // The activity key is the code with the year appended; for example, code "J1" and year
            // 2021 give "J12021".
            String code = payItem.code + payItem.year;
            // After dismissal the fragment may be detached; a null context skips the launch, and
            // the dialog still closes.
            if (context != null) {
                Intent intent = ImageLoader.createIntent(context, PurchaseJournalActivity.class, "code", code);
                intent.putExtra("title", payItem.title);
                context.startActivity(intent);
            }
        }
    }
}
