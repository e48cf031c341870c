/*
 * Abstract holder for a web page screen: a back icon, title and subtitle texts, a LinearLayout
 * container and two WebView references, all final and set once from the constructor. It also has a
 * click listener field and an abstract setClickListener for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

  public View.OnClickListener mClickListener;
  public final AppCompatImageView backIcon;
  public final TextView titleText;
  public final TextView subtitleText;
  public final LinearLayout webRoot;
  public final WebView webView;
  public final WebView contentWebView;

  /**
   * Both WebView parameters share a type, as do both TextView parameters. The subclass's argument
   * order alone decides which view lands in webView versus contentWebView, and in titleText versus
   * subtitleText.
   */
  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, TextView titleText, TextView subtitleText,
      LinearLayout webRoot, WebView webView, WebView contentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.webRoot = webRoot;
    this.webView = webView;
    this.contentWebView = contentWebView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
