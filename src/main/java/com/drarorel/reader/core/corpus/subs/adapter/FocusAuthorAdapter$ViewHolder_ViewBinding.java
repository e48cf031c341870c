/*
 * Connects the avatar, marker and name views of an author cell to FocusAuthorAdapter.ViewHolder,
 * then later releases them. The constructor finds each id under the cell's root view with
 * ButterKnife's Utils and casts it to ImageView or TextView. It stores the holder as target.
 * unbind nulls target and the three fields, so a second call throws.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class FocusAuthorAdapter$ViewHolder_ViewBinding
        implements Unbinder {
    public FocusAuthorAdapter.ViewHolder target;

    public FocusAuthorAdapter$ViewHolder_ViewBinding(FocusAuthorAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mIconView = Utils
                .castView(Utils.findRequiredView(view, R.id.iv_icon_item_gv_focus_author, "field 'mIconView'"), R.id.iv_icon_item_gv_focus_author, "field 'mIconView'", ImageView.class);
        viewHolder.mIdenView = Utils
                .castView(Utils.findRequiredView(view, R.id.iv_iden_item_gv_focus_author, "field 'mIdenView'"), R.id.iv_iden_item_gv_focus_author, "field 'mIdenView'", ImageView.class);
        viewHolder.mNameText = Utils
                .castView(Utils.findRequiredView(view, R.id.tv_name_item_gv_focus_author, "field 'mNameText'"), R.id.tv_name_item_gv_focus_author, "field 'mNameText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets target be cleared before the holder's fields are nulled.
        FocusAuthorAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mIconView = null;
            viewHolder.mIdenView = null;
            viewHolder.mNameText = null;
            return;
        }
        // This is reached only when a previous unbind has already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
