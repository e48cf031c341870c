/*
 * Implements OrderPayCheckDialog's listener interface, adding only a constructor that stores the
 * given OpenVipActivity.
 */
package app.vip4;

import com.drarorel.reader.core.vip.main.OpenVipActivity;

import app.vip2.OrderPayCheckDialog;

public class VipDialogListener implements OrderPayCheckDialog.OrderPayCheckListener {
    public final OpenVipActivity activity;

    public VipDialogListener(OpenVipActivity activity) {
        this.activity = activity;
    }
}
