/*
 * Abstract holder for a label, a value, a button bar, an animator and two action texts, plus a
 * click listener field that subclasses fill through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBaseBinding extends ViewDataBinding {

    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;
    public final LinearLayoutCompat buttonBar;
    public final ViewAnimator switcher;
    public final AppCompatTextView actionOne;
    public final AppCompatTextView actionTwo;
    public View.OnClickListener clickListener;

    /**
     * The base constructor receives the component, root and local field count, and then each field
     * takes the parameter of the same name, with no null check.
     */
    public FourTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView labelView, AppCompatTextView valueView, LinearLayoutCompat buttonBar
            , ViewAnimator switcher, AppCompatTextView actionOne, AppCompatTextView actionTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.buttonBar = buttonBar;
        this.switcher = switcher;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
    }

    /**
     * Left to subclasses. This class never reads clickListener itself.
     */
    abstract public void setClickListener(View.OnClickListener clickListener);
}
