/*
 * When the recycle-bin bottom dialog's right button is pressed, sets the adapter's loader to 1,
 * removes the bound item from the adapter's items and redraws the whole list.
 */
package app.shelf.holder;

import app.dialog4.RecycleBinBottomDialog;
import app.selection.RbiAdapter;

import com.drarorel.reader.bean.RBI.RBI0000;

public final class RemoveItemTask implements RecycleBinBottomDialog.BottomDialogListener {
    public final RbiAdapter adapter;
    public final RBI0000 item;

    public RemoveItemTask(RbiAdapter adapter, RBI0000 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onRightClick() {
        final RbiAdapter rbiAdapter = adapter;
        RBI0000 bean = item;

        rbiAdapter.loader.setValue(1);
        rbiAdapter.items.remove(bean);
        rbiAdapter.notifyDataSetChanged();
    }
}
