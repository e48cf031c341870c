/*
 * Saves the amount typed in an InputDialog into the item at the dialog's invoice position, asks
 * that adapter to refresh its total, and then closes the dialog.
 */
package picker;

import android.view.View;

import com.drarorel.reader.core.invoice.main.model.Item;

public class EnsureClickListener implements View.OnClickListener {

    /**
     * 构造函数
     *
     * @param dialog InputDialog
     */
    public EnsureClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    public final InputDialog dialog;

    @Override
    public void onClick(View v) {
        if (dialog.item != null) {
            // Empty text, or a missing EditText, gives 0. Values at or above 2.1474836E9 also
            // become 0. For example, "12.5" stores 12.5.
            float money = dialog.editText != null && dialog.editText.getText().toString().length() > 0 && !(Float.valueOf(dialog.editText.getText().toString()).floatValue() >= 2.1474836E9F) ? Float.valueOf(dialog.editText.getText().toString()).floatValue() : 0;
            ((Item) dialog.item.adapter.items.get(dialog.item.position)).setMoney(money);
            dialog.item.adapter.refreshTotal();
        }
        // The dialog closes whether or not an item was attached.
        dialog.close();
    }
}
