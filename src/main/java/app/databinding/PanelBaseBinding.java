/*
 * Abstract binding that holds a close icon, a ViewAnimator and three nested bindings
 * (AgreementBinding, SingleTextBaseBinding and LoginBinding2), plus a click listener that can be
 * replaced. Subclasses implement setClickHandler to store that listener and send it to their
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final ViewAnimator flipper;
    @NonNull
    public final AgreementBinding logoutInclude;
    @NonNull
    public final SingleTextBaseBinding shareIconInclude;
    @NonNull
    public final LoginBinding2 shareTextInclude;

    /**
     * Non-final and public so a setClickHandler implementation can replace it between passes.
     */
    public View.OnClickListener clickListener;

    /**
     * Values are stored by name, so the parameter order, which mixes views and nested bindings,
     * must be matched exactly by callers.
     */
    public PanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView closeIcon
            , ViewAnimator flipper
            , AppCompatTextView shareTitleText
            , AgreementBinding logoutInclude
            , SingleTextBaseBinding shareIconInclude
            , FrameLayout shareImageInclude
            , LoginBinding2 shareTextInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.flipper = flipper;
        this.logoutInclude = logoutInclude;
        this.shareIconInclude = shareIconInclude;
        this.shareTextInclude = shareTextInclude;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
