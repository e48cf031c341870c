/*
 * Checks that a scholar row holds an ImageView with the scholar icon id and throws if it is absent
 * or of another type, but it keeps no reference to it. Every unbind call throws.
 */
package com.drarorel.reader.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class ScholarAdapter$ViewHolder_ViewBinding implements Unbinder {

    public ScholarAdapter$ViewHolder_ViewBinding(ScholarAdapter.ViewHolder holder, View view) {
        ImageView icon = Utils.castView(Utils.findRequiredView(view, R.id.scholar_icon, "field 'icon'"), R.id.scholar_icon, "field 'icon'", ImageView.class);
        // the holder no longer has a field to receive the view
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
