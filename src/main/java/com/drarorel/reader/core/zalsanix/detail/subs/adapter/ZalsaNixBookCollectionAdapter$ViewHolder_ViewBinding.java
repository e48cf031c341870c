/*
 * Binds a book-collection item view to a holder: the constructor finds and type-checks the
 * required cover ImageView, checks the holder is non-null and then throws. unbind throws
 * unconditionally because no target is stored.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class ZalsaNixBookCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ZalsaNixBookCollectionAdapter$ViewHolder_ViewBinding(ZalsaNixBookCollectionAdapter.ViewHolder viewHolder, View view) {
        // Butter Knife's findRequiredView throws IllegalStateException when the id is absent from
        // the view, and castView throws when the found view is not an ImageView.
        ImageView cover = Utils.castView(Utils.findRequiredView(view, R.id.pin_de_book_collection_cover, "field 'cover'"), R.id.pin_de_book_collection_cover, "field 'cover'", ImageView.class);
        Objects.requireNonNull(viewHolder);
        // The holder declares no field for the cover view, so binding cannot complete.
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // No target is ever kept, so there is nothing to clear.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
