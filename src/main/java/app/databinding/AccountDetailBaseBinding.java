/*
 * Abstract base for an account-detail binding: it keeps references to an image view, a
 * constraint-layout container and an included child binding, and declares setClickHandler so a
 * subclass can route one click listener into them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AccountDetailBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final PersonalCenterBinding includedBinding;

    /**
     * Holds the listener last passed to setClickHandler; ActivityAccountDetailBinding reads it
     * here in executeBindings and does not keep its own copy.
     */
    public View.OnClickListener clickListener;

    public AccountDetailBaseBinding(Object _internalBindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , PersonalCenterBinding includedBinding
    ) {
        super(_internalBindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.includedBinding = includedBinding;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
