/*
 * Holds the views of a screen built around a QMUIContinuousNestedScrollLayout (two images, a
 * ViewAnimator and a FrameLayout container), plus a click handler whose setter a subclass
 * implements. Fields are final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

public abstract class NestedScrollBindingBase extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final ImageView mImageA;
    public final ImageView mImageB;
    public final QMUIContinuousNestedScrollLayout mNestedLayout;
    public final ViewAnimator mSwitcher;
    public final FrameLayout mContainer;

    /**
     * The ViewAnimator argument is stored as mSwitcher; a subclass must pass views in this
     * parameter order, because several share the ImageView type and a swap would still type-check.
     */
    public NestedScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageA, ImageView ImageB, QMUIContinuousNestedScrollLayout NestedLayout,
        ViewAnimator ViewAnimator, ImageView ImageC, LinearLayout Layout,
        FrameLayout Container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mImageA = imageA;
        this.mImageB = ImageB;
        this.mNestedLayout = NestedLayout;
        this.mSwitcher = ViewAnimator;
        this.mContainer = Container;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
