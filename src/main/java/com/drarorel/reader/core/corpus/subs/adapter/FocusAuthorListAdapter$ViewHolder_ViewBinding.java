/*
 * Binds the five views of one author row to the fields of a FocusAuthorListAdapter.ViewHolder and
 * later clears them. The constructor looks each view up by id under the row's root view and casts
 * it to the field's type. unbind drops the holder reference and nulls the same fields, so it can
 * run only once per binding.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class FocusAuthorListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FocusAuthorListAdapter.ViewHolder target;

    /**
     * Each lookup is required, so a missing id or a view of another type fails here, when the
     * holder is built, rather than later in getView.
     */
    public FocusAuthorListAdapter$ViewHolder_ViewBinding(FocusAuthorListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mIconView = Utils.castView(Utils.findRequiredView(view, R.id.iv_icon_item_lv_focus_author, "field 'mIconView'"), R.id.iv_icon_item_lv_focus_author, "field 'mIconView'", ImageView.class);
        viewHolder.mIdenView = Utils.castView(Utils.findRequiredView(view, R.id.iv_iden_item_lv_focus_author, "field 'mIdenView'"), R.id.iv_iden_item_lv_focus_author, "field 'mIdenView'", ImageView.class);
        viewHolder.mNameText = Utils.castView(Utils.findRequiredView(view, R.id.tv_name_item_lv_focus_author, "field 'mNameText'"), R.id.tv_name_item_lv_focus_author, "field 'mNameText'", TextView.class);
        viewHolder.mProfText = Utils.castView(Utils.findRequiredView(view, R.id.tv_prof_item_lv_focus_author, "field 'mProfText'"), R.id.tv_prof_item_lv_focus_author, "field 'mProfText'", TextView.class);
        viewHolder.mArtiText = Utils.castView(Utils.findRequiredView(view, R.id.tv_arti_item_lv_focus_author, "field 'mArtiText'"), R.id.tv_arti_item_lv_focus_author, "field 'mArtiText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FocusAuthorListAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind has already run, so a second call falls through to the
        // exception below.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mIconView = null;
            viewHolder.mIdenView = null;
            viewHolder.mNameText = null;
            viewHolder.mProfText = null;
            viewHolder.mArtiText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
