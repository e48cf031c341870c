/*
 * Abstract binding that keeps an image view, a view named emptyView, a ViewAnimator, a title view
 * and a RecyclerView as final fields, with a click listener field that subclasses fill through
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final View emptyView;
    public final ViewAnimator switcher;
    public final AppCompatTextView titleView;
    public final RecyclerView recyclerView;
    public View.OnClickListener mClickListener;

    /**
     * titleLayout and constraintLayout are accepted but not stored, so they cannot be reached
     * through this binding's fields.
     */
    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, FrameLayout titleLayout, View emptyView, ViewAnimator switcher, AppCompatTextView titleView, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.emptyView = emptyView;
        this.switcher = switcher;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
