/*
 * Binds the single MonitorView of ArticleSubsFragment by id. On unbind it clears that field and
 * the fragment reference, and a second unbind throws IllegalStateException.
 */
package com.drarorel.reader.core.mix.subs.frgm;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class ArticleSubsFragment_ViewBinding implements Unbinder {
  public ArticleSubsFragment target;

  public ArticleSubsFragment_ViewBinding(ArticleSubsFragment target, View source) {
    this.target = target;

    // Fails with the field name in the message if the id is absent or the view is not a
    // MonitorView.
    target.mTangram = Utils.castView(Utils.findRequiredView(source, R.id.tangram, "field 'mTangram'"), R.id.tangram, "field 'mTangram'", MonitorView.class);
  }

  @Override
  public void unbind() {
    ArticleSubsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTangram = null;
  }
}
