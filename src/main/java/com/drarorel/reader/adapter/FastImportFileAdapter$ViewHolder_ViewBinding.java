/*
 * Binds the four views of a fast-import file row to a FastImportFileAdapter.ViewHolder and
 * releases them again. Each view is found by id and cast to its class, and a missing or mismatched
 * view stops construction with an exception. unbind nulls the holder's fields and the stored
 * holder, so it can run only once; a second call throws.
 */
package com.drarorel.reader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class FastImportFileAdapter$ViewHolder_ViewBinding implements Unbinder {

    public FastImportFileAdapter.ViewHolder holder;

    public FastImportFileAdapter$ViewHolder_ViewBinding(FastImportFileAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        holder.title = Utils.castView(Utils.findRequiredView(view, R.id.item_fast_import_title, "field 'title'"), R.id.item_fast_import_title, "field 'title'", TextView.class);
        holder.size = Utils.castView(Utils.findRequiredView(view, R.id.item_fast_import_size, "field 'size'"), R.id.item_fast_import_size, "field 'size'", TextView.class);
        holder.formatIcon = Utils.castView(Utils.findRequiredView(view, R.id.item_fast_import_format_icon, "field 'formatIcon'"), R.id.item_fast_import_format_icon, "field 'formatIcon'", ImageView.class);
        holder.selectIcon = Utils.castView(Utils.findRequiredView(view, R.id.item_select_icon, "field 'selectIcon'"), R.id.item_select_icon, "field 'selectIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        FastImportFileAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the stored holder first is what turns a repeated unbind into the exception
            // above.
            this.holder = null;

            holder.title = null;
            holder.size = null;
            holder.formatIcon = null;
            holder.selectIcon = null;
        }
    }
}
