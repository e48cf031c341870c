/*
 * Row click handler for an ActionSheetDialog: it first reports its fixed position to the select
 * listener, then dismisses the dialog's inner dialog.
 */
package app.dialog;

import android.view.View;

public class ItemClickListener implements android.view.View.OnClickListener {
    public final ActionSheetDialog dialog;
    public final ActionSheetDialog.ItemSelectListener listener;
    public final int position;

    public ItemClickListener(ActionSheetDialog dialog, ActionSheetDialog.ItemSelectListener listener, int position) {
        this.dialog = dialog;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onSelect(position);
        dialog.dialog.dismiss();
    }

}
