/*
 * Connects the list fragment's switcher, list view and failure view from an inflated layout, and
 * undoes that on unbind. Each required view is found by id and cast. The failure view is kept so
 * its listener can later be removed, and debounced clicks on it call the fragment's OnClick.
 */
package com.drarorel.reader.core.dictionary.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryTypeClassifyListFragment_ViewBinding implements Unbinder {
  public DictionaryTypeClassifyListFragment target;

  public View failureView;

  public DictionaryTypeClassifyListFragment_ViewBinding(final DictionaryTypeClassifyListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_type_list_switcher, "field 'mSwitcherView'"),
        R.id.dictionary_type_list_switcher, "field 'mSwitcherView'", ViewAnimator.class);
    target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_type_list_content, "field 'mContentView'"),
        R.id.dictionary_type_list_content, "field 'mContentView'", MonitorView.class);
    view = Utils.findRequiredView(source, R.id.dictionary_type_list_failure, "method 'OnClick'");
    failureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    DictionaryTypeClassifyListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment's null checks on mSwitcherView and mContentView skip
    // view updates from callbacks that arrive later.
    target.mSwitcherView = null;
    target.mContentView = null;

    failureView.setOnClickListener(null);
    failureView = null;
  }
}
