/*
 * Abstract data-binding holder for a card bag screen, keeping a ViewAnimator and the nested
 * binding of the content layout; subclasses implement setClickListener, which CardBagBindingImpl
 * forwards to the content and its included layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBagBinding extends ViewDataBinding {

    public final ViewAnimator animator;

    public final MonitorTextBinding cardBagContent;

    public View.OnClickListener clickListener;

    public AbstractCardBagBinding(Object bindingComponent, View zOne, int zOneId, ViewAnimator animator, MonitorTextBinding cardBagBinding) {
        super(bindingComponent, zOne, zOneId);
        this.animator = animator;
        this.cardBagContent = cardBagBinding;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
