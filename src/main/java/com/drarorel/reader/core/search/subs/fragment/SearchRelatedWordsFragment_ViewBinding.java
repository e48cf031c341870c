/*
 * Binds SearchRelatedWordsFragment's list view and forwards its item clicks to onItemClick; unbind
 * undoes both. The list view is kept in a field so its listener can be detached after the
 * fragment's reference is nulled.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class SearchRelatedWordsFragment_ViewBinding implements Unbinder {
  public SearchRelatedWordsFragment target;

  public View listView;

  public SearchRelatedWordsFragment_ViewBinding(
      final SearchRelatedWordsFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup provides both the field and the click source. It throws, naming both, if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.fragment_search_related_keyword, "field 'mKeyWordsView' and method 'onItemClick'");
    target.mKeyWordsView = Utils.castView(view, R.id.fragment_search_related_keyword, "field 'mKeyWordsView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the tapped position reaches the fragment; the row id is ignored.
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    SearchRelatedWordsFragment target = this.target;
    // Calling unbind again throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is detached next, dropping its captured fragment reference.
    target.mKeyWordsView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
