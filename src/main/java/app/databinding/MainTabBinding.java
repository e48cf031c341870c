/*
 * Abstract holder for a tabbed layout's views. The constructor forwards the first three arguments
 * to ViewDataBinding and keeps seven views, including the TabLayout and the ViewPager2. titleText,
 * topLayout and bottomLayout are accepted but not stored. setClickHandler is abstract, and
 * clickHandler is a field that nothing here watches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabBinding extends ViewDataBinding {

    public View.OnClickListener clickHandler;
    public final ImageView iconView;
    public final ViewAnimator viewAnimator;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final AppCompatImageView iconButton;
    public final TextView badgeText;
    public final ImageView badgeIcon;

    /**
     * Arguments are matched by position. The two ImageViews, iconView and badgeIcon, can be
     * swapped without a compile error, which would fill the wrong fields.
     */
    public MainTabBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , ImageView iconView
        , ViewAnimator viewAnimator
        , TabLayout tabLayout
        , ViewPager2 viewPager
        , AppCompatImageView iconButton
        , TextView badgeText
        , ImageView badgeIcon
        , AppCompatTextView titleText
        , ConstraintLayout topLayout
        , ConstraintLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.viewAnimator = viewAnimator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.iconButton = iconButton;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
    }
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
