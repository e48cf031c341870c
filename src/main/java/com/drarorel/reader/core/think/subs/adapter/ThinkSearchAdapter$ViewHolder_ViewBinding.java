/*
 * Binds the six views of a search result row into ThinkSearchAdapter.ViewHolder and clears them on
 * unbind. The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.drarorel.reader.core.think.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.mark.library.MarkTextView;

public class ThinkSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ThinkSearchAdapter.ViewHolder target;

    public ThinkSearchAdapter$ViewHolder_ViewBinding(ThinkSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // The divider field is a plain View, so it uses findRequiredView without a type check; the
        // other views are checked against their declared classes.
        target.mDivider = Utils.findRequiredView(source, R.id.think_book_divider, "field 'mDivider'");
        target.mCoverView = Utils.findRequiredViewAsType(source, R.id.think_book_cover, "field 'mCoverView'", ImageView.class);
        target.mEarpieceIcon = Utils.findRequiredViewAsType(source, R.id.think_book_earpiece_icon, "field 'mEarpieceIcon'", ImageView.class);
        target.mCourseIcon = Utils.findRequiredViewAsType(source, R.id.think_book_course_icon, "field 'mCourseIcon'", ImageView.class);
        // The title must be a MarkTextView because the adapter calls setMarkText on it.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.think_book_title, "field 'mTitleText'", MarkTextView.class);
        target.mAuthorText = Utils.findRequiredViewAsType(source, R.id.think_book_author, "field 'mAuthorText'", TextView.class);
    }

    @Override
    public void unbind() {
        ThinkSearchAdapter.ViewHolder target = this.target;
        // Guards against a second unbind; the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

         target.mDivider = null;
         target.mCoverView = null;
         target.mEarpieceIcon = null;
         target.mCourseIcon = null;
         target.mTitleText = null;
         target.mAuthorText = null;
    }
}
