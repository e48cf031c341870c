/*
 * Binds WordVisualUnitsFragment's animator and list to the fragment layout, and routes clicks on
 * the failure view to reLoad. unbind clears both fields and the click listener. It can run only
 * once; a second call throws.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordVisualUnitsFragment_ViewBinding implements Unbinder {
  public WordVisualUnitsFragment target;

  public View failView;

  public WordVisualUnitsFragment_ViewBinding(final WordVisualUnitsFragment target, View source) {
    this.target = target;

    target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.fragment_word_visual_units_anim, "field 'mAnimator'"), R.id.fragment_word_visual_units_anim, "field 'mAnimator'", ViewAnimator.class);
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_word_visual_units_view, "field 'mListView'"), R.id.fragment_word_visual_units_view, "field 'mListView'", ListView.class);
    // Kept in a field so that unbind can remove its click listener.
    failView = Utils.findRequiredView(source, R.id.fragment_word_visual_units_fail, "method 'reLoad'");
    // The debouncing listener ignores a click that follows another in quick succession, so rapid
    // taps start a single reload.
    failView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLoad();
      }
    });
  }

  @Override
  public void unbind() {
    WordVisualUnitsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mListView = null;

    failView.setOnClickListener(null);
    failView = null;
  }
}
