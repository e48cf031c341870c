/*
 * Binds the six views of a hot-recommend row into a Channel0002ViewHolder and clears them again on
 * unbind. ThinkHotRecommendAdapter creates the holder, and the holder's ButterKnife.bind call
 * finds this class by name.
 */
package com.drarorel.reader.core.think.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class ThinkHotRecommendAdapter$Channel0002ViewHolder_ViewBinding implements Unbinder {
    public ThinkHotRecommendAdapter.Channel0002ViewHolder target;

    public ThinkHotRecommendAdapter$Channel0002ViewHolder_ViewBinding(ThinkHotRecommendAdapter.Channel0002ViewHolder target, View source) {
        this.target = target;

       // Each lookup throws when its id is missing from the row layout or its view has another
       // type, so a bad layout fails when the first row is inflated.
       target.icon = Utils.findRequiredViewAsType(source, R.id.think_0002_icon, "field 'icon'", ImageView.class);
       target.mark = Utils.findRequiredViewAsType(source, R.id.think_0002_mark, "field 'mark'", TextView.class);
       target.earpiece = Utils.findRequiredViewAsType(source, R.id.think_0002_earpiece, "field 'earpiece'", AppCompatImageView.class);
       target.course = Utils.findRequiredViewAsType(source, R.id.think_0002_course, "field 'course'", AppCompatImageView.class);
       target.text = Utils.findRequiredViewAsType(source, R.id.think_0002_text, "field 'text'", TextView.class);
       target.name = Utils.findRequiredViewAsType(source, R.id.think_0002_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        ThinkHotRecommendAdapter.Channel0002ViewHolder target = this.target;
       // Calling unbind twice throws rather than silently doing nothing.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

       // Nulling the fields drops the holder's references to the row views.
       target.icon = null;
       target.mark = null;
       target.earpiece = null;
       target.course = null;
       target.text = null;
       target.name = null;
    }
}
