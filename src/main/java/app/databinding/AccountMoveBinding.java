/*
 * Binds an inflated layout to the title text, web view and view animator held by WebBindingBase,
 * plus a nested reload-layout binding brought in by an include. setClickListener stores the
 * listener, sets a dirty bit and requests a rebind. executeBindings later hands that listener to
 * the title text and to the reload layout, then runs the nested binding's own pending work. Dirty
 * state lives in mDirtyFlags, and every read or write of it synchronizes on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public class AccountMoveBinding extends WebBindingBase {
  /**
   * Six mapped slots. The include sits under slot 2 and its binding is stored at slot 4.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    includedLayouts.setIncludes(2, new String[]{"common_reload_layout"}, new int[]{4},
        new int[]{com.drarorel.reader.R.layout.common_reload_layout});
    // The content view has no binding expression, so it is located by id and placed in slot 5,
    // where the constructor picks it up as the WebView.
    sViewsWithIds.put(com.drarorel.reader.R.id.account_move_content, 5);
  }

  /**
   * Bit 0x1 marks a changed click listener and 0x2 a full invalidation. The field starts at -1
   * (all bits set), but invalidateAll in the constructor replaces that with 0x2 before
   * construction ends.
   */
  public long mDirtyFlags = -1L;
  public final ClickableLayoutBindingBase commonReloadLayout;

  public AccountMoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills a six-element array: slot 0 is the root layout, and the
    // other slots come from tagged views, sViewsWithIds and the include.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private AccountMoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (WebView) bindings[5], (ViewAnimator) bindings[2]);
    // Clears the tags on the views once mapBindings has used them to find those views.
    this.titleText.setTag(null);
    this.contentFlipper.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Slot 3 may hold a loading view. It is bound only when present, and the resulting binding is
    // not kept.
    if (bindings[3] != null) {
      ItemLoadingBinding.bind((View) bindings[3]);
    }
    this.commonReloadLayout = (ClickableLayoutBindingBase) bindings[4];
    // Registering the include makes this binding its container, so a rebind request from the
    // include goes through this binding.
    if (this.commonReloadLayout != null) {
      setContainedBinding(this.commonReloadLayout);
    }
    // Storing this binding under the dataBinding tag lets the library find it again from the root
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets bit 0x2, so the first executeBindings applies the current listener even if it is still
    // null.
    invalidateAll();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    // Takes the same lock as executeBindings, which reads and clears the flags in one step.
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
      // Snapshot and reset under the lock, so a change that arrives during this pass is kept for
      // the next pass instead of lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Mask 0x3 covers both bits, so the listener is reapplied whether it changed (0x1) or
    // everything was invalidated (0x2). Right after construction the flags are 0x2, so this branch
    // runs.
    if ((dirtyFlags & 0x3L) != 0) {
      this.titleText.setOnClickListener(clickListener);
      this.commonReloadLayout.setClickHandler(clickListener);
    }
    // Runs after the listener has been handed over, so the include binds with the new handler.
    executeBindingsOn(commonReloadLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending work here.
    if (commonReloadLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the include as well makes a full rebind refresh it too.
    commonReloadLayout.invalidateAll();
    super.requestRebind();
  }

}
