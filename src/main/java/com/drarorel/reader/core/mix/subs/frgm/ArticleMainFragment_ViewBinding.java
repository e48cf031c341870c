/*
 * Connects ArticleMainFragment to its layout by filling its five view fields and routing clicks to
 * its handlers. Item taps on the option list go to onItemClick with only the position. The three
 * filter rows go to onFilter, and the switch and screen buttons go to onClick. Each view that gets
 * a listener is kept in a field so that unbind can remove the listener, after which the fragment's
 * view fields and the binding's own references are cleared.
 */
package com.drarorel.reader.core.mix.subs.frgm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArticleMainFragment_ViewBinding implements Unbinder {
  public ArticleMainFragment target;

  /**
   * These references exist so unbind can detach listeners after the fragment's own view fields
   * have already been set to null.
   */
  public View mixTermView;

  public View themesView;

  public View relateView;

  public View genresView;

  public View switchView;

  public View screenView;

  public ArticleMainFragment_ViewBinding(final ArticleMainFragment target, View source) {
    this.target = target;

    target.mThemesText = Utils.castView(Utils.findRequiredView(source, R.id.mix_search_article_filter_themes_text, "field 'mThemesText'"), R.id.mix_search_article_filter_themes_text, "field 'mThemesText'", TextView.class);
    target.mRelateText = Utils.castView(Utils.findRequiredView(source, R.id.mix_search_article_filter_relate_text, "field 'mRelateText'"), R.id.mix_search_article_filter_relate_text, "field 'mRelateText'", TextView.class);
    target.mGenresText = Utils.castView(Utils.findRequiredView(source, R.id.mix_search_article_filter_genres_text, "field 'mGenresText'"), R.id.mix_search_article_filter_genres_text, "field 'mGenresText'", TextView.class);
    target.mShadowLayer = Utils.castView(Utils.findRequiredView(source, R.id.mix_search_article_filter_btm_shadows, "field 'mShadowLayer'"), R.id.mix_search_article_filter_btm_shadows, "field 'mShadowLayer'", ShadowView.class);
    // One lookup serves both the mMixTerm field and the item listener, so the description names
    // both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.mix_search_article_filter_data_holder, "field 'mMixTerm' and method 'onItemClick'");
    target.mMixTerm = Utils.castView(view, R.id.mix_search_article_filter_data_holder, "field 'mMixTerm'", MuxListView.class);
    mixTermView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
        target.onItemClick(position);
      }
    });
    // All three filter rows call onFilter, which tells them apart by view id. Each row goes
    // through DebouncingOnClickListener.doClick.
    view = Utils.findRequiredView(source, R.id.mix_search_article_filter_themes, "method 'onFilter'");
    themesView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables clicks on a
    // later main-thread post. A fast double tap therefore yields one onFilter call and not an open
    // followed by a close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mix_search_article_filter_relate, "method 'onFilter'");
    relateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mix_search_article_filter_genres, "method 'onFilter'");
    genresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter(v);
      }
    });
    // The switch and screen buttons share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mix_search_article_filter_switch, "method 'onClick'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mix_search_article_filter_screen, "method 'onClick'");
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleMainFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThemesText = null;
    target.mRelateText = null;
    target.mGenresText = null;
    target.mShadowLayer = null;
    target.mMixTerm = null;

    ((AdapterView<?>) mixTermView).setOnItemClickListener(null);
    mixTermView = null;
    themesView.setOnClickListener(null);
    themesView = null;
    relateView.setOnClickListener(null);
    relateView = null;
    genresView.setOnClickListener(null);
    genresView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
