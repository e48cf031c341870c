/*
 * Abstract holder for an item's action views. The constructor forwards the first three arguments
 * to ViewDataBinding and keeps two icon views and two text views. iconThree and actionLayout are
 * accepted but not stored, and setClickHandler is abstract.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {

    public View.OnClickListener clickHandler;
    public final AppCompatImageView iconOne;
    public final AppCompatTextView textOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatTextView textTwo;

    /**
     * textTwo comes last, after the two unstored views, so the parameter order differs from the
     * field order.
     */
    public ItemActionBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , AppCompatImageView iconOne
        , AppCompatTextView textOne
        , AppCompatImageView iconTwo
        , AppCompatImageView iconThree
        , LinearLayoutCompat actionLayout
        , AppCompatTextView textTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.iconTwo = iconTwo;
        this.textTwo = textTwo;
    }
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
