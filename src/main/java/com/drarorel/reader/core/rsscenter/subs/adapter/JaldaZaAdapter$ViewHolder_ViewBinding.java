/*
 * Connects the five view fields of a JaldaZaAdapter row holder to the views of one inflated row,
 * and later releases them. The constructor looks up each view by id as required, casts it to the
 * field's type and stores it. unbind clears the holder reference and every field.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class JaldaZaAdapter$ViewHolder_ViewBinding implements Unbinder {
    public JaldaZaAdapter.ViewHolder target;

    public JaldaZaAdapter$ViewHolder_ViewBinding(JaldaZaAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredView fails when the id is absent and castView fails on a type mismatch, so a
        // layout lacking any of these ids cannot be bound.
        target.icon = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_author_icon, "field 'icon'"), R.id.rss_list_item_author_icon, "field 'icon'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_author_name, "field 'name'"), R.id.rss_list_item_author_name, "field 'name'", TextView.class);
        target.dept = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_author_dept, "field 'dept'"), R.id.rss_list_item_author_dept, "field 'dept'", TextView.class);
        target.resarch = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_author_reseach, "field 'resarch'"), R.id.rss_list_item_author_reseach, "field 'resarch'", TextView.class);
        target.switcher = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_author_switch, "field 'switcher'"), R.id.rss_list_item_author_switch, "field 'switcher'", ViewAnimator.class);
    }

    @Override
    public void unbind() {
        JaldaZaAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.icon = null;
        target.name = null;
        target.dept = null;
        target.resarch = null;
        target.switcher = null;
    }
}
