/*
 * Abstract data-binding base holding typed handles to a title bar's images and text, a
 * ViewAnimator, a TabLayout and a ViewPager2. The constructor forwards three arguments to
 * ViewDataBinding and keeps eight views. Concrete subclasses implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    /**
     * selectText and titleBar are not kept. menuImage comes from editImage and searchImage from
     * trashImage, so match fields by the assignments, not by name.
     */
    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backView, AppCompatImageView editImage, TextView titleView, ImageView trashImage, AppCompatTextView selectText, ViewAnimator switcher, ImageView moreImage, TabLayout tabLayout, ViewPager2 pager, ConstraintLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.menuImage = editImage;
        this.titleText = titleView;
        this.searchImage = trashImage;
        this.switcher = switcher;
        this.moreImage = moreImage;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final @NonNull ImageView backView;

    public final @NonNull AppCompatImageView menuImage;

    /**
     * Typed as a plain TextView, taken from the titleView argument.
     */
    public final @NonNull TextView titleText;

    public final @NonNull ImageView searchImage;

    public final @NonNull ViewAnimator switcher;

    public final @NonNull ImageView moreImage;

    public final @NonNull TabLayout tabLayout;

    public final @NonNull ViewPager2 pager;

    public View.OnClickListener clickListener;
}
