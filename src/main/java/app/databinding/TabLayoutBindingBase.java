/*
 * Declares the abstract binding for a screen with a title bar, an image, a TabLayout and a
 * ViewPager2, plus a click listener that a subclass applies through setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBindingBase extends ViewDataBinding
{

    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final AppCompatImageView imageView;
    public final ConstraintLayout titleBar;
    public View.OnClickListener clickListener;

    /**
     * The parameter tabLayoutContent is stored as titleBar, and viewPager as pager.
     */
    public TabLayoutBindingBase(Object component, View root, int localFieldCount,
            ViewPager2 viewPager, TabLayout tabLayout, AppCompatImageView image, ConstraintLayout tabLayoutContent)
    {
        super(component, root, localFieldCount);
        this.pager = viewPager;
        this.tabLayout = tabLayout;
        this.imageView = image;
        this.titleBar = tabLayoutContent;
    }

    public abstract void setClickListener(View.OnClickListener listener);

}
