/*
 * Binds and releases the four views MixSearchResultActivity uses, looking each one up by id in the
 * source view and casting it to the field's type. The constructor fills the activity's fields.
 * unbind clears them and drops the activity reference, so it can run only once per binding.
 */
package com.drarorel.reader.core.mix.main.page;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class MixSearchResultActivity_ViewBinding implements Unbinder {
  public MixSearchResultActivity target;

  public MixSearchResultActivity_ViewBinding(MixSearchResultActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent and castView fails on a view of the wrong type.
    // In both cases the quoted field name goes into the error message.
    target.mDrawer = Utils.castView(Utils.findRequiredView(source, R.id.mix_search_drawer, "field 'mDrawer'"), R.id.mix_search_drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mDrawerView = Utils.castView(Utils.findRequiredView(source, R.id.search_base_drawer, "field 'mDrawerView'"), R.id.search_base_drawer, "field 'mDrawerView'", RelativeLayout.class);
    target.mTaber = Utils.castView(Utils.findRequiredView(source, R.id.mix_search_taber, "field 'mTaber'"), R.id.mix_search_taber, "field 'mTaber'", TabLayout.class);
    target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.mix_search_pager, "field 'mPager'"), R.id.mix_search_pager, "field 'mPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MixSearchResultActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawer = null;
    target.mDrawerView = null;
    target.mTaber = null;
    target.mPager = null;
  }
}
