/*
 * Connects FocusFragment to its layout. The constructor looks up each required view by id, casts
 * it into the fragment's fields, and forwards list item clicks, long clicks and three button
 * clicks to the fragment's methods. The views that carry listeners are kept in fields so unbind
 * can detach those listeners and null every reference. unbind works once and throws on a second
 * call.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FocusFragment_ViewBinding implements Unbinder {
  public FocusFragment target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  public View viewFocusAdd;

  public View viewSwipeTarget;

  public View viewJournalGuide;

  public View viewJournalFocus;

  @UiThread
  public FocusFragment_ViewBinding(final FocusFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException naming the quoted field or method when
    // the id is absent from the layout, and castView does the same when the view has the wrong
    // type.
    target.mSwipeToLoadLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.journal_switcher, "field 'mSwitcher'"), R.id.journal_switcher, "field 'mSwitcher'", ViewAnimator.class);
    // One lookup serves the field and both item listeners; the ListView is treated as an
    // AdapterView to attach them.
    view = Utils.findRequiredView(source, R.id.swipe_target, "field 'mPressView', method 'onItemClick', and method 'onItemLongClick'");
    target.mPressView = Utils.castView(view, R.id.swipe_target, "field 'mPressView'", ListView.class);
    viewSwipeTarget = view;
    AdapterView<?> adapterView = (AdapterView<?>) view;
    adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    adapterView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        return target.onItemLongClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_add, "method 'add'");
    viewFocusAdd = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the first one, so a quick double tap calls add once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.journal_guide, "method 'add'");
    viewJournalGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.journal_focus, "method 'add'");
    viewJournalFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    FocusFragment target = this.target;
    // A second unbind finds target null and throws; clearing target first marks this binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's setRefreshState and refreshSwipe skip their work.
    target.mSwipeToLoadLayout = null;
    target.mSwitcher = null;
    target.mPressView = null;

    ((AdapterView<?>) viewSwipeTarget).setOnItemClickListener(null);
    ((AdapterView<?>) viewSwipeTarget).setOnItemLongClickListener(null);
    viewSwipeTarget = null;

    viewFocusAdd.setOnClickListener(null);
    viewFocusAdd = null;
    viewJournalGuide.setOnClickListener(null);
    viewJournalGuide = null;
    viewJournalFocus.setOnClickListener(null);
    viewJournalFocus = null;
  }
}
