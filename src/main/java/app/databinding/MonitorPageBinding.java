/*
 * Abstract holder for a monitoring page: a MonitorView, a ViewAnimator that shows one child at a
 * time, and a FrameLayout. It also has a click listener field and an abstract setClickListener for
 * a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorPageBinding extends ViewDataBinding {

  public View.OnClickListener mClickListener;
  public final MonitorView monitorView;
  public final ViewAnimator animator;
  public final FrameLayout frameLayout;

  public MonitorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonitorView monitorView, ViewAnimator animator, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monitorView = monitorView;
    this.animator = animator;
    this.frameLayout = frameLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
