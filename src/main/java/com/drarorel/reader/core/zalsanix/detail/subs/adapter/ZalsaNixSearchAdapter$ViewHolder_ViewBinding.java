/*
 * Binds the seven views of a search-result row to a holder and later clears them. The constructor
 * stores the holder as its target and fills each field from the row view. unbind nulls everything
 * and throws if called again.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.mark.library.MarkTextView;

import butterknife.internal.Utils;

public class ZalsaNixSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after the first unbind; a second call detects this and throws.
     */
    public ZalsaNixSearchAdapter.ViewHolder target;

    public ZalsaNixSearchAdapter$ViewHolder_ViewBinding(ZalsaNixSearchAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The divider is used only as a plain View for visibility, so it is found but not cast.
        viewHolder.mDivider = Utils.findRequiredView(view, R.id.book_divider, "field 'mDivider'");
        viewHolder.mCoverView = Utils.castView(Utils.findRequiredView(view, R.id.book_cover, "field 'mCoverView'"), R.id.book_cover, "field 'mCoverView'", ImageView.class);
        viewHolder.mEarpieceIcon = Utils.castView(Utils.findRequiredView(view, R.id.book_earpiece_icon, "field 'mEarpieceIcon'"), R.id.book_earpiece_icon, "field 'mEarpieceIcon'", ImageView.class);
        viewHolder.mCourseIcon = Utils.castView(Utils.findRequiredView(view, R.id.book_course_icon, "field 'mCourseIcon'"), R.id.book_course_icon, "field 'mCourseIcon'", ImageView.class);
        // The title must be a MarkTextView, because the adapter calls setMarkText on it.
        viewHolder.mTitleText = Utils.castView(Utils.findRequiredView(view, R.id.book_title, "field 'mTitleText'"), R.id.book_title, "field 'mTitleText'", MarkTextView.class);
        viewHolder.mAuthorText = Utils.castView(Utils.findRequiredView(view, R.id.book_author, "field 'mAuthorText'"), R.id.book_author, "field 'mAuthorText'", TextView.class);
        viewHolder.mPublishText = Utils.castView(Utils.findRequiredView(view, R.id.book_publish, "field 'mPublishText'"), R.id.book_publish, "field 'mPublishText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ZalsaNixSearchAdapter.ViewHolder viewHolder = this.target;
        // Reached on any call after the first, since the first unbind cleared target.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the repeat check holds from this point on. Each
        // field is nulled so the holder keeps no view references.
        this.target = null;
        viewHolder.mDivider = null;
        viewHolder.mCoverView = null;
        viewHolder.mEarpieceIcon = null;
        viewHolder.mCourseIcon = null;
        viewHolder.mTitleText = null;
        viewHolder.mAuthorText = null;
        viewHolder.mPublishText = null;
    }
}
