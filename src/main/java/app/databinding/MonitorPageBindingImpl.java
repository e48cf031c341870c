/*
 * Concrete binding for a page whose root view is the ViewAnimator itself. mapBindings fills five
 * slots: the animator at 0, the FrameLayout at 1, an optional loading view at 2, the included
 * blank-layout binding at 3, and the MonitorView found by id at 4. setClickListener sets bit 0x1
 * and requests a rebind. executeBindings applies the listener to the FrameLayout and then runs the
 * included binding, whose pending state and invalidation are folded into this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorPageBindingImpl extends MonitorPageBinding {
  /**
   * Five slots. The include hangs directly off the root (slot 0), and its binding is stored at
   * slot 3.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    includedLayouts.setIncludes(0, new String[]{"common_blank_layout"}, new int[]{3},
        new int[]{com.drarorel.reader.R.layout.common_blank_layout});
    sViewsWithIds.put(com.drarorel.reader.R.id.mRecyclerView, 4);
  }

  /**
   * 0x1 means the listener changed and 0x2 means a full invalidation. The initial -1 is replaced
   * by 0x2 in the constructor.
   */
  public long mDirtyFlags = -1L;
  public final BlankLayoutBinding2 commonBlankLayout;

  public MonitorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private MonitorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, so the animator passed up is the root view itself.
    super(bindingComponent, root, 0, (MonitorView) bindings[4], (ViewAnimator) bindings[0], (FrameLayout) bindings[1]);
    this.animator.setTag(null);
    // Slot 2 is bound only when present, and the resulting binding is not stored.
    if (bindings[2] != null) {
      ItemLoadingBinding.bind((View) bindings[2]);
    }
    this.commonBlankLayout = (BlankLayoutBinding2) bindings[3];
    // Registering makes this binding the container of the include, so the include's rebind
    // requests go through this binding.
    if (this.commonBlankLayout != null) {
      setContainedBinding(this.commonBlankLayout);
    }
    this.frameLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // Either bit triggers the update. Because the constructor leaves the flags at 0x2, the first
    // bind sets the listener even if it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.frameLayout.setOnClickListener(clickListener);
    }
    // Runs after the listener step, so the include's pending changes are applied in the same pass.
    executeBindingsOn(commonBlankLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending work here.
    if (commonBlankLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the include too makes a full rebind refresh both bindings.
    commonBlankLayout.invalidateAll();
    super.requestRebind();
  }

}
