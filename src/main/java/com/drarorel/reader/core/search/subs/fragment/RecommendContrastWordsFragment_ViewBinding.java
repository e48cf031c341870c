/*
 * Attaches RecommendContrastWordsFragment's flex layout, view animator and reload click to the
 * inflated layout. The reload view is kept so unbind can remove its listener after nulling the
 * fragment's view fields.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.flexbox.FlexboxLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendContrastWordsFragment_ViewBinding implements Unbinder {
  public RecommendContrastWordsFragment target;

  public View reloadView;

  public RecommendContrastWordsFragment_ViewBinding(
      final RecommendContrastWordsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails fast with an exception naming the field if the id is missing or the view
    // has an unexpected class.
    target.mWordsFlex = Utils.castView(Utils.findRequiredView(source, R.id.fragment_recommend_contrast_words_flex, "field 'mWordsFlex'"), R.id.fragment_recommend_contrast_words_flex, "field 'mWordsFlex'", FlexboxLayout.class);
    target.mSwitchView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_recommend_contrast_words_switch, "field 'mSwitchView'"), R.id.fragment_recommend_contrast_words_switch, "field 'mSwitchView'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.fragment_recommend_contrast_words_failure_reload, "method 'OnClick'");
    reloadView = view;
    // The debouncing listener lets only one click through until the main thread re-enables it, so
    // a double tap reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendContrastWordsFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordsFlex = null;
    target.mSwitchView = null;

    // Clearing the listener releases the fragment reference captured by the anonymous click
    // handler.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
