/*
 * Binds the thirteen views of a press row to a PressAdapter.ViewHolder: the cover and update
 * images, the name, period and time texts, and the tag and grade labels. Each view is looked up by
 * id in the row and cast to its expected class, so a layout that lacks one of these ids, or holds
 * a different widget there, fails when the holder is built. unbind clears the same thirteen fields
 * and the stored holder. It can succeed only once, because a second call finds the holder null and
 * throws.
 */
package com.drarorel.reader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class PressAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and non-null until the first unbind; its null state is how a repeated
     * unbind is detected.
     */
    public PressAdapter.ViewHolder holder;

    public PressAdapter$ViewHolder_ViewBinding(PressAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        // findRequiredView throws IllegalStateException naming the field when the id is absent,
        // and castView throws when the found view is not of the given class.
        holder.cover = Utils.castView(Utils.findRequiredView(view, R.id.item_press_cover, "field 'cover'"), R.id.item_press_cover, "field 'cover'", ImageView.class);
        holder.update = Utils.castView(Utils.findRequiredView(view, R.id.item_press_update, "field 'update'"), R.id.item_press_update, "field 'update'", ImageView.class);
        holder.name = Utils.castView(Utils.findRequiredView(view, R.id.item_press_name, "field 'name'"), R.id.item_press_name, "field 'name'", TextView.class);
        holder.latestPeriod = Utils.castView(Utils.findRequiredView(view, R.id.item_press_latest_period, "field 'latestPeriod'"), R.id.item_press_latest_period, "field 'latestPeriod'", TextView.class);
        holder.updateTime = Utils.castView(Utils.findRequiredView(view, R.id.item_press_update_time, "field 'updateTime'"), R.id.item_press_update_time, "field 'updateTime'", TextView.class);
        holder.net = Utils.castView(Utils.findRequiredView(view, R.id.item_press_net, "field 'net'"), R.id.item_press_net, "field 'net'", TextView.class);
        holder.exclusive = Utils.castView(Utils.findRequiredView(view, R.id.item_press_exclusive, "field 'exclusive'"), R.id.item_press_exclusive, "field 'exclusive'", TextView.class);
        holder.core = Utils.castView(Utils.findRequiredView(view, R.id.item_press_core, "field 'core'"), R.id.item_press_core, "field 'core'", TextView.class);
        holder.awards = Utils.castView(Utils.findRequiredView(view, R.id.item_press_awards, "field 'awards'"), R.id.item_press_awards, "field 'awards'", TextView.class);
        holder.sci = Utils.castView(Utils.findRequiredView(view, R.id.item_press_sci, "field 'sci'"), R.id.item_press_sci, "field 'sci'", TextView.class);
        holder.cssci = Utils.castView(Utils.findRequiredView(view, R.id.item_press_cssci, "field 'cssci'"), R.id.item_press_cssci, "field 'cssci'", TextView.class);
        holder.ei = Utils.castView(Utils.findRequiredView(view, R.id.item_press_ei, "field 'ei'"), R.id.item_press_ei, "field 'ei'", TextView.class);
        holder.grade = Utils.castView(Utils.findRequiredView(view, R.id.item_press_grade, "field 'grade'"), R.id.item_press_grade, "field 'grade'", TextView.class);
    }

    @Override
    public void unbind() {
        PressAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the binding holds no reference to the holder once
            // unbind returns.
            this.holder = null;
            holder.cover = null;
            holder.update = null;
            holder.name = null;
            holder.latestPeriod = null;
            holder.updateTime = null;
            holder.net = null;
            holder.exclusive = null;
            holder.core = null;
            holder.awards = null;
            holder.sci = null;
            holder.cssci = null;
            holder.ei = null;
            holder.grade = null;
        }
    }
}
