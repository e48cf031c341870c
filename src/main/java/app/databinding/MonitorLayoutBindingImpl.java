/*
 * Binds a FrameLayout-rooted layout whose only mapped child is found by id at slot 1 and passed on
 * as a MonitorView. There are no expressions, so the dirty flag only tracks whether invalidateAll
 * has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorLayoutBindingImpl extends MonitorLayoutBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Only bit 0x1 is used. The initial -1 is replaced by 0x1 when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.drarorel.reader.R.id.rv, 1);
  }

  public MonitorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private MonitorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MonitorView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flag and requests the rebind that will clear it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to apply. Resetting the flag is what makes hasPendingBindings return
      // false afterwards.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    super.requestRebind();
  }
}
