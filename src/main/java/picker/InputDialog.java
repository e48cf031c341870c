/*
 * Builds a cancelable bottom-anchored dialog with a text field prefilled from DialogConfig's
 * title. Cancel and ensure buttons both end in close(), and ensure first writes the value back
 * through the shared item field.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.invoice.InvoicePosition;

import com.lanvarix.picker.library.R;

public class InputDialog {

    public Dialog dialog;
    public EditText editText;
    /**
     * This is taken from config.title, or is an empty string when the title is null, so it is
     * never null.
     */
    public final String initialText;
    public Context context;

    public InvoicePosition item;

    public InputDialog(DialogConfig config, Context context) {
        // The layout is inflated with no parent, and the dialog supplies the window it is attached
        // to.
        View view = LayoutInflater.from(context).inflate(R.layout.picker_text_holder, null);
        //创建Dialog
        dialog = new Dialog(context, R.style.ActionBoxStyleLong);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        this.context = context;
        this.initialText = config.title != null ? config.title : "";
        this.item = config.item;
        //设置Dialog在底部显示
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            // The width from DialogConfig, the display width by default, makes the bottom dialog
            // span that many pixels.
            params.width = config.width;
            window.setAttributes(params);
        }

        if (view != null) {
            editText = view.findViewById(R.id.et_text);
            // The watcher is attached before setText, so the initial text also passes through it.
            editText.addTextChangedListener(new DecimalWatcher(editText, 7, 2));
            editText.setText(initialText);
            // The cursor is placed after the prefilled text. For the title "42", the selection
            // index is 2.
            editText.setSelection(initialText.length());
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvEnsure = view.findViewById(R.id.tv_ensure);
            tvCancel.setOnClickListener(new CancelClickListener(this));
            tvEnsure.setOnClickListener(new EnsureClickListener(this));
        }
    }

    /**
     * Does nothing unless the dialog, the EditText and the context are all set. The keyboard is
     * hidden before the dialog is dismissed.
     */
    public void close() {
        if (dialog != null && editText != null && context != null) {
            // The context must be an Activity. This cast is outside the try, so any other context
            // throws here.
            Activity activity = (Activity) context;
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            } catch (Exception e) {
                // A failure while hiding the keyboard is only logged, so the dialog is still
                // dismissed below.
                e.printStackTrace();
            }
            dialog.dismiss();
        }
    }
}
