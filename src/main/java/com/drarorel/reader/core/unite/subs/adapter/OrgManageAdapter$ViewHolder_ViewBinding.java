/*
 * Binds the two text views of an OrgManageAdapter row holder to views found in an inflated row
 * layout, and clears them again on unbind. The constructor must run against that row before the
 * holder's fields are read, and unbind may be called only once.
 */
package com.drarorel.reader.core.unite.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class OrgManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrgManageAdapter.ViewHolder target;

  public OrgManageAdapter$ViewHolder_ViewBinding(OrgManageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameText = Utils.castView(Utils.findRequiredView(source, R.id.item_org_manager_name, "field 'mNameText'"),
        R.id.item_org_manager_name, "field 'mNameText'", TextView.class);
    target.mUserText = Utils.castView(Utils.findRequiredView(source, R.id.item_org_manager_user, "field 'mUserText'"),
        R.id.item_org_manager_user, "field 'mUserText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgManageAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mUserText = null;
  }
}
