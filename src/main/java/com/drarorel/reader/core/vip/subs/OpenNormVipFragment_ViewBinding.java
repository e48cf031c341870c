/*
 * Binds OpenNormVipFragment's tab strip and pager. The constructor finds both required views by
 * id, casts them to TabLayout and ViewPager2, and stores them on the fragment. unbind clears both
 * fields, and a second unbind throws IllegalStateException because the first call nulls target.
 */
package com.drarorel.reader.core.vip.subs;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class OpenNormVipFragment_ViewBinding implements Unbinder {

    public OpenNormVipFragment target;

    public OpenNormVipFragment_ViewBinding(OpenNormVipFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.open_norm_vip_tab, "field 'mTabLayout'"), R.id.open_norm_vip_tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.open_norm_vip_vp, "field 'mViewPager2'"), R.id.open_norm_vip_vp, "field 'mViewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        OpenNormVipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager2 = null;
    }
}
