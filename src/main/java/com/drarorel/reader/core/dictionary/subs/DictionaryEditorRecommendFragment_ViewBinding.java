/*
 * Connects the fragment's switcher, list view and failure view from an inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id and casts it. It keeps the
 * failure view so its listener can later be removed, and routes debounced clicks on it to the
 * fragment's OnClick.
 */
package com.drarorel.reader.core.dictionary.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryEditorRecommendFragment_ViewBinding implements Unbinder {
  public DictionaryEditorRecommendFragment target;

  public View failureView;

  public DictionaryEditorRecommendFragment_ViewBinding(final DictionaryEditorRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_editor_recommend_switcher, "field 'mSwitcherView'"),
        R.id.dictionary_editor_recommend_switcher, "field 'mSwitcherView'", ViewAnimator.class);
    target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_editor_recommend_content, "field 'mContentView'"),
        R.id.dictionary_editor_recommend_content, "field 'mContentView'", MonitorView.class);
    view = Utils.findRequiredView(source, R.id.dictionary_editor_recommend_failure, "method 'OnClick'");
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
    DictionaryEditorRecommendFragment target = this.target;
    // unbind clears target first, so a second call throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcherView = null;
    target.mContentView = null;

    // Removing the listener drops the anonymous callback's reference to the fragment.
    failureView.setOnClickListener(null);
    failureView = null;
  }
}
