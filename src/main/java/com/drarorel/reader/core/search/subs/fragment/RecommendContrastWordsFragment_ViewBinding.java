package com.drarorel.reader.core.search.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.flexbox.FlexboxLayout;

import app.click.b_2;
import app.click.c_2;

public class RecommendContrastWordsFragment_ViewBinding implements Unbinder {
  public RecommendContrastWordsFragment target;

  public View reloadView;

  public RecommendContrastWordsFragment_ViewBinding(
      final RecommendContrastWordsFragment target, View source) {
    this.target = target;

    View view;
    target.mWordsFlex = c_2.a(c_2.b(source, R.id.fragment_recommend_contrast_words_flex, "field 'mWordsFlex'"), R.id.fragment_recommend_contrast_words_flex, "field 'mWordsFlex'", FlexboxLayout.class);
    target.mSwitchView = c_2.a(c_2.b(source, R.id.fragment_recommend_contrast_words_switch, "field 'mSwitchView'"), R.id.fragment_recommend_contrast_words_switch, "field 'mSwitchView'", ViewAnimator.class);
    view = c_2.b(source, R.id.fragment_recommend_contrast_words_failure_reload, "method 'OnClick'");
    reloadView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendContrastWordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordsFlex = null;
    target.mSwitchView = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
