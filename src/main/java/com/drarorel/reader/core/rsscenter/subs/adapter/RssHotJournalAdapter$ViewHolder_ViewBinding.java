/*
 * Attaches the cover image and name text of an RssHotJournalAdapter row holder to one inflated
 * row, and nulls both on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class RssHotJournalAdapter$ViewHolder_ViewBinding implements Unbinder {

    public RssHotJournalAdapter.ViewHolder target;

    public RssHotJournalAdapter$ViewHolder_ViewBinding(RssHotJournalAdapter.ViewHolder target, View view) {
        this.target = target;
        // Both lookups are required, so a row layout missing either id cannot be bound.
        target.mImageView = Utils.castView(Utils.findRequiredView(view, R.id.module_magazine_cover, "field 'mImageView'"), R.id.module_magazine_cover, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.castView(Utils.findRequiredView(view, R.id.module_magazine_name, "field 'mTextView'"), R.id.module_magazine_name, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RssHotJournalAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImageView = null;
        target.mTextView = null;
    }

}
