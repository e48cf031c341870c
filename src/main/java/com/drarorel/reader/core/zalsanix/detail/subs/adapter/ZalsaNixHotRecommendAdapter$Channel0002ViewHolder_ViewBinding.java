/*
 * Fills the public view fields of a hot-recommend row holder from an inflated row and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor creates this binding, which keeps
 * the holder as its target. The target being null records that unbind has already run, so a second
 * call throws instead of clearing twice.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class ZalsaNixHotRecommendAdapter$Channel0002ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    public ZalsaNixHotRecommendAdapter.Channel0002ViewHolder target;

    public ZalsaNixHotRecommendAdapter$Channel0002ViewHolder_ViewBinding(ZalsaNixHotRecommendAdapter.Channel0002ViewHolder channel0002ViewHolder, View view) {
        // The holder is stored before any lookup. If a lookup throws, the constructor fails and no
        // binding object is returned.
        this.target = channel0002ViewHolder;
        // Each lookup requires the id to exist in the row view and to have the declared type,
        // otherwise it throws. Both course and earpiece must be AppCompatImageView, not just
        // ImageView.
        channel0002ViewHolder.icon = Utils.castView(Utils.findRequiredView(view, R.id.hot_recommend_icon, "field 'icon'"), R.id.hot_recommend_icon, "field 'icon'", ImageView.class);
        channel0002ViewHolder.mark = Utils.castView(Utils.findRequiredView(view, R.id.hot_recommend_mark, "field 'mark'"), R.id.hot_recommend_mark, "field 'mark'", TextView.class);
        channel0002ViewHolder.earpiece = Utils.castView(Utils.findRequiredView(view, R.id.hot_recommend_earpiece, "field 'earpiece'"), R.id.hot_recommend_earpiece, "field 'earpiece'", AppCompatImageView.class);
        channel0002ViewHolder.course = Utils.castView(Utils.findRequiredView(view, R.id.hot_recommend_course, "field 'course'"), R.id.hot_recommend_course, "field 'course'", AppCompatImageView.class);
        channel0002ViewHolder.text = Utils.castView(Utils.findRequiredView(view, R.id.hot_recommend_text, "field 'text'"), R.id.hot_recommend_text, "field 'text'", TextView.class);
        channel0002ViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.hot_recommend_name, "field 'name'"), R.id.hot_recommend_name, "field 'name'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ZalsaNixHotRecommendAdapter.Channel0002ViewHolder channel0002ViewHolder = this.target;
        // A second unbind lands here because the first one set target to null.
        if (channel0002ViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind fails fast. Nulling the six fields stops
        // the holder from keeping references to the row's views.
        this.target = null;
        channel0002ViewHolder.icon = null;
        channel0002ViewHolder.mark = null;
        channel0002ViewHolder.earpiece = null;
        channel0002ViewHolder.course = null;
        channel0002ViewHolder.text = null;
        channel0002ViewHolder.name = null;
    }
}
