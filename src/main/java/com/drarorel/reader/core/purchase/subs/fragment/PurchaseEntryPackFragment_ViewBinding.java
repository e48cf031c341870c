/*
 * Connects PurchaseEntryPackFragment to its layout: fills mListView, mSwitcher and
 * mSwipeToLoadLayout by id, and sends list item clicks to OnItemClick and failure-view clicks to
 * reLoad. unbind undoes all of this. The list view and failure view are kept in fields so unbind
 * can remove their listeners.
 */
package com.drarorel.reader.core.purchase.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchaseEntryPackFragment_ViewBinding implements Unbinder
{
    public PurchaseEntryPackFragment target;

    public View swipeTargetView;

    public View failureView;

    /**
     * List item clicks pass only the position to OnItemClick. The failure view reloads through a
     * DebouncingOnClickListener.
     */
    public PurchaseEntryPackFragment_ViewBinding(final PurchaseEntryPackFragment target, View source)
    {
        this.target = target;
        // One lookup serves both the field and the click listener, so the message names both.
        View view = Utils.findRequiredView(source, R.id.swipe_target, "field 'mListView' and method 'OnItemClick'");
        target.mListView = Utils.castView(view, R.id.swipe_target, "field 'mListView'", ListView.class);
        swipeTargetView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
            {
                target.OnItemClick(position);
            }
        });
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.purchase_entry_pack_switcher, "field 'mSwitcher'"), R.id.purchase_entry_pack_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mSwipeToLoadLayout = Utils.castView(Utils.findRequiredView(source, R.id.purchase_entry_pack_swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.purchase_entry_pack_swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // Looked up only for its click; no fragment field holds it.
        failureView = Utils.findRequiredView(source, R.id.purchase_entry_pack_failure, "method 'reLoad'");
        failureView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked)
            {
                target.reLoad();
            }
        });
    }

    @Override  // butterknife.Unbinder
    public void unbind()
    {
        PurchaseEntryPackFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a second unbind throws instead of clearing twice.
        this.target = null;
        // The view fields are nulled so the fragment holds no views after unbind, and the
        // listeners are then removed so the kept views no longer call into the fragment.
        target.mListView = null;
        target.mSwitcher = null;
        target.mSwipeToLoadLayout = null;
        ((AdapterView<?>) swipeTargetView).setOnItemClickListener(null);
        swipeTargetView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
