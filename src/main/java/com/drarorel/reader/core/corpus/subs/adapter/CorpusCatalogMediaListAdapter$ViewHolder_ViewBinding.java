/*
 * Fills the seven view fields of a CorpusCatalogMediaListAdapter.ViewHolder from one inflated row
 * and clears them again in unbind.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusCatalogMediaListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CorpusCatalogMediaListAdapter.ViewHolder target;

    public CorpusCatalogMediaListAdapter$ViewHolder_ViewBinding(CorpusCatalogMediaListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the row layout lacks that id or the view is not of the given
        // class, so after construction no field is null or of the wrong type.
        target.order_num = Utils.findRequiredViewAsType(source, R.id.media_order_num, "field 'order_num'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.media_image, "field 'image'", ImageView.class);
        target.image_type = Utils.findRequiredViewAsType(source, R.id.media_image_type, "field 'image_type'", ImageView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.media_play, "field 'play'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.media_name, "field 'name'", TextView.class);
        target.format = Utils.findRequiredViewAsType(source, R.id.media_format, "field 'format'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.media_duration, "field 'duration'", TextView.class);
    }

    @Override
    public void unbind() {
        CorpusCatalogMediaListAdapter.ViewHolder target = this.target;
        // unbind may run once. A second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field stops the holder from referencing the row's views.
        target.order_num = null;
        target.image = null;
        target.image_type = null;
        target.play = null;
        target.name = null;
        target.format = null;
        target.duration = null;
    }
}
