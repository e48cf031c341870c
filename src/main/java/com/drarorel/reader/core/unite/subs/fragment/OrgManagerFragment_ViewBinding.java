/*
 * Assigns the fragment's list view from its layout and clears it on unbind; a missing or wrongly
 * typed view makes binding fail. A second unbind call throws because target is already null.
 */
package com.drarorel.reader.core.unite.subs.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class OrgManagerFragment_ViewBinding implements Unbinder {
  public OrgManagerFragment target;

  public OrgManagerFragment_ViewBinding(OrgManagerFragment target, View source) {
    this.target = target;

    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_org_manager_lv, "field 'mListView'"),
        R.id.fragment_org_manager_lv, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    OrgManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
