/*
 * Abstract holder for a live course screen: the course root, a progress bar, the video container,
 * the web view and the web view's container, plus a click listener field. Each view arrives
 * already resolved as a constructor argument and is kept in a final field for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LiveCourseBinding extends ViewDataBinding {

  public View.OnClickListener mClickListener;
  public final LinearLayoutCompat liveCourseRoot;
  public final ProgressBar progressBar;
  public final FrameLayout videoRoot;
  public final WebView webView;
  public final LinearLayoutCompat webviewRoot;

  /**
   * Views are positional, so the two LinearLayoutCompat parameters must be passed in this order or
   * the root and the web view container swap.
   */
  public LiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat liveCourseRoot, TextView title, ProgressBar progressBar,
      FrameLayout videoRoot, WebView webView, LinearLayoutCompat webviewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveCourseRoot = liveCourseRoot;
    this.progressBar = progressBar;
    this.videoRoot = videoRoot;
    this.webView = webView;
    this.webviewRoot = webviewRoot;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
