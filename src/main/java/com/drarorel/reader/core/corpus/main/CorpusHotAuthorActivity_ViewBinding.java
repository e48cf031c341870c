package com.drarorel.reader.core.corpus.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.slideview.DrawerLayout;

/**
 * Connects a CorpusHotAuthorActivity to its view tree. The constructor looks up the drawer layout,
 * the right drawer panel and the status spacer, then writes them into the activity's public
 * fields. It also attaches debounced click listeners on the back and sort buttons, and both
 * forward to target.onClick. unbind clears all of this and works only once.
 */
public class CorpusHotAuthorActivity_ViewBinding implements Unbinder {
  public CorpusHotAuthorActivity target;

  public View backView;

  public View sortView;

  public CorpusHotAuthorActivity_ViewBinding(final CorpusHotAuthorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type, so the layout must contain each of these ids.
    target.mRightDrawer = Utils.findRequiredViewAsType(source, R.id.corpus_right_drawer, "field 'mRightDrawer'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.corpus_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mStatusView = Utils.findRequiredView(source, R.id.corpus_sort_status, "field 'mStatusView'");
    view = Utils.findRequiredView(source, R.id.corpus_hot_author_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onClick can tell back from sort by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.corpus_hot_author_sort, "method 'onClick'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CorpusHotAuthorActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightDrawer = null;
    target.mDrawerLayout = null;
    target.mStatusView = null;

    // Removing the listeners means the views no longer reference the anonymous classes that
    // capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
