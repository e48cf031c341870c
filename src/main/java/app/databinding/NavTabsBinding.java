/*
 * Holds the four views of a tab navigation layout, an image view, a tab layout, a ViewPager2 and a
 * linear layout, for a subclass binding. Unlike its siblings it declares no variables and no
 * setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavTabsBinding extends ViewDataBinding {

    public final android.widget.ImageView mArray;

    public final com.google.android.material.tabs.TabLayout mTabLayout;

    public final androidx.viewpager2.widget.ViewPager2 mViewPager2;

    public final android.widget.LinearLayout nav;

    public NavTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView mArray
            , com.google.android.material.tabs.TabLayout mTabLayout
            , androidx.viewpager2.widget.ViewPager2 mViewPager2
            , android.widget.LinearLayout nav
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mArray = mArray;
        this.mTabLayout = mTabLayout;
        this.mViewPager2 = mViewPager2;
        this.nav = nav;
    }
}
