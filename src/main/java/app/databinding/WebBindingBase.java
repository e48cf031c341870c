/*
 * Holds a title text view, a WebView and a view flipper for a web page binding, plus a click
 * listener that subclasses set through the abstract setClickListener.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class WebBindingBase extends ViewDataBinding {

    public WebBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, WebView webView, ViewAnimator contentFlipper) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
        this.contentFlipper = contentFlipper;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final AppCompatTextView titleText;
    public final WebView webView;
    public final ViewAnimator contentFlipper;
    /**
     * Mutable, unlike the views: replaced by the subclass's setter.
     */
    public View.OnClickListener clickListener;
}
