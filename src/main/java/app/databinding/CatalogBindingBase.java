/*
 * Holds the catalog screen's back icon, list and view flipper, handed in by the concrete binding,
 * plus the click listener that the subclass's setClickListener stores and its executeBindings
 * applies.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

abstract public class CatalogBindingBase extends ViewDataBinding {

    public CatalogBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backIcon, ListView catalogList, ViewAnimator contentFlipper) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.catalogList = catalogList;
        this.contentFlipper = contentFlipper;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final AppCompatImageView backIcon;
    public final ListView catalogList;
    public final ViewAnimator contentFlipper;
    /**
     * Not final: replaced on each setClickListener call and read during executeBindings.
     */
    public View.OnClickListener clickListener;
}
