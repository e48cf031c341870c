/*
 * Binds mTitle and routes taps on the back view to back() through a debouncing listener. unbind
 * nulls the field and detaches the listener, and a second unbind throws IllegalStateException.
 */
package com.drarorel.reader.core.journal.more.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class JournalChannelMoreActivity_ViewBinding implements Unbinder {
  public JournalChannelMoreActivity target;

  public View backView;

  public JournalChannelMoreActivity_ViewBinding(final JournalChannelMoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.journal_channel_more_title, "field 'mTitle'"), R.id.journal_channel_more_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.journal_channel_more_back, "method 'back'");
    // Kept so unbind can detach the click listener without a new lookup.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    JournalChannelMoreActivity target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling target before releasing the views is what makes a repeated unbind fail fast.
    this.target = null;

    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
