/*
 * Finds each view of one search-result row inside the given source view and stores it in the
 * matching field of a SearchResultAdapter.ViewHolder. The title is cast to MarkTextView, the other
 * labels are cast to TextView, and the author container is kept as a plain View. unbind later
 * nulls those fields and the holder reference, so each binding can be cleared once only.
 */
package com.drarorel.reader.core.search.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.mark.library.MarkTextView;

import butterknife.internal.Utils;

public final class SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Refers to the bound holder until unbind runs. After that it is null, and unbind uses that null
   * to detect a second call.
   */
  public SearchResultAdapter.ViewHolder holder;

  public SearchResultAdapter$ViewHolder_ViewBinding(SearchResultAdapter.ViewHolder target, View source) {
    this.holder = target;
    // findRequiredView fails when the id is absent from the row layout, and the quoted text names
    // the field in that error. castView then checks that the found view has the expected class
    // before it is assigned.
    target.name = (MarkTextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_name, "field 'name'"), R.id.search_result_listview_item_name, "field 'name'", MarkTextView.class);
    target.author = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_author, "field 'author'"), R.id.search_result_listview_item_author, "field 'author'", TextView.class);
    target.abstracts = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_abstracts, "field 'abstracts'"), R.id.search_result_listview_item_abstracts, "field 'abstracts'", TextView.class);
    target.issuer = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_issuer, "field 'issuer'"), R.id.search_result_listview_item_issuer, "field 'issuer'", TextView.class);
    target.time = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_time, "field 'time'"), R.id.search_result_listview_item_time, "field 'time'", TextView.class);
    target.drinfo = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_drinfo, "field 'drinfo'"), R.id.search_result_listview_item_drinfo, "field 'drinfo'", TextView.class);
    target.net = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_net, "field 'net'"), R.id.search_result_listview_item_net, "field 'net'", TextView.class);
    target.sci = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_sci, "field 'sci'"), R.id.search_result_listview_item_sci, "field 'sci'", TextView.class);
    target.ei = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_ei, "field 'ei'"), R.id.search_result_listview_item_ei, "field 'ei'", TextView.class);
    target.core = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_core, "field 'core'"), R.id.search_result_listview_item_core, "field 'core'", TextView.class);
    target.cssci = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_cssci, "field 'cssci'"), R.id.search_result_listview_item_cssci, "field 'cssci'", TextView.class);
    // No cast is needed here because authorContainer is declared as View. Only its visibility is
    // toggled.
    target.authorContainer = Utils.findRequiredView(source, R.id.search_result_listview_item_author_container, "field 'authorContainer'");
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so every view reference can
    // still be nulled through it.
    SearchResultAdapter.ViewHolder viewHolder = this.holder;
    if (viewHolder != null) {
      this.holder = null;
      viewHolder.name = null;
      viewHolder.author = null;
      viewHolder.abstracts = null;
      viewHolder.issuer = null;
      viewHolder.time = null;
      viewHolder.drinfo = null;
      viewHolder.net = null;
      viewHolder.sci = null;
      viewHolder.ei = null;
      viewHolder.core = null;
      viewHolder.cssci = null;
      viewHolder.authorContainer = null;
    } else {
      // This branch is reached when unbind runs after the holder was already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    } 
  }
}
