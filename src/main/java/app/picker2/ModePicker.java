/*
 * Builds the whole sheet in the constructor from a PickerBuilder, using the context argument
 * rather than builder.context. It lays out a white vertical column of fixed-height, centered rows
 * and then a titleless Dialog pinned to the bottom at full width. Showing the sheet is left to the
 * caller through dialog. Each row carries its own RowClick, which dismisses the sheet before it
 * notifies the builder's listener.
 */
package app.picker2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet listing the builder's modes, one row each; the selected one is highlighted.
 * Tapping a row closes the sheet and tells the builder's listener. With no modes there is no
 * dialog (dialog stays null).
 */
public class ModePicker {

    /**
     * Stays null when the constructor returns early, so callers must check it before show().
     */
    public Dialog dialog;
    public final PickerBuilder builder;

    public ModePicker(PickerBuilder builder, Context context) {
        this.builder = builder;
        if (context == null || builder.modes == null || builder.modes.isEmpty()) return;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The selection is matched by mode text, not by item identity; a null selectedMode
        // highlights no row.
        String selected = builder.selectedMode == null ? null : builder.selectedMode.getMode();
        for (PickerItem item : builder.modes) {
            TextView row = new TextView(context);
            row.setText(item.getMode());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Rows with a null mode are never highlighted, and every row whose text equals the
            // selected text is highlighted, duplicates included.
            row.setTextColor(item.getMode() != null && item.getMode().equals(selected) ? 0xFFE2A95D : 0xFF333333);
            // 48dp converted to pixels for the screen's density; e.g. at density 3.0 a row is 144
            // px high.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            row.setOnClickListener(new RowClick(item));
            root.addView(row);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Tapping outside cancels the sheet without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = window.getAttributes();
            // Width set to match parent so the sheet spans the screen.
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }
    }

    private final class RowClick implements View.OnClickListener {
        private final PickerItem item;

        RowClick(PickerItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // dialog is non-null here, because rows exist only when the constructor reached the
            // point where dialog is created.
            dialog.dismiss();
            if (builder.listener != null) builder.listener.onModeSelected(item);
        }
    }
}
