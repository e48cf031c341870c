/*
 * Holds the views of an agreement layout for subclass bindings to bind: a check box, agree and
 * disagree texts, headline and subhead texts, a submit button, a non-scrolling web view and an
 * image view. It also holds a click listener variable that subclasses apply through
 * setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AgreementBinding extends ViewDataBinding {

    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView mAgree;
    public final androidx.appcompat.widget.AppCompatTextView mDisagree;
    public final android.widget.TextView mHeadline;
    public final android.widget.TextView mSubhead;
    public final android.widget.Button mSubmit;
    public final com.drarorel.reader.core.account.view.NoScrollWebView mWebView;
    /**
     * The warning icon beside the related-apps line (the mRight argument).
     */
    public final androidx.appcompat.widget.AppCompatImageView mRight;
    // variables
    public android.view.View.OnClickListener mClickListener;

    /**
     * Receives the views in the order the layout binder found them and keeps eight of the ten in
     * fields; linearLayout and mLeft are accepted but get no field here.
     */
    public AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.CheckBox checkBox
            , android.widget.LinearLayout linearLayout
            , android.widget.TextView mAgree
            , androidx.appcompat.widget.AppCompatTextView mDisagree
            , android.widget.TextView mHeadline
            , androidx.appcompat.widget.AppCompatImageView mLeft
            , androidx.appcompat.widget.AppCompatImageView mRight
            , android.widget.TextView mSubhead
            , android.widget.Button mSubmit
            , com.drarorel.reader.core.account.view.NoScrollWebView mWebView
    ) {
        // The superclass records the binding component, the root view and the count of observed
        // local fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.mAgree = mAgree;
        this.mDisagree = mDisagree;
        this.mHeadline = mHeadline;
        this.mSubhead = mSubhead;
        this.mSubmit = mSubmit;
        this.mWebView = mWebView;
        this.mRight = mRight;
    }

    //setters
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
