/*
 * Concrete binding for a ScrollView-rooted login screen. mapBindings fills fifteen slots: tagged
 * clickable views take 1 to 6, and views found by id through sViewsWithIds take 7 to 14. The
 * constructor passes them to LoginBinding2 in that class's parameter order. One click listener is
 * shared by six views: setClickListener stores it and sets bit 0x1, then executeBindings reads and
 * clears the flags under the lock and attaches it to all six. The edit fields and underlines are
 * mapped but never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LoginBindingImpl extends LoginBinding2 {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The constructor casts rely on these slot numbers. For example, slot 9 becomes passwordEdit
    // and slot 8 becomes passwordParent.
    sViewsWithIds.put(com.drarorel.reader.R.id.hint, 7);
    sViewsWithIds.put(com.drarorel.reader.R.id.edit_password_parent, 8);
    sViewsWithIds.put(com.drarorel.reader.R.id.edit_password, 9);
    sViewsWithIds.put(com.drarorel.reader.R.id.edit_password_underline, 10);
    sViewsWithIds.put(com.drarorel.reader.R.id.edit_phone_num, 11);
    sViewsWithIds.put(com.drarorel.reader.R.id.edit_phone_num_underline, 12);
    sViewsWithIds.put(com.drarorel.reader.R.id.edit_verification_code, 13);
    sViewsWithIds.put(com.drarorel.reader.R.id.edit_verification_code_underline, 14);
  }

  /**
   * 0x1 means the listener changed and 0x2 means a full invalidation. The initial -1 is replaced
   * by 0x2 when invalidateAll runs in the constructor.
   */
  public long mDirtyFlags = -1L;

  public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order differs from slot order: slots 1, 2 and 3 are the eye icon, clear-code icon and
    // clear-phone icon, but clear-phone (slot 3) is passed before clear-code (slot 2) to match the
    // parameter list.
    super(bindingComponent, root, 0, (AppCompatEditText) bindings[9], (ConstraintLayout) bindings[8],
        (View) bindings[10], (AppCompatEditText) bindings[11], (View) bindings[12],
        (AppCompatEditText) bindings[13], (View) bindings[14], (TextView) bindings[4],
        (AppCompatTextView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[3],
        (ImageView) bindings[2], (Button) bindings[5], (Button) bindings[6]);
    // Only the six tagged views need their tags cleared. The id-mapped views were found without
    // tags.
    this.hintText.setTag(null);
    this.eyeIcon.setTag(null);
    this.clearPhoneIcon.setTag(null);
    this.clearCodeIcon.setTag(null);
    this.sendCodeButton.setTag(null);
    this.loginButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets bit 0x2, so the first bind attaches mClickListener to the six views even if
    // setClickListener is never called. In that case the listener is null.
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
    // Any bit in 0x3 reapplies the listener to all six views at once. There is no per-view
    // tracking.
    if ((dirtyFlags & 0x3L) != 0) {
      this.hintText.setOnClickListener(clickListener);
      this.eyeIcon.setOnClickListener(clickListener);
      this.clearPhoneIcon.setOnClickListener(clickListener);
      this.clearCodeIcon.setOnClickListener(clickListener);
      this.sendCodeButton.setOnClickListener(clickListener);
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
