/*
 * Attaches the name text and icon image of a SubContentAdapter row holder to one inflated row, and
 * clears both on unbind. Lookups are required, and a second unbind throws IllegalStateException
 * because the first one nulls target.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class SubContentAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SubContentAdapter.ViewHolder target;

    public SubContentAdapter$ViewHolder_ViewBinding(SubContentAdapter.ViewHolder target, View view) {
        this.target = target;
        target.nameView = Utils.castView(Utils.findRequiredView(view, R.id.sub_content_name, "field 'nameView'"), R.id.sub_content_name, "field 'nameView'", TextView.class);
        target.iconView = Utils.castView(Utils.findRequiredView(view, R.id.sub_content_icon, "field 'iconView'"), R.id.sub_content_icon, "field 'iconView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SubContentAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.nameView = null;
        target.iconView = null;
    }

}
