/*
 * Connects each of the eleven TextView fields of a SearchResultAdapter.ViewHolder to its view
 * inside one inflated result row, and clears them again on unbind. The constructor looks up each
 * id under the source view and keeps the holder so that unbind can null the same fields.
 * ButterKnife's Utils throws if an id is missing or the found view is not a TextView. Unbind works
 * once per binding; a second call throws because the target is already gone.
 */
package com.drarorel.reader.core.search.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  public SearchResultAdapter.ViewHolder target;

  public SearchResultAdapter$ViewHolder_ViewBinding(SearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each line follows the same pattern: findRequiredView searches the source subtree for the id,
    // and castView checks the type. The quoted field name only appears in the exception message
    // when a step fails.
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_name, "field 'name'"), R.id.search_result_listview_item_name, "field 'name'", TextView.class);
    target.author = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_author, "field 'author'"), R.id.search_result_listview_item_author, "field 'author'", TextView.class);
    target.abstracts = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_abstracts, "field 'abstracts'"), R.id.search_result_listview_item_abstracts, "field 'abstracts'", TextView.class);
    target.issuer = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_issuer, "field 'issuer'"), R.id.search_result_listview_item_issuer, "field 'issuer'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_time, "field 'time'"), R.id.search_result_listview_item_time, "field 'time'", TextView.class);
    // The formatCount field is bound to the drinfo id, so the field name and the layout id do not
    // match.
    target.formatCount = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_drinfo, "field 'formatCount'"), R.id.search_result_listview_item_drinfo, "field 'formatCount'", TextView.class);
    target.net = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_net, "field 'net'"), R.id.search_result_listview_item_net, "field 'net'", TextView.class);
    target.sci = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_sci, "field 'sci'"), R.id.search_result_listview_item_sci, "field 'sci'", TextView.class);
    target.ei = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_ei, "field 'ei'"), R.id.search_result_listview_item_ei, "field 'ei'", TextView.class);
    target.core = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_core, "field 'core'"), R.id.search_result_listview_item_core, "field 'core'", TextView.class);
    target.cssci = Utils.castView(Utils.findRequiredView(source, R.id.search_result_listview_item_cssci, "field 'cssci'"), R.id.search_result_listview_item_cssci, "field 'cssci'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the stored reference is cleared before any field is
    // nulled. Any later call therefore hits the null check.
    SearchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.author = null;
    target.abstracts = null;
    target.issuer = null;
    target.time = null;
    target.formatCount = null;
    target.net = null;
    target.sci = null;
    target.ei = null;
    target.core = null;
    target.cssci = null;
  }
}
