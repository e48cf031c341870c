/*
 * Abstract binding that keeps a divider view and left and right image views as final fields, with
 * a click listener field that subclasses fill through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final View dividerView;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;

    public android.view.View.OnClickListener mClickListener;

    /**
     * barLayout and contentLayout are accepted but not stored, so only the divider and the two
     * images can be reached as fields of this binding.
     */
    public ImageBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout barLayout, FrameLayout contentLayout, View dividerView, AppCompatImageView leftImage, AppCompatImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
