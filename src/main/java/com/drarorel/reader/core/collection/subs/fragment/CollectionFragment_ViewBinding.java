/*
 * Butter Knife binding for the list fragment. The constructor stores the switcher and list views
 * found in the root into the fragment. It also makes the failure view call ReLoad through a
 * debouncing listener, which drops clicks that follow too closely. unbind clears these once and
 * throws if called again.
 */
package com.drarorel.reader.core.collection.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CollectionFragment_ViewBinding implements Unbinder
{
    public CollectionFragment target;

    public View reLoadView;

    public CollectionFragment_ViewBinding(final CollectionFragment target, View view)
    {
        this.target = target;
        // Each lookup throws at bind time if the id is missing from the layout or the view has
        // another type.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(view, R.id.collection_switcher, "field 'mSwitcherView'"), R.id.collection_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.collection_content, "field 'mRecyclerView'"), R.id.collection_content, "field 'mRecyclerView'", MonitorView.class);
        View reLoadView = Utils.findRequiredView(view, R.id.collection_failure, "method 'ReLoad'");
        this.reLoadView = reLoadView;
        reLoadView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.ReLoad();
            }

        });
    }

    @Override
    public void unbind()
    {
        CollectionFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
        {
            this.target = null;
            target.mSwitcherView = null;
            target.mRecyclerView = null;
            // Removing the listener releases the fragment it captured.
            this.reLoadView.setOnClickListener(null);
            this.reLoadView = null;
        }
    }

}
