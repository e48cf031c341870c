/*
 * Connects the views of a two-article row to FavorArticleAdapter.ViewHolder, then later releases
 * them. The constructor finds each id under the row's root view with ButterKnife's Utils. It takes
 * the left and right containers as plain Views, and casts the covers to ImageView and the titles
 * and read-count texts to TextView. It stores the holder as target. unbind nulls target and all
 * eight fields, so calling it again throws.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class FavorArticleAdapter$ViewHolder_ViewBinding
        implements Unbinder {
    public FavorArticleAdapter.ViewHolder target;

    public FavorArticleAdapter$ViewHolder_ViewBinding(FavorArticleAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The two containers are stored without a cast, because the holder declares them as View
        // and only uses them for clicks and visibility.
        viewHolder.mLeftView = Utils
                .findRequiredView(view, R.id.ll_left_item_lv_favor_author, "field 'mLeftView'");
        viewHolder.mRighView = Utils
                .findRequiredView(view, R.id.ll_righ_item_lv_favor_author, "field 'mRighView'");
        // castView checks the found view against the expected class. A layout whose cover is not
        // an ImageView fails here, not later when an image is loaded.
        viewHolder.mLeftIcon = Utils
                .castView(Utils.findRequiredView(view, R.id.cover_left_item_lv_favor_author, "field 'mLeftIcon'"), R.id.cover_left_item_lv_favor_author, "field 'mLeftIcon'", ImageView.class);
        viewHolder.mLeftTitle = Utils
                .castView(Utils.findRequiredView(view, R.id.title_left_item_lv_favor_author, "field 'mLeftTitle'"), R.id.title_left_item_lv_favor_author, "field 'mLeftTitle'", TextView.class);
        viewHolder.mLeftInfo = Utils
                .castView(Utils.findRequiredView(view, R.id.info_left_item_lv_favor_author, "field 'mLeftInfo'"), R.id.info_left_item_lv_favor_author, "field 'mLeftInfo'", TextView.class);
        viewHolder.mRightIcon = Utils
                .castView(Utils.findRequiredView(view, R.id.cover_right_item_lv_favor_author, "field 'mRightIcon'"), R.id.cover_right_item_lv_favor_author, "field 'mRightIcon'", ImageView.class);
        viewHolder.mRightTitle = Utils
                .castView(Utils.findRequiredView(view, R.id.title_right_item_lv_favor_author, "field 'mRightTitle'"), R.id.title_right_item_lv_favor_author, "field 'mRightTitle'", TextView.class);
        viewHolder.mRightInfo = Utils
                .castView(Utils.findRequiredView(view, R.id.info_right_item_lv_favor_author, "field 'mRightInfo'"), R.id.info_right_item_lv_favor_author, "field 'mRightInfo'", TextView.class);
    }

    /**
     * Clearing the references stops the holder from keeping the row's views after they are no
     * longer used.
     */
    @Override
    public void unbind() {
        FavorArticleAdapter.ViewHolder viewHolder = this.target;
        // target is nulled before the fields, so a later call takes the throwing path below.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mLeftView = null;
            viewHolder.mRighView = null;
            viewHolder.mLeftIcon = null;
            viewHolder.mLeftTitle = null;
            viewHolder.mLeftInfo = null;
            viewHolder.mRightIcon = null;
            viewHolder.mRightTitle = null;
            viewHolder.mRightInfo = null;
            return;
        }
        // This is reached only after an earlier unbind has already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
