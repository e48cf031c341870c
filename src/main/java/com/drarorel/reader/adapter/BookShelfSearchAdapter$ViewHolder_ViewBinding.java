/*
 * Wires the five views of a bookshelf search row into a BookShelfSearchAdapter.ViewHolder and
 * later detaches them. The constructor keeps the holder and looks up each view by id in the row
 * view, and it fails if a view is missing or is of the wrong class. unbind clears those same
 * fields and can succeed only once, since a second call finds the stored holder already null and
 * throws.
 */
package com.drarorel.reader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class BookShelfSearchAdapter$ViewHolder_ViewBinding implements Unbinder {

    public BookShelfSearchAdapter.ViewHolder holder;

    /**
     * ButterKnife's findRequiredView throws IllegalStateException naming the field when the id is
     * absent, so a layout lacking any of these ids fails here rather than later in getView.
     */
    public BookShelfSearchAdapter$ViewHolder_ViewBinding(BookShelfSearchAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        holder.mIconView = Utils.castView(Utils.findRequiredView(view, R.id.item_bookshelf_search_icon, "field 'mIconView'"), R.id.item_bookshelf_search_icon, "field 'mIconView'", ImageView.class);
        holder.mTitleText = Utils.castView(Utils.findRequiredView(view, R.id.item_bookshelf_search_title, "field 'mTitleText'"), R.id.item_bookshelf_search_title, "field 'mTitleText'", TextView.class);
        holder.mTimeText = Utils.castView(Utils.findRequiredView(view, R.id.item_bookshelf_search_time, "field 'mTimeText'"), R.id.item_bookshelf_search_time, "field 'mTimeText'", TextView.class);
        holder.mDividerView = Utils.findRequiredView(view, R.id.item_bookshelf_search_divider, "field 'mDividerView'");
        holder.mSizeText = Utils.castView(Utils.findRequiredView(view, R.id.item_bookshelf_search_size, "field 'mSizeText'"), R.id.item_bookshelf_search_size, "field 'mSizeText'", TextView.class);
    }

    @Override
    public void unbind() {
        BookShelfSearchAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the stored holder before the fields is what makes a repeated unbind hit the
            // exception above.
            this.holder = null;
            holder.mIconView = null;
            holder.mTitleText = null;
            holder.mTimeText = null;
            holder.mDividerView = null;
            holder.mSizeText = null;
        }
    }
}
