/*
 * Binds SubMenuFragment's rss_menu list into mMenuView and sets an item click listener that passes
 * only the position to the fragment's onItemClick, which drives menu selection. unbind clears the
 * field, removes the listener and releases its references, and it throws IllegalStateException if
 * called again.
 */
package com.drarorel.reader.core.rsscenter.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class SubMenuFragment_ViewBinding implements Unbinder {

    public SubMenuFragment target;

    /**
     * Keeps the list view so unbind can remove the click listener even after mMenuView has been
     * set to null.
     */
    public View itemClickView;

    public SubMenuFragment_ViewBinding(final SubMenuFragment subMenuFragment, View view) {
        this.target = subMenuFragment;
        View findRequiredView = Utils.findRequiredView(view, R.id.rss_menu, "field 'mMenuView' and method 'onItemClick'");
        subMenuFragment.mMenuView = Utils.findRequiredViewAsType(findRequiredView, R.id.rss_menu,
                "field 'mMenuView'", ListView.class);
        // The same view serves both as the field value and as the click source, so only one lookup
        // is done.
        this.itemClickView = findRequiredView;
        ((AdapterView) findRequiredView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                subMenuFragment.onItemClick(position);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SubMenuFragment subMenuFragment = this.target;
        if (subMenuFragment != null) {
            this.target = null;
            subMenuFragment.mMenuView = null;
            ((AdapterView<?>) this.itemClickView).setOnItemClickListener(null);
            this.itemClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
