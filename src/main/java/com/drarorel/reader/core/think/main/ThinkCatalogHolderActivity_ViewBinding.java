/*
 * Binds ThinkCatalogHolderActivity to its layout. It finds the list and the state switcher by id.
 * The back, reload, audio-book and course views each get a debounced listener that passes the
 * clicked view to the activity's single OnClick, which dispatches on the id. unbind nulls the two
 * activity fields, so the activity's network callback sees null and skips the UI. It also removes
 * all four listeners and throws if called a second time.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class ThinkCatalogHolderActivity_ViewBinding implements Unbinder {
  public ThinkCatalogHolderActivity target;

  public View backClickView;

  public View reloadClickView;

  public View audioBookClickView;

  public View courseClickView;

  /**
   * Every lookup here is required, so an id missing from the layout throws at bind time rather
   * than leaving a null field.
   */
  public ThinkCatalogHolderActivity_ViewBinding(final ThinkCatalogHolderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_think_catalog_holder_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.activity_think_catalog_holder_switcher, "field 'mSwitcher'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.activity_think_catalog_holder_back, "method 'OnClick'");
    backClickView = view;
    // The debouncing listener ignores a fast repeat tap, so a double tap does not run OnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_think_catalog_holder_reload, "method 'OnClick'");
    reloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_book_button, "method 'OnClick'");
    audioBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_button, "method 'OnClick'");
    courseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after the binding's own reference is
    // nulled.
    ThinkCatalogHolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwitcher = null;

    // The listeners capture the activity, so each one is detached before its view reference is
    // dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    reloadClickView.setOnClickListener(null);
    reloadClickView = null;
    audioBookClickView.setOnClickListener(null);
    audioBookClickView = null;
    courseClickView.setOnClickListener(null);
    courseClickView = null;
  }
}
