/*
 * Abstract binding that stores a non-null ProgressBar and WebView, assigned in the constructor
 * after the common binding state goes to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBaseBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    public WebProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
