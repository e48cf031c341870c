/*
 * Binds DictionarySingleSearchActivity to its layout with ButterKnife. The constructor finds the
 * clear icon, the keyword box and the cancel button in source, stores the first two in the
 * activity, and sends clicks from both buttons to activity.onClick. unbind undoes this and works
 * once.
 */
package com.drarorel.reader.core.dictionary.turn.search.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionarySingleSearchActivity_ViewBinding implements Unbinder {
  public DictionarySingleSearchActivity activity;

  public DictionarySingleSearchActivity_ViewBinding(DictionarySingleSearchActivity activity,
      View source) {
    this.activity = activity;
    View view;
    // findRequiredView fails if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.dictionary_inside_search_clear, "field 'mClearView' and method 'onClick'");
    activity.mClearView = Utils.castView(view, R.id.dictionary_inside_search_clear, "field 'mClearView'", ImageView.class);
    clearView = view;
    // The debouncing listener drops a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dictionary_inside_search_keyword, "field 'mKeyWordView'");
    activity.mKeyWordView = Utils.castView(view, R.id.dictionary_inside_search_keyword, "field 'mKeyWordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dictionary_inside_search_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DictionarySingleSearchActivity target = this.activity;
    // A second unbind finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mClearView = null;
    target.mKeyWordView = null;
    // The kept views lose their listeners, so they no longer call into the released activity.
    this.clearView.setOnClickListener(null);
    this.clearView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }

  public View clearView;

  public View cancelView;
}
