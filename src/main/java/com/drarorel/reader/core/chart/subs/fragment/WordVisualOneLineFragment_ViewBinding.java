/*
 * Binds the fragment's animator, list view and failure view from its root view by id and type, and
 * unbind clears them again. Missing or mistyped views throw during construction, and a second
 * unbind throws because target is already null.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class WordVisualOneLineFragment_ViewBinding implements Unbinder {
  public WordVisualOneLineFragment target;

  public WordVisualOneLineFragment_ViewBinding(WordVisualOneLineFragment target, View source) {
    this.target = target;

    // The fragment's failure branches check mAnimator for null because unbind leaves it null here.
    target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.list_word_visual_one_line_anim, "field 'mAnimator'"), R.id.list_word_visual_one_line_anim, "field 'mAnimator'", ViewAnimator.class);
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_word_visual_one_line_view, "field 'mListView'"), R.id.list_word_visual_one_line_view, "field 'mListView'", ListView.class);
    target.mReloadView = Utils.castView(Utils.findRequiredView(source, R.id.list_word_visual_one_line_fail, "field 'mReloadView'"), R.id.list_word_visual_one_line_fail, "field 'mReloadView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordVisualOneLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mListView = null;
    target.mReloadView = null;
  }
}
