/*
 * A clickable text span that opens the get-invoice screen through the voucher center activity's
 * fragment manager when tapped.
 */
package app.voucher.web;

import android.text.style.ClickableSpan;
import android.view.View;

import com.drarorel.reader.core.voucher.main.activity.VoucherCenterActivity;

import app.launcher.ActivityLauncher;

public class VoucherLinkSpan extends ClickableSpan {

    public final VoucherCenterActivity activity;

    public VoucherLinkSpan(VoucherCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launchGetInvoiceFromFragment(activity, activity.getSupportFragmentManager());
    }

}
