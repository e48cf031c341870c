/*
 * Abstract data-binding holder for a list page with a RecyclerView, an empty-state text, a
 * ViewAnimator and a back icon, leaving setClickListener to a subclass that stores and applies the
 * listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListPageBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final AppCompatTextView emptyText;

    public final ViewAnimator animator;

    public final AppCompatImageView backIcon;

    public View.OnClickListener clickListener;

    /**
     * The blankText parameter is the view exposed as emptyText; callers must pass views in this
     * order, since each field is final and set only here.
     */
    public AbstractListPageBinding(Object bindingComponent, View zOne, int zOneId, RecyclerView recyclerView, AppCompatTextView blankText, ViewAnimator animator, AppCompatImageView backIcon) {
        super(bindingComponent, zOne, zOneId);
        this.recyclerView = recyclerView;
        this.emptyText = blankText;
        this.animator = animator;
        this.backIcon = backIcon;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
