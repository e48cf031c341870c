/*
 * Holds final references to the parts of a list layout: a RecyclerView, a ShadowLayer, a
 * ViewAnimator, two LinearLayoutCompat groups, a title, images and a nested binding. It also holds
 * a mutable click listener and an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.widget.shadow.ShadowLayer;

public abstract class ShadowListBinding extends ViewDataBinding {
    /**
     * The binding object of an included layout, not a View; that layout's views are reached
     * through it.
     */
    public final ClickableLayoutBindingBase includedLayout;
    public final LinearLayoutCompat leftLayout;
    public final ViewAnimator viewAnimator;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final ShadowLayer shadowLayer;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat rightLayout;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView iconImage;

    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public View.OnClickListener mClickListener;

    /**
     * Fields are assigned by name, so the order of parameters and assignments can differ freely;
     * ViewDataBinding takes the first three arguments.
     */
    public ShadowListBinding(Object _local, View _root, int _localFieldCount, FrameLayout layout, ShadowLayer shadowLayer, RecyclerView recyclerView, RelativeLayout noticeLayout, ImageView imageView, AppCompatImageView iconImage, ClickableLayoutBindingBase includedLayout, FrameLayout container, ViewAnimator viewAnimator, ConstraintLayout constraintLayout, AppCompatTextView titleText, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout) {
        super(_local, _root, _localFieldCount);
        this.shadowLayer = shadowLayer;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.iconImage = iconImage;
        this.includedLayout = includedLayout;
        this.viewAnimator = viewAnimator;
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
