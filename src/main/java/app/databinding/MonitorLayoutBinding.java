/*
 * Abstract base for a layout containing a MonitorView. The constructor only forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorLayoutBinding extends ViewDataBinding {

  public MonitorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonitorView monitorView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
