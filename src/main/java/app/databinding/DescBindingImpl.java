/*
 * Binds a layout with a ConstraintLayout root and one TextView found by id, which has no binding
 * expressions. executeBindings therefore only clears the dirty state. Construction maps two slots,
 * passes slot 1 to RecycleBinBlankBindingBase, and invalidates once, so hasPendingBindings reports
 * true until the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DescBindingImpl extends RecycleBinBlankBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Only bit 0x1 is used, and invalidateAll sets it. The initial -1 is replaced by 0x1 in the
   * constructor.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.drarorel.reader.R.id.mDesc, 1);
  }

  public DescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private DescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to apply. Clearing the flags is what makes hasPendingBindings return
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
