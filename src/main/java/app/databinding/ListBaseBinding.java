/*
 * Abstract base for a list screen's binding that keeps typed references to its frames, four plain
 * views, a recycler view, a shadow view and three text views, along with a field for one click
 * listener. Subclasses fill the references through the constructor and implement setClickHandler
 * to apply the listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final android.view.View firstView;

    public final android.view.View secondView;

    public final android.view.View thirdView;

    public final android.view.View fourthView;

    public final android.widget.FrameLayout headerFrame;

    public final android.widget.FrameLayout contentFrame;

    public final android.widget.FrameLayout footerFrame;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView titleText;

    public final com.drarorel.base.views.ShadowView shadowView;

    public final android.widget.TextView leftText;

    public final android.widget.TextView rightText;

    /**
     * A mutable field for a click listener; unlike the final view fields, it can be replaced after
     * construction.
     */
    public View.OnClickListener clickListener;

    public ListBaseBinding(Object _internalBindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
        , android.view.View firstView
        , android.view.View secondView
        , android.view.View thirdView
        , android.view.View fourthView
        , android.widget.FrameLayout headerFrame
        , android.widget.FrameLayout contentFrame
        , android.widget.FrameLayout footerFrame
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , com.drarorel.base.views.ShadowView shadowView
        , android.widget.TextView leftText
        , android.widget.TextView rightText
    ) {
        // Only the binding component, root and local field count reach ViewDataBinding; the views
        // are kept in the fields below.
        super(_internalBindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.shadowView = shadowView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Implementations decide which of the views above receive the listener.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
