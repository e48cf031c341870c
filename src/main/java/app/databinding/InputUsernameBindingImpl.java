/*
 * Concrete binding for a FrameLayout-rooted username screen. mapBindings fills four slots: the
 * icon and button at 1 and 2, and the EditText found by id at 3. setClickListener stores the
 * listener and sets dirty bit 0x1. executeBindings later reads and clears the flags under the
 * lock, then attaches the listener to the icon and the login button. The username field gets no
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class InputUsernameBindingImpl extends InputUsernameBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.drarorel.reader.R.id.input_username_view, 3);
  }

  /**
   * 0x1 means the listener changed and 0x2 means a full invalidation. The initial -1 is replaced
   * by 0x2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public InputUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private InputUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (Button) bindings[2], (EditText) bindings[3]);
    // Only the tagged views have their tags cleared. The EditText was located by its id through
    // sViewsWithIds, not by a tag.
    this.iconView.setTag(null);
    this.loginButton.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 1, then schedules executeBindings.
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
    // Either bit triggers the update. A null listener removes any earlier listener from both
    // views.
    if ((dirtyFlags & 0x3L) != 0) {
      this.iconView.setOnClickListener(clickListener);
      this.loginButton.setOnClickListener(clickListener);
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
        mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

}
