/*
 * Abstract binding that exposes a title view, an icon view, a ViewAnimator and a WebView as final
 * fields. It also has a click listener field, and storing and applying that listener are left to
 * setClickListener in subclasses.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final ViewAnimator switcher;
    public final WebView webView;
    public View.OnClickListener mClickListener;

    public WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatImageView iconView, ViewAnimator switcher, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.switcher = switcher;
        this.webView = webView;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
