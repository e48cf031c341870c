/*
 * Holds the views of a home screen: a top bar, a tab layout, a view switcher, a content frame,
 * several icons and two round avatar images, plus one click-listener variable. Subclasses collect
 * the views, pass them to the constructor in its fixed order and implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MainHomeBaseBinding extends ViewDataBinding
{
    public final ImageView topIcon;
    public final ImageView bottomIcon;
    public final View divider;
    public final CircleImageView avatarImage;
    public final AppBarLayout appBar;
    public final ImageView searchIcon;
    public final ViewAnimator viewSwitcher;
    public final TabLayout tabLayout;
    public final ImageView menuIcon;
    public final FrameLayout contentContainer;
    public final ImageView moreIcon;
    public final CircleImageView profileAvatar;
    public final TextView titleText;
    public final TextView subtitleText;


     /**
      * The parameters are positional, and several share a type: five ImageViews, two
      * CircleImageViews, two FrameLayouts and two TextViews. A subclass that swaps two of the same
      * type still compiles but binds the wrong views.
      */
     public MainHomeBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView topIcon, ImageView bottomIcon, View divider, FrameLayout headerContainer, CoordinatorLayout coordinator, CircleImageView avatarImage, AppBarLayout appBar, ImageView searchIcon, ViewAnimator viewSwitcher, TabLayout tabLayout, ImageView menuIcon, FrameLayout contentContainer, ImageView moreIcon, CircleImageView profileAvatar, TextView titleText, ConstraintLayout toolbarLayout, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);

        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.appBar = appBar;
        this.searchIcon = searchIcon;
        this.viewSwitcher = viewSwitcher;
        this.tabLayout = tabLayout;
        this.menuIcon = menuIcon;
        this.contentContainer = contentContainer;
        this.moreIcon = moreIcon;
        this.profileAvatar = profileAvatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(View.OnClickListener variable);

    /**
     * Assigning this field alone sets no dirty flag and requests no rebind. In the subclasses
     * shown here, only setClickListener pairs the assignment with a dirty bit and requestRebind.
     */
    public View.OnClickListener clickListener;

}
