/*
 * Attaches the fragment's animator, list and reload view, and detaches them again in unbind. The
 * reload view's click listener stays in place until unbind removes it.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the animator, list and reload view, and routes reload taps through DebouncingOnClickListener
 * to reLoad.
 */
public class WordVisualTwoLineFragment_ViewBinding implements Unbinder {
  public WordVisualTwoLineFragment target;

  /**
   * Kept so that unbind can remove the click listener, since the fragment's own field is nulled.
   */
  public View reloadClickView;

  public WordVisualTwoLineFragment_ViewBinding(final WordVisualTwoLineFragment target, View source) {
    this.target = target;

    target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.list_word_visual_two_line_anim, "field 'mAnimator'"), R.id.list_word_visual_two_line_anim, "field 'mAnimator'", ViewAnimator.class);
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_word_visual_two_line_view, "field 'mListView'"), R.id.list_word_visual_two_line_view, "field 'mListView'", ListView.class);
    View view;
    // The description names both the field and the reLoad method, since this single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.list_word_visual_two_line_fail, "field 'mReloadView' and method 'reLoad'");
    target.mReloadView = Utils.castView(view, R.id.list_word_visual_two_line_fail, "field 'mReloadView'", LinearLayout.class);
    reloadClickView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so rapid taps
    // do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad();
      }
    });
  }

  @Override
  public void unbind() {
    WordVisualTwoLineFragment target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mListView = null;
    target.mReloadView = null;

    // Removing the listener drops this view's reference to the fragment through the listener.
    reloadClickView.setOnClickListener(null);
    reloadClickView = null;
  }
}
