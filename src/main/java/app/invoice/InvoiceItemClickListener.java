/*
 * One click handler with two modes, chosen by the constructor and stored in kind. With an adapter
 * and an Item (kind 0), it opens an input dialog whose title is the item's amount and which
 * reports to an InvoicePosition for the row. It then shows the keyboard after 150 ms. With a
 * nine-grid and an image (kind 1), it forwards the position and image view to the grid's
 * image-click listener, if one is set.
 */
package app.invoice;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.drarorel.reader.core.invoice.main.model.Item;
import com.lanvarix.nine.library.NineGridView;

import app.util2.ShowKeyboardTask;
import app.invoice.list.InvoiceListAdapter;
import picker.DialogConfig;
import picker.InputDialog;

public final class InvoiceItemClickListener implements View.OnClickListener {

    /**
     * owner and target are untyped and are cast back in onClick according to kind, so the pairings
     * set by the constructors must not be mixed.
     */
    public final Object owner;
    public final int position;
    public final Object target;
    public final int kind;

    public InvoiceItemClickListener(NineGridView nineGridView, int position, ImageView imageView) {
        kind = 1;
        owner = nineGridView;
        this.position = position;
        this.target = imageView;
    }

    public InvoiceItemClickListener(InvoiceListAdapter adapter, Item item, int position) {
        kind = 0;
        owner = adapter;
        target = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InvoiceListAdapter adapter = (InvoiceListAdapter) owner;
                Item item = (Item) target;
                DialogConfig input = new DialogConfig(adapter.context);
                // An amount of 0 yields an empty title instead of "0"; otherwise the amount is
                // converted with String.valueOf.
                input.title = item.getMoney() == 0 ? "" : String.valueOf(item.getMoney());
                input.item = new InvoicePosition(adapter, position);
                InputDialog inputDialog = new InputDialog(input, input.context);
                Dialog dialog = inputDialog.dialog;
                // The dialog is shown only when both it and its edit text were created.
                if (dialog != null && inputDialog.editText != null) {
                    dialog.show();
                    EditText editText = inputDialog.editText;
                    if (editText != null) {
                        // The keyboard task is posted to the edit text with a 150 ms delay rather
                        // than run right after show.
                        editText.postDelayed(new ShowKeyboardTask(editText), 150L);
                    }
                }
                break;
            // Kind 1 is the only other value the constructors set, so default handles the image
            // click.
            default:
                NineGridView gridView = (NineGridView) owner;
                ImageView imageView = (ImageView) target;
                NineGridView.OnImageClickListener listener = gridView.onImageClickListener;
                if (listener != null) {
                    listener.onImageClick(position, imageView);
                }
                break;
        }
    }
}
