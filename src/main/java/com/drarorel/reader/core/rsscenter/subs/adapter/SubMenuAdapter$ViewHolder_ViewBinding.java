/*
 * Fills a SubMenuAdapter.ViewHolder with its row's container and name views, looked up by id in
 * the constructor. unbind later nulls those fields and its own target. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class SubMenuAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SubMenuAdapter.ViewHolder target;

    public SubMenuAdapter$ViewHolder_ViewBinding(SubMenuAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredView throws if the row layout lacks the id, so item_sub_menu must contain
        // both sub_menu_container and sub_menu_name.
        viewHolder.containerView = Utils.findRequiredViewAsType(
                Utils.findRequiredView(view, R.id.sub_menu_container, "field 'containerView'"),
                R.id.sub_menu_container, "field 'containerView'", LinearLayout.class);
        viewHolder.nameView = Utils.findRequiredViewAsType(
                Utils.findRequiredView(view, R.id.sub_menu_name, "field 'nameView'"), R.id.sub_menu_name,
                "field 'nameView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SubMenuAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.containerView = null;
            viewHolder.nameView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
