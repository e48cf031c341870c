/*
 * Holds an image view and a web view for a subclass binding, along with a click listener variable
 * that subclasses apply through setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding2 extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView mBottom;
    public final android.webkit.WebView mWebView;
    // variables
    public android.view.View.OnClickListener mClickListener;

    /**
     * mPanelLayout is accepted but gets no field, so only mBottom and mWebView are kept.
     */
    public WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView mBottom
            , androidx.constraintlayout.widget.ConstraintLayout mPanelLayout
            , android.webkit.WebView mWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBottom = mBottom;
        this.mWebView = mWebView;
    }

    //setters
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
