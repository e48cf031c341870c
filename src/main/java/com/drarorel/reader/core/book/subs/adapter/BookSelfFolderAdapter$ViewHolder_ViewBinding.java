/*
 * Wires the three views of a bookshelf folder row into its ViewHolder: the constructor finds each
 * id in the row view, requires it to exist and to have the field's type, and stores it, while
 * unbind nulls those fields again. The binding holds its target until unbind, and a second unbind
 * throws because the first one clears the target.
 */
package com.drarorel.reader.core.book.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class BookSelfFolderAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BookSelfFolderAdapter.ViewHolder target;

    public BookSelfFolderAdapter$ViewHolder_ViewBinding(BookSelfFolderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.item_bookshelf_name, "field 'name'"), R.id.item_bookshelf_name, "field 'name'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.item_bookshelf_icon, "field 'icon'"), R.id.item_bookshelf_icon, "field 'icon'", ImageView.class);
        target.number = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.item_bookshelf_number, "field 'number'"), R.id.item_bookshelf_number, "field 'number'", TextView.class);
    }

    @Override
    public void unbind() {
        BookSelfFolderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails the null check above.
        this.target = null;

        target.name = null;
        target.icon = null;
        target.number = null;
    }
}
