/*
 * Abstract base for a web page binding. It holds the close button, icon, progress bar, title and
 * WebView taken from a subclass's view array, plus a click listener that subclasses assign through
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView iconView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final WebView webView;

    /**
     * Views are stored under the given parameter names, so a subclass must pass them in this exact
     * order: icon, progress bar, close button, title, WebView.
     */
    public WebBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, ProgressBar progressBar, AppCompatImageView closeButton, AppCompatTextView titleText, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setClickListener(View.OnClickListener listener);
}
