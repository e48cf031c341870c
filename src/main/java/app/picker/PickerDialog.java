/*
 * Builds a bottom-anchored dialog as wide as the screen around an inflated time-picker layout, and
 * wires its cancel and confirm buttons. The dialog, the wheel and the target position taken from
 * the config live in public fields. Both click listeners read these fields back when their button
 * is clicked.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanvarix.picker.library.R;
import com.lanvarix.picker.library.TimeWheel;

import app.invoice.InvoicePosition;

public class PickerDialog {

    public Dialog dialog;
    public InvoicePosition data;
    public TimeWheel picker;

    public PickerDialog(DialogParams params, Context context) {
        @SuppressLint("InflateParams")
        View root = LayoutInflater.from(context).inflate(R.layout.picker_time_holder, null);

        dialog = new Dialog(context, R.style.ActionBoxStyle);
        dialog.setContentView(root);
        // Back press and touching outside dismiss the dialog without writing a date.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The position to update comes from the config's listener field. If it is null, confirming
        // only closes the dialog.
        data = params.config.listener;

        picker = new TimeWheel(root, params.config);

        // getWindow can return null; then gravity and width stay as the style sets them.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.x = 0;
            attr.y = 0;
            // Uses the width measured in DialogParams, so the dialog spans the display.
            attr.width = params.width;

            window.setAttributes(attr);
        }

        root
                .findViewById(R.id.tv_cancel)
                .setOnClickListener(new CancelClickListener(this));
        root
                .findViewById(R.id.tv_ensure)
                .setOnClickListener(new EnsureClickListener(this));
    }
}
