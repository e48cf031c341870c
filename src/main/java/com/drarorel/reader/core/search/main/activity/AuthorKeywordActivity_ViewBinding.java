/*
 * Connects AuthorKeywordActivity's switcher, list and two title views to the layout by ID. Clicks
 * on the back and reload views go to onBack and reLoad through debounced listeners. unbind undoes
 * all of this and may be called only once.
 */
package com.drarorel.reader.core.search.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthorKeywordActivity_ViewBinding implements Unbinder {
  public AuthorKeywordActivity target;

  public View backView;

  public View reloadView;

  public AuthorKeywordActivity_ViewBinding(final AuthorKeywordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the ID is missing or the view is not of
    // the expected type.
    target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.activity_author_keyword_switcher, "field 'mSwitcher'"), R.id.activity_author_keyword_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.activity_author_keyword_lv, "field 'mListView'"), R.id.activity_author_keyword_lv, "field 'mListView'", ListView.class);
    target.mTitleText = Utils.castView(Utils.findRequiredView(source, R.id.activity_author_keyword_title, "field 'mTitleText'"), R.id.activity_author_keyword_title, "field 'mTitleText'", TextView.class);
    target.mSubTitleText = Utils.castView(Utils.findRequiredView(source, R.id.activity_author_keyword_sub, "field 'mSubTitleText'"), R.id.activity_author_keyword_sub, "field 'mSubTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_author_keyword_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // The same view variable is reused; the reload view is kept in reloadView so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.activity_author_keyword_reload, "method 'reLoad'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLoad();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorKeywordActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mListView = null;
    target.mTitleText = null;
    target.mSubTitleText = null;

    // Removing both listeners stops the buttons from calling into an activity whose views are
    // gone.
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
