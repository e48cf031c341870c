/*
 * Finds the fragment's views by id, assigns them to its fields, and wires click handling. The
 * filter, delete and search views go through DebouncingOnClickListener to onClick. Item clicks on
 * the filter list go to onItemClick with only the position. Each clickable view is kept in a field
 * so unbind can detach its listener, null the fragment's view fields, and refuse a second call.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.widget.touchtextview.TouchTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeneralSearchHolderFragment_ViewBinding implements Unbinder {
  public GeneralSearchHolderFragment target;
  
  /**
   * These four views are kept only so unbind can remove the listeners attached in the constructor.
   */
  public View filterClickView;
  
  public View deleteClickView;
  
  public View screenItemView;
  
  public View searchClickView;
  
  public GeneralSearchHolderFragment_ViewBinding(final GeneralSearchHolderFragment target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.fragment_general_search_filter, "field 'mFilterView' and method 'onClick'");
    target.mFilterView = (TextView)Utils.castView(view, R.id.fragment_general_search_filter, "field 'mFilterView'", TextView.class);
    this.filterClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    target.mTexBoxView = (EditText)Utils.castView(Utils.findRequiredView(source, R.id.fragment_general_search_textbox, "field 'mTexBoxView'"), R.id.fragment_general_search_textbox, "field 'mTexBoxView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_general_search_delete, "field 'mDeleteView' and method 'onClick'");
    target.mDeleteView = (ImageView)Utils.castView(view, R.id.fragment_general_search_delete, "field 'mDeleteView'", ImageView.class);
    this.deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    target.mShadowView = (ShadowView)Utils.castView(Utils.findRequiredView(source, R.id.fragment_general_search_shadow, "field 'mShadowView'"), R.id.fragment_general_search_shadow, "field 'mShadowView'", ShadowView.class);
    target.mTchBoxView = (TouchTextView)Utils.castView(Utils.findRequiredView(source, R.id.fragment_general_search_tchtext, "field 'mTchBoxView'"), R.id.fragment_general_search_tchtext, "field 'mTchBoxView'", TouchTextView.class);
    // The same view serves as the mScreenView field and as the source of item clicks.
    view = Utils.findRequiredView(source, R.id.fragment_general_search_screen, "field 'mScreenView' and method 'onItemClick'");
    target.mScreenView = (MuxListView)Utils.castView(view, R.id.fragment_general_search_screen, "field 'mScreenView'", MuxListView.class);
    this.screenItemView = view;
    ((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            // Only the position is forwarded; the parent, row view and id are dropped.
            target.onItemClick(position);
          }
        });
    // The search button gets no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.fragment_general_search_search, "method 'onClick'");
    this.searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
  }
  
  @Override
  public void unbind() {
    GeneralSearchHolderFragment target = this.target;
    if (target != null) {
      // Clearing target first makes any later unbind call reach the exception below.
      this.target = null;
      target.mFilterView = null;
      target.mTexBoxView = null;
      target.mDeleteView = null;
      target.mShadowView = null;
      target.mTchBoxView = null;
      target.mScreenView = null;
      this.filterClickView.setOnClickListener(null);
      this.filterClickView = null;
      this.deleteClickView.setOnClickListener(null);
      this.deleteClickView = null;
      ((AdapterView)this.screenItemView).setOnItemClickListener(null);
      this.screenItemView = null;
      this.searchClickView.setOnClickListener(null);
      this.searchClickView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
