/*
 * Abstract binding for a layout with an avatar, a badge, a ViewAnimator, tabs with a ViewPager2,
 * title and subtitle texts, a search container and four icons. It also keeps a click listener that
 * can be replaced. Subclasses implement setClickHandler to store and apply the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ViewAnimator contentFlipper;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Public and non-final so setClickHandler can replace it.
     */
    public View.OnClickListener clickListener;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout searchContainer;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final ImageView secondIcon;

    /**
     * Several fields take arguments under different names: topIcon gets topBackground, while
     * firstIcon, secondIcon and thirdIcon get actionBarSettings, actionBarOThers1 and
     * actionBarOthers2 in that order.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView actionBarSettings
            , ImageView actionBarOThers1
            , ImageView actionBarOthers2
            , LinearLayout actionBarLayout
            , CircleImageView avatar
            , ImageView badgeIcon
            , ViewAnimator contentFlipper
            , TabLayout tabs
            , TextView titleText
            , TextView subtitleText
            , ViewPager2 pager
            , ImageView closeIcon
            , ConstraintLayout bodyLayout
            , FrameLayout searchContainer
            , ImageView topBackground
            , ConstraintLayout footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.badgeIcon = badgeIcon;
        this.contentFlipper = contentFlipper;
        this.tabs = tabs;
        this.titleText = titleText;
        this.pager = pager;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.searchContainer = searchContainer;
        // Keep this mapping in mind when reordering arguments: the icon fields follow these four
        // assignments, not the parameter names.
        this.topIcon = topBackground;
        this.firstIcon = actionBarSettings;
        this.secondIcon = actionBarOThers1;
        this.thirdIcon = actionBarOthers2;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
