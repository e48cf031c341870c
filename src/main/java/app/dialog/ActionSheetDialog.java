/*
 * Collects SheetItems in a list and builds the dialog and its vertical LinearLayout in builder().
 * The list becomes white 48dp rows only when show() runs. builder() must run before show(), since
 * show() uses contentLayout and dialog; addItem only fills the list and works before or after
 * builder(). Each row gets an ItemClickListener with this sheet, the item's listener and the row's
 * index.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices that opens at the bottom of the screen, one row per added item and a cancel
 * row under them. builder() makes the dialog; items are added with addItem and laid out by show().
 * A tapped row hands its position (0 for the first item) to its listener and closes the sheet.
 */
public class ActionSheetDialog {

    /**
     * Each constant holds a #RRGGBB string that newRow passes to Color.parseColor.
     */
    public enum ButtonColor {
        Blue("#037BFF"), Red("#FD4A2E");

        public final String color;

        ButtonColor(String color) {
            this.color = color;
        }
    }

    public interface ItemSelectListener {
        void onSelect(int position);
    }

    public final Context context;
    public Dialog dialog;
    public LinearLayout contentLayout;
    public final List<SheetItem> items = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * The transparent, full-width window at the bottom lets only the rows' white and the layout's
     * grey show. A null window is skipped, leaving the dialog's default placement.
     */
    public ActionSheetDialog builder() {
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentLayout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog addItem(String name, ButtonColor color, ItemSelectListener listener) {
        // A null color falls back to Blue, so item.color.color in show() cannot hit null.
        items.add(new SheetItem(name, color == null ? ButtonColor.Blue : color, listener));
        return this;
    }

    public void show() {
        // Clearing first lets show() run again without doubling the rows; the whole list is laid
        // out anew each time.
        contentLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SheetItem item = items.get(i);
            TextView row = newRow(item.name, item.color.color);
            row.setOnClickListener(new ItemClickListener(this, item.listener, i));
            contentLayout.addView(row);
        }
        TextView cancel = newRow("取消", "#333333");
        // The cast holds because newRow always sets LinearLayout.LayoutParams. The 8dp top margin
        // sets the cancel row apart, and the row only dismisses, calling no item listener.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancel.getLayoutParams();
        params.topMargin = dp(8);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contentLayout.addView(cancel);
        dialog.show();
    }

    private TextView newRow(String text, String color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(Color.parseColor(color));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        // A 1px bottom margin lets the layout's grey background show as a divider line between
        // rows.
        params.bottomMargin = 1;
        row.setLayoutParams(params);
        return row;
    }

    /**
     * Converts dp to pixels with the display density and truncates; at density 2.0, dp(48) gives
     * 96 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public static class SheetItem {
        public final String name;
        public final ButtonColor color;
        public final ItemSelectListener listener;

        public SheetItem(String name, ButtonColor color, ItemSelectListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
