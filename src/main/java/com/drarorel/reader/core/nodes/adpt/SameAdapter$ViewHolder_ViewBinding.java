/*
 * Binds the title TextView of a SameAdapter.ViewHolder by looking it up in the row layout, and
 * unbind sets that field back to null; each binding can be unbound only once.
 */
package com.drarorel.reader.core.nodes.adpt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class SameAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SameAdapter.ViewHolder target;

    public SameAdapter$ViewHolder_ViewBinding(SameAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.node_same_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        SameAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
