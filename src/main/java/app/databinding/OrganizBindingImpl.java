/*
 * Concrete binding for a ConstraintLayout-rooted organiz row. mapBindings fills nine slots: the
 * root at 0, the two tagged icons at 1 and 2, and six views located by id through sViewsWithIds at
 * 3 to 8. One click listener is shared by the icon and the switch icon. setClickListener stores it
 * and sets bit 0x1, and executeBindings reads and clears the flags under the lock before attaching
 * it to both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public class OrganizBindingImpl extends OrganizBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The constructor casts rely on these numbers: 3 is the title holder, 4 the line, 5 the switch
    // holder, 6 the organiz_download view passed as a TextView, 7 the SwitchButton and 8 the
    // summary holder.
    sViewsWithIds.put(com.drarorel.reader.R.id.organiz_title_holder, 3);
    sViewsWithIds.put(com.drarorel.reader.R.id.organiz_line, 4);
    sViewsWithIds.put(com.drarorel.reader.R.id.organiz_switch_holder, 5);
    sViewsWithIds.put(com.drarorel.reader.R.id.organiz_download, 6);
    sViewsWithIds.put(com.drarorel.reader.R.id.organiz_switch, 7);
    sViewsWithIds.put(com.drarorel.reader.R.id.organiz_summary_holder, 8);
  }

  /**
   * 0x1 means the listener changed and 0x2 means a full invalidation. The initial -1 is replaced
   * by 0x2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public OrganizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private OrganizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 6 is the
    // second view argument and slot 4 (the line) is the third.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[6], (View) bindings[4],
        (ImageView) bindings[2], (FrameLayout) bindings[8], (SwitchButton) bindings[7],
        (LinearLayout) bindings[5], (ConstraintLayout) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Only the two tagged icons have their tags cleared. The id-mapped views were found without
    // tags.
    this.organizIcon.setTag(null);
    this.organizSwitchIcon.setTag(null);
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
    // Both bits trigger the update, so invalidateAll alone also reapplies the current listener,
    // whether or not it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.organizIcon.setOnClickListener(clickListener);
      this.organizSwitchIcon.setOnClickListener(clickListener);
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
