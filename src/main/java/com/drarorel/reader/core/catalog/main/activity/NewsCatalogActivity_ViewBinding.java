/*
 * Binds NewsCatalogActivity's header text view and its back, more and search clicks to views under
 * a source view. Each click passes through a debouncing listener into target.onClick. The three
 * clickable views are kept only so unbind can detach their listeners. unbind may run once and
 * throws IllegalStateException on a second call.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsCatalogActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this null at its start.
   */
  public NewsCatalogActivity target;

  public View backView;

  public View moreView;

  public View searchView;

  public NewsCatalogActivity_ViewBinding(final NewsCatalogActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view is not a TextView.
    target.mSubName = Utils.castView(Utils.findRequiredView(source, R.id.catalog_newspaper_holder_name, "field 'mSubName'"), R.id.catalog_newspaper_holder_name, "field 'mSubName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.catalog_newspaper_holder_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_newspaper_holder_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_newspaper_holder_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    NewsCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.mSubName = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
