/*
 * Builds a bottom sheet in code on first show() and reuses it after that. The sheet has a red
 * confirm row and a cancel row. A tap on confirm goes to a DispatchClickListener made with this
 * prompt and type 24. A tap on cancel only calls close().
 */
package unbind;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog2.DispatchClickListener;

/**
 * The sheet offered on a long press of a bound organisation: "解除绑定" removes the binding
 * (DispatchClickListener type 24 tells the listener), "取消" only closes it.
 */
public class UnbindPrompt {

    /**
     * The party told to unbind; DispatchClickListener reads it back.
     */
    public interface OnConfirmListener {
    }

    public final Context context;
    public OnConfirmListener listener;
    public Dialog dialog;

    public UnbindPrompt(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new Dialog and replaces the field, but show() calls it only while dialog
     * is null, so the sheet is built once and shown again on later calls.
     */
    public UnbindPrompt build() {
        dialog = new Dialog(context);
        // The title bar is dropped, so the sheet holds only its two rows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView confirm = addItem(layout, "解除绑定");
        confirm.setTextColor(Color.RED);
        confirm.setOnClickListener(new DispatchClickListener(this, 24));
        addItem(layout, "取消").setOnClickListener(v -> close());
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // getWindow may return null; when there is a window, it sits at the bottom edge, spans the
        // full width and takes the rows' height.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView addItem(LinearLayout layout, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // 16 dp in pixels for this screen, e.g. 32 px at density 2.0; the int cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    public void show() {
        if (dialog == null) build();
        dialog.show();
    }

    /**
     * Does nothing if the sheet was never built or is already closed.
     */
    public void close() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
