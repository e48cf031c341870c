/*
 * Connects the journal catalog activity's fields to the views in its layout and sends clicks on
 * five views to the activity's onClick. Every lookup uses the required-view helpers, so a missing
 * or wrongly typed view fails during construction. The clickable views are also kept in this
 * object's own fields, so unbind can remove their listeners. unbind clears the activity's fields
 * too, and calling it a second time throws.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalCatalogActivity_ViewBinding implements Unbinder {
  public JournalCatalogActivity target;

  /**
   * These references exist only so unbind can detach the listeners it attached.
   */
  public View focusView;
  public View collectView;
  public View shareView;
  public View searchView;
  public View backView;

  public JournalCatalogActivity_ViewBinding(JournalCatalogActivity target, View source) {
    this.target = target;

    // The title is looked up and typed but gets no click handler.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.catalog_journal_holder_title, "field 'mTitle'", TextView.class);
    View view;
    // The focus animator is both a field and a click source; the other click sources follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.catalog_journal_holder_focus, "field 'mFocus' and method 'onClick'");
    target.mFocus = Utils.castView(view, R.id.catalog_journal_holder_focus, "field 'mFocus'", ViewAnimator.class);
    focusView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest
    // to onClick with the clicked view, which onClick then dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_journal_holder_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = Utils.castView(view, R.id.catalog_journal_holder_collect, "field 'mCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_journal_holder_share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.catalog_journal_holder_share, "field 'mShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_journal_holder_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.catalog_journal_holder_search, "field 'mSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background image is bound as a field only.
    target.mBackGround = Utils.findRequiredViewAsType(source, R.id.catalog_journal_holder_bg, "field 'mBackGround'", ImageView.class);
    // The back button is a click target only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.catalog_journal_holder_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JournalCatalogActivity target = this.target;
    // target becomes null after the first unbind, so this guard makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFocus = null;
    target.mCollect = null;
    target.mShare = null;
    target.mSearch = null;
    target.mBackGround = null;

    focusView.setOnClickListener(null);
    focusView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
