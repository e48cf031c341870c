/*
 * Wires JournalChannelMoreFragment to its layout: finds the switcher and list by id and casts them
 * into the fragment's fields. List item clicks go to onItemClick and taps on the failure view go
 * to ReLoad. unbind clears all of this, and calling it a second time throws IllegalStateException.
 */
package com.drarorel.reader.core.journal.more.frgm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class JournalChannelMoreFragment_ViewBinding implements Unbinder {
  public JournalChannelMoreFragment target;

  public View contentView;

  public View failureView;

  public JournalChannelMoreFragment_ViewBinding(final JournalChannelMoreFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.journal_channel_more_switcher, "field 'mSwitcher'"), R.id.journal_channel_more_switcher, "field 'mSwitcher'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.journal_channel_more_content, "field 'mContent' and method 'onItemClick'");
    target.mContent = Utils.castView(view, R.id.journal_channel_more_content, "field 'mContent'", ListView.class);
    // The list view is kept here so unbind can still remove its listener after target.mContent is
    // nulled.
    contentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.journal_channel_more_failure, "method 'ReLoad'");
    failureView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ReLoad();
      }
    });
  }

  @Override
  public void unbind() {
    JournalChannelMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mSwitcher = null;
    // With mContent null, showResults returns at once for any response that arrives later.
    target.mContent = null;

    ((AdapterView<?>) contentView).setOnItemClickListener(null);
    contentView = null;

    failureView.setOnClickListener(null);
    failureView = null;
  }
}
