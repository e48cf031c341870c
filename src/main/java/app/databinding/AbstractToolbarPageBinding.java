/*
 * Abstract data-binding holder for a page with a toolbar, left and right icons, a divider, a
 * ViewAnimator and a title; setClickListener is abstract, so each subclass decides which views
 * receive the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarPageBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Nested binding of the included toolbar layout, not a plain view.
     */
    public final ZalsaNixDownBinding toolbar;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final View divider;

    public final ViewAnimator animator;

    public final AppCompatTextView titleText;

    public View.OnClickListener clickListener;

    /**
     * page is stored as rootLayout and backIcon as leftIcon.
     */
    public AbstractToolbarPageBinding(Object bindingComponent, View zOne, int zOneId, ConstraintLayout page, ZalsaNixDownBinding toolbar, AppCompatImageView backIcon, AppCompatImageView rightIcon, View divider, ViewAnimator animator, AppCompatTextView titleText) {
        super(bindingComponent, zOne, zOneId);
        this.rootLayout = page;
        this.toolbar = toolbar;
        this.leftIcon = backIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
        this.animator = animator;
        this.titleText = titleText;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
