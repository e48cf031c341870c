package com.drarorel.reader.core.think.subs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class ThinkBookCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ThinkBookCollectionAdapter.ViewHolder target;

    public ThinkBookCollectionAdapter$ViewHolder_ViewBinding(ThinkBookCollectionAdapter.ViewHolder target, View source) {
        this.target = target;

        ImageView cover = Utils.findRequiredViewAsType(source, R.id.think_book_collection_item_cover, "field 'cover'", ImageView.class);
        // The holder has no field for the cover view, so binding always fails here.
        throw null;
    }

    @Override
    public void unbind() {
        // Construction never completes, so there is nothing to clear.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
