/*
 * Butter Knife binding for VisualSearchActivity. The constructor finds the clear button, keyword
 * field and cancel button in the source view, assigns the first two to the activity's fields and
 * attaches click listeners to both buttons. unbind undoes all of this and can run only once per
 * binding.
 */
package com.drarorel.reader.core.chart.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Both buttons route through DebouncingOnClickListener into the single onClick, which then dispatches
 * on view id.
 */
public class VisualSearchActivity_ViewBinding implements Unbinder {
  public VisualSearchActivity target;

  public View viewSearchClear;

  public View viewSearchCancel;

  /**
   * findRequiredView fails when an id is missing, and the quoted text names the field or method
   * that needed it; castView checks that the view has the expected type.
   */
  public VisualSearchActivity_ViewBinding(final VisualSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'mClearView' and method 'onClick'");
    target.mClearView = Utils.castView(view, R.id.search_clear, "field 'mClearView'", ImageView.class);
    // Kept so unbind can detach the listener later.
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mKeyWordView = Utils.castView(Utils.findRequiredView(source, R.id.search_keyword, "field 'mKeyWordView'"), R.id.search_keyword, "field 'mKeyWordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onClick'");
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisualSearchActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearView = null;
    target.mKeyWordView = null;

    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;

  }
}
