/*
 * Binds SubContentFragment to its layout by finding the rss_content list, storing it in
 * mContentView and installing an item click listener. The listener forwards only the tapped
 * position to the fragment's onItemClick. unbind clears the field, removes the listener and drops
 * its references; a second call throws IllegalStateException.
 */
package com.drarorel.reader.core.rsscenter.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class SubContentFragment_ViewBinding implements Unbinder {

    public SubContentFragment target;

    /**
     * Holds the same list view as mContentView so that unbind can still detach the click listener
     * after the fragment's field has been nulled.
     */
    public View itemClickView;

    public SubContentFragment_ViewBinding(final SubContentFragment subContentFragment, View view) {
        this.target = subContentFragment;
        // The description string names both the field and the method, so the error thrown for a
        // missing rss_content view points to both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.rss_content,
                "field 'mContentView' and method 'onItemClick'");
        subContentFragment.mContentView = Utils.findRequiredViewAsType(findRequiredView,
                R.id.rss_content, "field 'mContentView'", ListView.class);
        this.itemClickView = findRequiredView;
        ((AdapterView) findRequiredView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                subContentFragment.onItemClick(position);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SubContentFragment subContentFragment = this.target;
        if (subContentFragment != null) {
            this.target = null;
            subContentFragment.mContentView = null;
            ((AdapterView<?>) this.itemClickView).setOnItemClickListener(null);
            this.itemClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
